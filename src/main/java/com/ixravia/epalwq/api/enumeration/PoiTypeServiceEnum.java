/*
 * Maps four point types to the integer codes 0 to 3 and back through fromValue, and exposes each
 * code through EnumValueBase.
 */
package com.ixravia.epalwq.api.enumeration;

import com.ixravia.appbase.enumeration.EnumValueBase;

public enum PoiTypeServiceEnum implements EnumValueBase {
    REFILL(0), SELL(1), REFILLSELL(2), MUSEUM(3);

    private final int value;

    PoiTypeServiceEnum(int value){
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Matches on the stored code rather than the ordinal. An unknown code such as 4 throws
     * IllegalArgumentException, so callers never receive null.
     */
    public static PoiTypeServiceEnum fromValue(int value) {
        PoiTypeServiceEnum poiTypeServiceEnum = null;
        for (PoiTypeServiceEnum current : PoiTypeServiceEnum.values()) {
            if (current.getValue() == value) {
                poiTypeServiceEnum = current;
                break;
            }
        }

        if (poiTypeServiceEnum == null) {
            throw new IllegalArgumentException();
        }

        return poiTypeServiceEnum;
    }

    @Override
    public int getIntValue() {
        return getValue();
    }
}
