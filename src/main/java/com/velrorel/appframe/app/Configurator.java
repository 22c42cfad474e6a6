package com.velrorel.appframe.app;

import android.content.Context;

import java.util.HashMap;

/**
 * The app's configuration, keyed by ConfigType. The Application calls init once; the framework's
 * utilities read the application context from here.
 */
public class Configurator {

    private static final HashMap<ConfigType, Object> CONFIGS = new HashMap<>();

    public static void init(Context context) {
        CONFIGS.put(ConfigType.APLICATION_CONTEXT, context.getApplicationContext());
        CONFIGS.put(ConfigType.CONFIG_READY, true);
    }

    public static Context getApplicationContext() {
        if (CONFIGS.get(ConfigType.CONFIG_READY) == null) {
            throw new IllegalStateException("Configuration is not ready, call Configurator.init");
        }
        return (Context) CONFIGS.get(ConfigType.APLICATION_CONTEXT);
    }
}
