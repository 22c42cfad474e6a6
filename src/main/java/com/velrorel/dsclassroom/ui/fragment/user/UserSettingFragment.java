/*
 * Shows the user settings page: it fills the user name and app version from the first locally
 * stored user row and handles taps on the page's rows and buttons. initViewData runs once the
 * layout is bound, reading the user table through the shared database session. The exit path
 * clears that same table before opening the login page, so a later visit finds no stored user.
 * Clicks arrive through onViewClicked, which the generated binding class attaches to each listed
 * view id.
 */
package com.velrorel.dsclassroom.ui.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.appframe.utils.ApKUpUtils;
import com.velrorel.appframe.utils.NumberUtils;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;
import com.velrorel.dsclassroom.ui.fragment.sign.LoginFragment;
import com.velrorel.dsclassroom.ui.view.dialog.MessageDoubleBtDialog;
import com.velrorel.dsclassroom.ui.view.dialog.SingleMessageDialog;

import java.util.List;

/**
 * 用户设置页面
 */

public class UserSettingFragment extends BaseFragment {
    @BindView(R.id.user_setting_tv_name)
    TextView mTvUserName;
    @BindView(R.id.user_st_version)
    TextView mTvVersion;
    @BindView(R.id.user_st_about)
    RelativeLayout userStAbout;
    @BindView(R.id.user_setting_bt_exit)
    TextView userSettingBtExit;
    @BindView(R.id.im_nn)
    ImageView imNn;

    /**
     * First row of the user table; it is set only when the table holds at least one row and
     * otherwise stays null.
     */
    private UserBean userBean;

    @Override
    public Object setLayout() {
        return R.layout.fragment_user_setting;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initViewData();

    }

    private void initViewData() {
        List<UserBean> list = DatabaseManager.getInstance().getDaoSession()
                .getUserBeanDao().queryBuilder().list();
        // With no stored user the name shows the literal text null, and the version label is left
        // unset because the method returns before reaching it.
        if (list == null || list.size() == 0) {
            mTvUserName.setText("null");
            return;
        }
        // Only the first row is read; the parser in this package deletes every row before each
        // insert, so a single row is expected.
        userBean = list.get(0);
        //如果本地没有存储用户名信息的话
        if (userBean.getUserName() == null || userBean.getUserName().equals("")) {
            //将电话号码的四位隐藏,赋值给用户名信息
            mTvUserName.setText(NumberUtils.phoneHide4(userBean.getPhone()));
        } else {
            mTvUserName.setText(userBean.getUserName());
        }
        // The version text is read from the installed package through the fragment's context.
        mTvVersion.setText(ApKUpUtils.getVersionName(getContext()));
    }

    /**
     * Ids with no matching case in the switch pass through without any effect.
     */
    @OnClick({R.id.user_setting_back, R.id.user_st_about, R.id.user_setting_bt_exit, R.id.user_st_message, R.id.user_st_user_info, R.id.user_st_user_info_change, R.id.user_st_yingsi, R.id.user_st_tongyong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_setting_back:
                pop();
                break;
            case R.id.user_setting_bt_exit:
                // The dialog is final so the anonymous listener can dismiss it from inside its
                // callbacks.
                final MessageDoubleBtDialog exitDialog = new MessageDoubleBtDialog(getContext());
                exitDialog.setDialogText("退出", "取消", "是否确认退出该账户?");
                exitDialog.setOnDoubleButonClickListener(new MessageDoubleBtDialog.OnDoubleButonClickListener() {
                    @Override
                    public void ok() {
                        exitDialog.dismiss();
                        // Deleting every user row removes the local login state before the login
                        // page is started with the SINGLETASK launch mode.
                        DatabaseManager.getInstance().getDaoSession().getUserBeanDao().deleteAll();
                        start(new LoginFragment(), SINGLETASK);
                    }

                    @Override
                    public void cancel() {
                        exitDialog.dismiss();
                    }
                });
                exitDialog.show();
                break;
            case R.id.user_st_message:
                final SingleMessageDialog messageDialog = new SingleMessageDialog(getContext());
                messageDialog.setContentText("当前没有消息");
                messageDialog.setOnSingleButonClickListener(new SingleMessageDialog.OnSingleButonClickListener() {
                    @Override
                    public void ok() {
                        messageDialog.dismiss();
                    }
                });
                messageDialog.show();
                break;
            case R.id.user_st_user_info:
                start(new UserInfoChangeFragment());
                break;
            // The info-change row shows the same no-messages dialog as the message row.
            case R.id.user_st_user_info_change:
                final SingleMessageDialog infoChangeDialog = new SingleMessageDialog(getContext());
                infoChangeDialog.setContentText("当前没有消息");
                infoChangeDialog.setOnSingleButonClickListener(new SingleMessageDialog.OnSingleButonClickListener() {
                    @Override
                    public void ok() {
                        infoChangeDialog.dismiss();
                    }
                });
                infoChangeDialog.show();
                break;
        }
    }
}
