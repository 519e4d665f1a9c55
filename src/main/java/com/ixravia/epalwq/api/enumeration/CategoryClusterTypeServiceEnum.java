/*
 * Maps six categories to the fixed integer codes 0 to 5 and back, so they can be used wherever
 * EnumValueBase integer values are expected.
 */
package com.ixravia.epalwq.api.enumeration;

import com.ixravia.appbase.enumeration.EnumValueBase;

public enum CategoryClusterTypeServiceEnum implements EnumValueBase {
    Poor(0), NoConsumption(1), Regular(2), Good(3),VeryGood(4), Excellent(5);

    private final int value;

    CategoryClusterTypeServiceEnum(int value){
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Does a linear scan over values() comparing the stored code, not the ordinal. Any unmatched
     * code, such as 6 or -1, throws IllegalArgumentException with no message instead of returning
     * null.
     */
    public static CategoryClusterTypeServiceEnum fromValue(int value) {
        CategoryClusterTypeServiceEnum categoryClusterTypeServiceEnum = null;
        for (CategoryClusterTypeServiceEnum current : CategoryClusterTypeServiceEnum.values()) {
            if (current.getValue() == value) {
                categoryClusterTypeServiceEnum = current;
                break;
            }
        }

        if (categoryClusterTypeServiceEnum == null) {
            throw new IllegalArgumentException();
        }

        return categoryClusterTypeServiceEnum;
    }

    @Override
    public int getIntValue() {
        return getValue();
    }
}
