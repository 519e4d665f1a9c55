/*
 * Abstract subclass of ApiRepositoryBase holding a protected API_KEY string and a setup method
 * with no body, left for concrete repositories to extend.
 */
package com.ixravia.epalwq.business.repository.generated;

import com.ixravia.appbase.base.ApiRepositoryBase;

/**
 * Declares no fields or requests beyond these two members.
 */
public abstract class POISApiRepositoryGenerated extends ApiRepositoryBase {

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
