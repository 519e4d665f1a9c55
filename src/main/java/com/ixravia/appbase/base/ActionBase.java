package com.ixravia.appbase.base;

/**
 * Base of every action posted on the bus. Replies carry the action they answer, and callers match
 * them by identity, so equals is not overridden.
 */
public abstract class ActionBase {
    public ActionBase() {
    }
}
