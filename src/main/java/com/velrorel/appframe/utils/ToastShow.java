package com.velrorel.appframe.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.velrorel.appframe.app.Configurator;

/**
 * Short toasts callable from any thread: the toast is posted to the main looper.
 */
public class ToastShow {

    public static void showText(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Configurator.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
