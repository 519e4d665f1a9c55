package com.ixravia.appbase.eventbus.action;

import com.ixravia.appbase.base.ActionBase;

/**
 * Posted once at app start; every registered manager initializes on it.
 */
public class InitializeAction extends ActionBase {
    public InitializeAction() {
        super();
    }
}
