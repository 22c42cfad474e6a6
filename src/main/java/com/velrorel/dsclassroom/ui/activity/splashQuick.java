/*
 * Activity that immediately starts SplashActivity and finishes itself, so it never shows content
 * of its own.
 */
package com.velrorel.dsclassroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import me.yokeyword.fragmentation.SupportActivity;

public class splashQuick extends SupportActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this,SplashActivity.class);
        startActivity(intent);
        // Finishing removes it from the back stack, so Back from the splash cannot return here.
        this.finish();
    }
}
