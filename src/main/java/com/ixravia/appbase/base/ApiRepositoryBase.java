package com.ixravia.appbase.base;

/**
 * Marker base of the repositories that wrap an API client.
 */
public abstract class ApiRepositoryBase {
    public ApiRepositoryBase() {
    }
}
