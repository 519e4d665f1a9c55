/*
 * Abstract repository base that extends ApiRepositoryBase with a protected API_KEY format string
 * and a setup method whose body is empty, so subclasses inherit both.
 */
package com.ixravia.epalwq.business.repository.generated;

import com.ixravia.appbase.base.ApiRepositoryBase;

/**
 * Adds no request logic of its own.
 */
public abstract class AboutUsApiRepositoryGenerated extends ApiRepositoryBase {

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
