/*
 * Holds a dynamic bundle's version and mandatory flag as public fields, both shown by toString.
 */
package com.didi.mait.sdk.bean;

/**
 * A dynamic bundle's config.
 */
public class BundleConfig {
    public String version;
    public boolean isMandatory;

    @Override
    public String toString() {
        return "BundleConfig{version=" + version + ", isMandatory=" + isMandatory + '}';
    }
}
