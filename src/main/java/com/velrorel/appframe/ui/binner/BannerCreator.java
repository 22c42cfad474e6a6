/*
 * Configures a ConvenientBanner in one of two fixed ways, both with the same two-dot page
 * indicator and the caller's click listener.
 */
package com.velrorel.appframe.ui.binner;

import android.support.v4.view.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.velrorel.appframe.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class BannerCreator {

    /**
     * For items that are maps read by ImageTextHolder: pages come from ImageTextHolderCreator,
     * turn automatically every 3000 ms, and loop.
     */
    public static void setAutoDefault(ConvenientBanner<WeakHashMap<String,String>> convenientBanner,
                                      ArrayList<WeakHashMap<String,String>> datas,
                                      OnItemClickListener onItemClickListener){

        convenientBanner.setPages(new ImageTextHolderCreator(),datas)
                .setPageIndicator(new int[]{R.drawable.dot_normal,R.drawable.dot_focus})
                .setOnItemClickListener(onItemClickListener)
                .startTurning(3000)
                .setCanLoop(true);
    }

    /**
     * For plain string items: pages come from HolderCreator, a page-change listener is attached,
     * there is no auto-turn, and looping is off, so paging stops at the first and last item.
     */
    public static void setDefault(ConvenientBanner<String> convenientBanner, ArrayList<String> datas, OnItemClickListener onItemClickListener, ViewPager.OnPageChangeListener onPageChangeListener){

        convenientBanner.setPages(new HolderCreator(),datas)
                .setPageIndicator(new int[]{R.drawable.dot_normal,R.drawable.dot_focus})
                .setOnItemClickListener(onItemClickListener)
                .setOnPageChangeListener(onPageChangeListener)
                .setCanLoop(false);
    }
}
