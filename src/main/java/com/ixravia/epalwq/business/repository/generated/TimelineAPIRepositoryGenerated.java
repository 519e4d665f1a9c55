/*
 * Abstract ApiRepositoryBase extension whose whole content is a protected API_KEY constant and an
 * empty setup method.
 */
package com.ixravia.epalwq.business.repository.generated;

import com.ixravia.appbase.base.ApiRepositoryBase;

/**
 * Subclasses see API_KEY directly as a protected static field and may override setup to do real
 * work.
 */
public abstract class TimelineAPIRepositoryGenerated extends ApiRepositoryBase {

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
