/*
 * Countdown splash screen: a Timer fires once per second on its own thread, each tick is posted to
 * the UI thread to update the skip label, and when the count passes zero or the label is tapped
 * the timer is stopped and checkFirstStartApp picks the next screen. mTimer doubles as the
 * still-counting marker, so once it is null any tick still queued does nothing.
 */
package com.velrorel.dsclassroom.ui.fragment.Launcher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.appframe.utils.file.KzSp;
import com.velrorel.appframe.utils.timer.BaseTimerTask;
import com.velrorel.appframe.utils.timer.ITimerListener;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.ui.activity.MainActivity;

import java.text.MessageFormat;
import java.util.Timer;

public class LauncherFragment extends BaseFragment implements ITimerListener {

    @BindView(R.id.tv_launcher_timer)
    AppCompatTextView mTvTimer;

    private void initTimer(){
        mTimer = new Timer();
        BaseTimerTask timerTask = new BaseTimerTask(this);
        // Zero delay shows the first value at once, then every 1000 ms.
        mTimer.schedule(timerTask,0,1000);
    }

    private Timer mTimer;
    /**
     * Seconds shown on the label; it reads 5, 4, ... 0, and the tick that takes it to -1 ends the
     * countdown, about five seconds after start.
     */
    private int mTimeCode = 5;
    @Override
    public Object setLayout() {
        return R.layout.fragment_launcher;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        initTimer();
    }

    @Override
    public void onTimer() {
        getProxyAcctivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mTimer != null){
                    mTvTimer.setText(MessageFormat.format("跳过\n{0}s",mTimeCode));
                    mTimeCode--;
                    if (mTimeCode < 0 ){
                        mTimer.cancel();
                        mTimer = null;
                        checkFirstStartApp();
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_launcher_timer)
    public void onClick(View view){
        if(mTimer != null){
            mTimer.cancel();
        }
        mTimer = null;
        checkFirstStartApp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mTimer != null){
            mTimer.cancel();
        }
        mTimer = null;
    }

    private void checkFirstStartApp(){

        boolean isFirstLauncher =
                KzSp.getAppBoolean(ScrollLauncherTag.HAS_FIRST_LAUNCHER.name());


        // A false flag means first launch: it is written right away, before the intro pages are
        // seen, and startWithPopTo with true removes this fragment as the intro opens; otherwise
        // MainActivity starts and the host activity finishes.
        if(!isFirstLauncher){
            KzSp.setAppBoolean(ScrollLauncherTag.HAS_FIRST_LAUNCHER.name(),true);
            startWithPopTo(new LauncherScrollerFragment(), LauncherFragment.class, true);
        } else {
            startActivity(new Intent(getProxyAcctivity(), MainActivity.class));
            getProxyAcctivity().finish();
        }
    }

}
