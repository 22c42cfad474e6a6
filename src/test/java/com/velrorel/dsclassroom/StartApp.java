/*
 * Runs the start test from a main method through JUnit, printing each failure's trace and exiting
 * 0 on success and 1 otherwise. The test polls the splash screen until the guide banner exists,
 * printing its visible texts whenever they change. It then prints the guide and jumps to its last
 * page. Finally it presses enter and prints MainActivity once its sign-in page shows.
 */
package com.velrorel.dsclassroom;

import android.app.Activity;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velrorel.dsclassroom.ui.activity.splashQuick;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.util.List;

/**
 * The README's start command: the stand-in server up, splashQuick launched as the launcher
 * launches it, the launch path of a first launch followed to the sign-in page, and the visible
 * texts of each screen printed.
 */
public class StartApp extends AppRun {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity splash = follow(launch(splashQuick.class));
        String last = null;
        // Polls every 50 ms; comparing the list's string form prints a countdown screen only when
        // its texts change, so each second appears once.
        while (splash.findViewById(R.id.launcher_scroller_Banner) == null) {
            List<String> now = texts(root(splash));
            if (!now.toString().equals(last)) {
                print(splash.getClass().getSimpleName() + " (countdown)", now);
                last = now.toString();
            }
            settle();
            Thread.sleep(50);
        }
        ConvenientBanner guide = splash.findViewById(R.id.launcher_scroller_Banner);
        print("guide: " + guide.getViewPager().getAdapter().getCount() + " welcome images", texts(root(splash)));
        // Page 3 is the last of the four, where the enter button shows; it is clicked directly
        // rather than tapped.
        guide.getViewPager().setCurrentItem(3, false);
        settle();
        print("guide, last page", texts(root(splash)));
        splash.findViewById(R.id.launcher_scroller_bt).performClick();
        Activity main = follow(splash);
        waitForText(main, "修改密码");
        print(main.getClass().getSimpleName(), texts(root(main)));
    }

    private static void print(String screen, List<String> texts) {
        // Newlines inside a text, as in the timer's two lines, become spaces so each screen prints
        // on one line under its header.
        System.out.println("== " + screen + " ==\n" + String.join(" | ", texts).replace("\n", " "));
    }
}
