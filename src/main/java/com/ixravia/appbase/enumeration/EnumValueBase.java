package com.ixravia.appbase.enumeration;

/**
 * An enum whose constants carry the integer used for them in JSON.
 */
public interface EnumValueBase {
    int getIntValue();
}
