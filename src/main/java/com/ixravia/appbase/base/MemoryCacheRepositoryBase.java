package com.ixravia.appbase.base;

/**
 * Marker base of the in-memory cache repositories.
 */
public abstract class MemoryCacheRepositoryBase {
    public MemoryCacheRepositoryBase() {
    }
}
