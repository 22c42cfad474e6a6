/*
 * Intro pager shown on first launch: it fills a ConvenientBanner with four remote image addresses
 * through BannerCreator and shows the start button only while the last page is in view. Tapping
 * that button writes the first-launch flag and replaces the host activity with MainActivity.
 */
package com.velrorel.dsclassroom.ui.fragment.Launcher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.velrorel.appframe.ui.binner.BannerCreator;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.appframe.utils.file.KzSp;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.ui.activity.MainActivity;

import java.util.ArrayList;

public class LauncherScrollerFragment extends BaseFragment {

    @BindView(R.id.launcher_scroller_Banner)
    ConvenientBanner mViewScroller;

    @BindView(R.id.launcher_scroller_bt)
    Button mBtLauncher;

    @Override
    public Object setLayout() {
        return R.layout.fragment_launcher_scroller;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // 加入数据
        ArrayList<String> strings = new ArrayList<>();

        // Four entries, so page positions run 0 to 3; the check on 3 below depends on this count.
        strings.add("http://edu.school.example:8082/shopweb/static/shop/images/welcome1.jpg");
        strings.add("http://edu.school.example:8082/shopweb/static/shop/images/welcome2.jpg");
        strings.add("http://edu.school.example:8082/shopweb/static/shop/images/welcome3.jpg");
        strings.add("http://edu.school.example:8082/shopweb/static/shop/images/welcome4.jpg");


        BannerCreator.setDefault(mViewScroller, strings, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        }, new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge, so while swiping from page 2 to 3 it
                // stays 2 and the button appears only once page 3 settles; dragging back toward 2
                // hides it at once.
                if (position == 3) {
                    mBtLauncher.setVisibility(View.VISIBLE);
                } else {
                    mBtLauncher.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }

    @OnClick(R.id.launcher_scroller_bt)
    public void onViewClicked() {
        // LauncherFragment already wrote the same value before opening this screen, so routing on
        // the next start is the same whichever path reached here.
        KzSp.setAppBoolean(ScrollLauncherTag.HAS_FIRST_LAUNCHER.name(),true);
        startActivity(new Intent(getProxyAcctivity(), MainActivity.class));
        getProxyAcctivity().finish();
    }
}
