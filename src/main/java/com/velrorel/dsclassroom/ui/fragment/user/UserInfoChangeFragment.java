/*
 * Shows and edits the stored user's profile. On bind it shows a loading dialog, reads the first
 * local user row and posts its phone number to fetch the details. Tapping the name opens an edit
 * dialog that posts the new name. Both requests share one set of callbacks, so REQUEST_TAG records
 * which request was sent last, and onError and onSuccess switch on it. Successful replies go to
 * UserParser, which calls the IUserInfoListener methods here; these update the labels on the UI
 * thread and hide the loading dialog through mHandler.
 */
package com.velrorel.dsclassroom.ui.fragment.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrorel.appframe.net.RequestClient;
import com.velrorel.appframe.net.callback.IError;
import com.velrorel.appframe.net.callback.IRequest;
import com.velrorel.appframe.net.callback.ISuccess;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.appframe.utils.ToastShow;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;
import com.velrorel.dsclassroom.ui.fragment.user.data.IUserInfoListener;
import com.velrorel.dsclassroom.ui.fragment.user.data.UserParser;
import com.velrorel.dsclassroom.ui.view.dialog.LoadingDialog;
import com.velrorel.dsclassroom.ui.view.dialog.MessageEditBtDialog;

import java.util.List;

/**
 * 用户信息修改
 */
public class UserInfoChangeFragment extends BaseFragment implements IError, ISuccess, IRequest, IUserInfoListener {

    /**
     * Endpoint that fetches user details by phone number; the same string also serves as the
     * request tag and as the switch label.
     */
    private static final String GET_USERINFO =
            "http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/checkregUser";
    /**
     * Endpoint that renames the user; like GET_USERINFO, the string doubles as the tag value.
     */
    private static final String CHANGE_USERINFO =
            "http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/updateregUser";

    @BindView(R.id.user_info_tv_name)
    TextView mTvName;
    @BindView(R.id.user_info_tv_from)
    TextView mTvFrom;
    @BindView(R.id.user_info_tv_state)
    TextView mTvUserState;
    @BindView(R.id.user_info_tv_regit_date)
    TextView mTvRegistDate;
    /**
     * Name typed in the edit dialog, kept until the change succeeds so it can be written to the
     * table and to the label.
     */
    private String mUserName;

    private UserBean mUserInfo;

    private LoadingDialog mLoadingDialog;

