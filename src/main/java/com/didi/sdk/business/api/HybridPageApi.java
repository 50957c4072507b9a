/*
 * Groups H5 page types. The private constructor of PageParams means params come only from its
 * Builder and cannot change once built.
 */
package com.didi.sdk.business.api;

/**
 * H5 page types.
 */
public final class HybridPageApi {

    private HybridPageApi() {
    }

    /** The params an H5 page is opened with. */
    public static final class PageParams {
        private final String param;

        private PageParams(String param) {
            this.param = param;
        }

        public String getParam() {
            return param;
        }

        public static final class Builder {
            private String param;

            /**
             * Returns the builder so calls can chain; if param is never set, build makes params
             * whose getParam returns null.
             */
            public Builder setParam(String param) {
                this.param = param;
                return this;
            }

            public PageParams build() {
                return new PageParams(param);
            }
        }
    }
}
