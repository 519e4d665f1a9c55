/*
 * Abstract base over ApiRepositoryBase that only defines a protected API_KEY format string and a
 * setup method that does nothing.
 */
package com.ixravia.epalwq.business.repository.generated;

import com.ixravia.appbase.base.ApiRepositoryBase;

/**
 * Concrete repositories extend this class; calling setup on it alone has no effect.
 */
public abstract class WaterQualityApiRepositoryGenerated extends ApiRepositoryBase {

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
