/*
 * Subclasses supply the layout, the menu and setup. While the activity is resumed, error events
 * posted on the bus reach HandleOnErrorEvent on the UI thread through onEventMainThread.
 */
package com.ixravia.appbase.base;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.appbase.helper.LogHelper;

/**
 * Activity that sets getLayoutRes() as its content, then calls setup(). It is on the bus while
 * resumed.
 */
public abstract class CommonSingleActivityBase extends AppCompatActivity {

    protected BusHelper busHelper = BusHelper.getInstance();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected abstract void setup();

    protected abstract int getLayoutRes();

    /**
     * 0 means no options menu.
     */
    protected abstract int getMenuRes();

    public abstract void HandleOnErrorEvent(OnErrorEvent event);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before setup, so setup can look up views from the layout.
        setContentView(getLayoutRes());
        setup();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the inflated menu; with 0 the superclass decides.
        if (getMenuRes() != 0) {
            getMenuInflater().inflate(getMenuRes(), menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check keeps a resumed activity from being registered a second time.
        if (!busHelper.isRegistered(this)) busHelper.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once unregistered, events posted while the activity is paused are not delivered to it.
        if (busHelper.isRegistered(this)) busHelper.unregister(this);
    }

    /**
     * EventBus finds this handler by its name.
     */
    public void onEventMainThread(OnErrorEvent event) {
        HandleOnErrorEvent(event);
    }
}
