/*
 * Abstract base extending ApiRepositoryBase that contributes only a protected API_KEY constant and
 * an empty setup method for subclasses.
 */
package com.ixravia.epalwq.business.repository.generated;

import com.ixravia.appbase.base.ApiRepositoryBase;

/**
 * Because setup does nothing here, a subclass that needs initialisation must override it.
 */
public abstract class AuthenticationAPIRepositoryGenerated extends ApiRepositoryBase {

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
