/*
 * Sets up the process-wide services once at start: configuration, the OkGo HTTP client and the
 * database.
 */
package com.velrorel.dsclassroom.app;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.velrorel.appframe.app.Configurator;
import com.velrorel.dsclassroom.database.DatabaseManager;

public class ClassroomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, so code that reads its context from Configurator, such as KzSp and
        // ToastShow, finds it ready.
        Configurator.init(this);
        OkGo.getInstance().init(this);
        DatabaseManager.getInstance().init(this);
    }
}
