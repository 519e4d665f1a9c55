/*
 * True for null or zero length; whitespace counts as content.
 */
package com.ixravia.appbase.helper;

public class StringHelper {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
