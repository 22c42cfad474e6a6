/*
 * Drives a first launch through the splash countdown, the four-page guide and its enter button
 * into MainActivity's sign-in page, whose 修改密码 link marks it. It then launches again to check the
 * guide is skipped. Skipping is tapped at 4s the first time, while the second launch is left to
 * count down to 0s.
 */
package com.velrorel.dsclassroom;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velrorel.dsclassroom.ui.activity.MainActivity;
import com.velrorel.dsclassroom.ui.activity.splashQuick;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LaunchTest extends AppRun {

    @Test
    public void firstLaunchCountsDownShowsTheGuideThenSignIn() throws Exception {
        Activity splash = follow(launch(splashQuick.class));
        waitForText(splash, "跳过\n5s");
        waitForText(splash, "跳过\n4s");
        // Tapping the timer while it still counts ends the countdown early, and on a first launch
        // the guide banner follows instead of MainActivity.
        tap(root(splash), R.id.tv_launcher_timer);

        ConvenientBanner banner = splash.findViewById(R.id.launcher_scroller_Banner);
        ViewPager pager = banner.getViewPager();
        View enter = splash.findViewById(R.id.launcher_scroller_bt);
        assertEquals(4, pager.getAdapter().getCount());
        // The first page's image may arrive after layout, so the test waits for a drawable before
        // judging the enter button.
        waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertEquals(View.GONE, enter.getVisibility());
        // The enter button stays gone until the last page, index 3 of the four; jumping without
        // animation and settling lets the page change show it.
        pager.setCurrentItem(3, false);
        settle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();

        Activity main = follow(splash);
        assertEquals(MainActivity.class, main.getClass());
        waitForText(main, "修改密码");

        // A later launch skips the guide: the countdown runs out into MainActivity.
        Activity again = follow(launch(splashQuick.class));
        waitForText(again, "跳过\n0s");
        assertEquals(MainActivity.class, follow(again).getClass());
    }
}
