package com.ixravia.maps.library.common;

/**
 * Argument checks for the maps library.
 */
public class Preconditions {

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
