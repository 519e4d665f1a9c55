/*
 * Abstract repository layer extending ApiRepositoryBase with a protected API_KEY string and an
 * empty setup, and no other members.
 */
package com.ixravia.epalwq.business.repository.generated;

import com.ixravia.appbase.base.ApiRepositoryBase;

/**
 * API_KEY is static, so this class holds one copy, shared by all its subclass instances rather
 * than held per object.
 */
public abstract class WaterQualityInfoApiRepositoryGenerated extends ApiRepositoryBase {

    // ***************************************************************************
    // * CONSTANTS
    // ***************************************************************************

    protected static final String API_KEY = "{0}" ;

    // ***************************************************************************
    // * METHODS
    // ***************************************************************************

    public void setup() {

    }
}
