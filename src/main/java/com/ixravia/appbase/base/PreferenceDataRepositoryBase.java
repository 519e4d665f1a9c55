package com.ixravia.appbase.base;

/**
 * Marker base of the repositories that persist data in preferences. Subclasses declare their own
 * context setter and setup.
 */
public abstract class PreferenceDataRepositoryBase {
    public PreferenceDataRepositoryBase() {
    }
}
