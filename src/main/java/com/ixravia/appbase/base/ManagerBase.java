package com.ixravia.appbase.base;

/**
 * Marker base of the managers. Each manager declares its own setup, bus handlers and
 * initialization wait, so this class declares nothing.
 */
public abstract class ManagerBase {
}
