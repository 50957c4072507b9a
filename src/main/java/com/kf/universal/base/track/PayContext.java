package com.kf.universal.base.track;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * The pay in progress.
 */
public final class PayContext {

    private PayContext() {
    }

    /** The params of the pay in progress, or null. */
    public static final class Params {
        private static volatile UniversalPayParams current;

        private Params() {
        }

        public static UniversalPayParams get() {
            return current;
        }

        public static void set(UniversalPayParams params) {
            current = params;
        }
    }
}
