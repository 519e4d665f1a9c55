/*
 * Abstract API repository layer over ApiRepositoryBase; it only declares the protected API_KEY
 * pattern and a setup method that does nothing, which a concrete subclass may override.
 */
package com.ixravia.epalwq.business.repository.generated;

import com.ixravia.appbase.base.ApiRepositoryBase;

/**
 * Any behaviour comes from ApiRepositoryBase or a subclass.
 */
public abstract class AppCatalogApiRepositoryGenerated extends ApiRepositoryBase {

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