    /**
     * Holds the endpoint of the latest request and must be set before that request is posted,
     * because both callbacks switch on it.
     */
    private String REQUEST_TAG;
    /**
     * Message code handled by mHandler to hide the loading dialog.
     */
    private final int HIDE_DIALOG = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_user_info_change;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mLoadingDialog = new LoadingDialog(getContext());
        // The dialog is hidden by the empty-table branch or, after a fetch, through mHandler.
        mLoadingDialog.showDialog();
        requestUserInfo();
    }

    @OnClick({R.id.user_info_tv_name, R.id.user_setting_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_info_tv_name:
                MessageEditBtDialog editDialog = new MessageEditBtDialog(getContext());
                editDialog.setDialogText("修改", "取消");
                editDialog.setOnDoubleButonClickListener(new MessageEditBtDialog.OnDoubleButonClickListener() {
                    @Override
                    public void ok(String content) {
                        // Empty input keeps the dialog open and shows a toast; otherwise the
                        // dialog closes, the name is stored in mUserName and then sent.
                        if (content == null || content.equals("")) {
                            ToastShow.showText("没有填写内容");
                        } else {
                            editDialog.dismiss();
                            mUserName = content;
                            requestChangeUser(content);
                        }
                    }

                    @Override
                    public void cancel() {
                        editDialog.dismiss();
                    }
                });
                editDialog.show();
                break;
            case R.id.user_setting_back:
                pop();
                break;
        }
    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        List<UserBean> list = DatabaseManager
                .getInstance().getDaoSession().getUserBeanDao().queryBuilder().list();
        // The local table must hold a logged-in user; an empty table ends loading with a toast and
        // sends no request.
        if (list == null || list.size() == 0) {
            ToastShow.showText("数据错误，请重新登录");
            mLoadingDialog.hideDialog();
        } else {
            mUserInfo = list.get(0);
            // The stored name is shown at once, before the server answers.
            mTvName.setText(mUserInfo.getUserName());
            REQUEST_TAG = GET_USERINFO;
            RequestClient.Builder().url(GET_USERINFO)
                    .tag(GET_USERINFO)
                    .addParams("phone", mUserInfo.getPhone())
                    .addOnError(this).addOnRequest(this).addOnSuccess(this).build().post();
        }
    }

    /**
     * 请求修改用户信息
     *
     * @param content
     */
    private void requestChangeUser(String content) {
        List<UserBean> list = DatabaseManager
                .getInstance().getDaoSession().getUserBeanDao().queryBuilder().list();
        if (list == null || list.size() == 0) {
            ToastShow.showText("数据错误，请重新登录");
            mLoadingDialog.hideDialog();
        } else {
            mUserInfo = list.get(0);
            REQUEST_TAG = CHANGE_USERINFO;
            RequestClient.Builder().url(CHANGE_USERINFO)
                    .tag(CHANGE_USERINFO)
                    .addParams("num_id", mUserInfo.getNum_id())
                    .addParams("name", content)
                    .addOnError(this)
                    .addOnRequest(this)
                    .addOnSuccess(this)
                    .build()
                    .post();
        }
    }

    @Override
    public void onError(int code, String msg) {
        // A String switch matches with equals, and the two constants can serve as labels because
        // they are compile-time constants.
        switch (REQUEST_TAG) {
            case GET_USERINFO:
                // Hiding goes through mHandler so that it runs on the looper of the thread that
                // created the fragment.
                mHandler.sendEmptyMessage(HIDE_DIALOG);
                break;
            case CHANGE_USERINFO:
                ToastShow.showText("修改失败");
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        switch (REQUEST_TAG) {
            case GET_USERINFO:
                Log.e("zjy", msg);
                // UserParser reports back through onGetUserInfoSuccess or onGetUserInfoError.
                UserParser.parserUserInfo(msg, this);
                break;
            case CHANGE_USERINFO:
                UserParser.parserChangeInfo(msg, this);
                break;
        }
    }

    @Override
    public void onGetUserInfoSuccess() {
        mHandler.sendEmptyMessage(HIDE_DIALOG);
        // The labels are filled from the first table row, which is read after the parser has run.
        List<UserBean> list = DatabaseManager
                .getInstance().getDaoSession().getUserBeanDao().queryBuilder().list();
        if (list != null && list.size() != 0) {
            final UserBean user = list.get(0);
            // runOnUiThread runs the label update at once when already on the UI thread, and
            // otherwise posts it there.
            getProxyAcctivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // the user is stored above; a page closed before the answer came has no labels
                    if (!isAdded()) {
                        return;
                    }
                    mTvName.setText(user.getUserName());
                    mTvUserState.setText(user.getUser_activity_state());
                    mTvRegistDate.setText(user.getRegist_date());
                    mTvFrom.setText(user.getData_sources());
                }
            });
        }
    }

    @Override
    public void onGetUserInfoError() {
        mHandler.sendEmptyMessage(HIDE_DIALOG);
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void onChangeUserInfoSuccess() {
        ToastShow.showText("修改成功");
        // After the renamed row is rebuilt below, the table holds exactly that one user, since it
        // is cleared and then written again.
        List<UserBean> list = DatabaseManager
                .getInstance().getDaoSession().getUserBeanDao().queryBuilder().list();
        if (list != null && list.size() != 0) {
            UserBean user = list.get(0);
            // mUserName still holds the name sent by requestChangeUser.
            user.setUserName(mUserName);
            getProxyAcctivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The same guard as in onGetUserInfoSuccess applies here.
                    if (!isAdded()) {
                        return;
                    }
                    mTvName.setText(mUserName);
                }
            });
            // deleteAll followed by insert replaces the stored user with the renamed copy.
            DatabaseManager.getInstance().getDaoSession().getUserBeanDao().deleteAll();
            DatabaseManager.getInstance().getDaoSession().getUserBeanDao().insert(user);
        }
    }

    @Override
    public void onChangeUserInfoError() {
        ToastShow.showText("修改失败");
    }

    /**
     * The Handler is bound to the looper of the thread that builds the fragment, and its only
     * message hides the loading dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HIDE_DIALOG) {
                mLoadingDialog.hideDialog();
            }
        }
    };
}
