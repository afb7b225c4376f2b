/*
 * Initializes the DBFlow database manager once, when the application process starts and before any
 * activity queries it.
 */
package mn.mindsymbol.campustools;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

public class MydatabaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        FlowManager.init(this);
    }
}
