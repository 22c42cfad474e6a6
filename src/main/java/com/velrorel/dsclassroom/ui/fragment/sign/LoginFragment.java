/*
 * Runs the phone-and-password login screen and routes the server's answer to the next screen. A
 * click on the login button checks that both fields are non-empty and posts them. The
 * request-start callback creates and shows a loading dialog. The success callback hands the raw
 * response to SignHandler.signIn, which reports one of four outcomes through an ISignInListener.
 * Each outcome switches to the UI thread, shows a toast and dismisses the dialog, and only success
 * leaves the screen. The two text links push the registration and password-change screens on top.
 */
package com.velrorel.dsclassroom.ui.fragment.sign;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrorel.appframe.net.RequestClient;
import com.velrorel.appframe.net.callback.IError;
import com.velrorel.appframe.net.callback.IRequest;
import com.velrorel.appframe.net.callback.ISuccess;
import com.velrorel.appframe.ui.fragment.BaseBackFragment;
import com.velrorel.appframe.utils.ToastShow;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.ui.fragment.VelroRelFragment;
import com.velrorel.dsclassroom.ui.fragment.kzClass.ListFragment;
import com.velrorel.dsclassroom.ui.view.dialog.LoadingDialog;

public class LoginFragment extends BaseBackFragment implements IRequest, ISuccess, IError {
    @BindView(R.id.login_et_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.login_et_password)
    EditText mEtLoginPwd;
    @BindView(R.id.login_bt)
    Button mLoginBt;
    @BindView(R.id.login_tv_regist)
    TextView mTvRegist;
    @BindView(R.id.login_change_password)
    TextView mTvChangePwd;

    /**
     * Created anew in onRequestStart for each login request and dismissed by the result callbacks,
     * so it stays null until the first request starts.
     */
    LoadingDialog mLoadingDialog;

    @Override
    public Object setLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
         // Deletes every row of the local user table each time the login view is bound.
         DatabaseManager.getInstance().getDaoSession().getUserBeanDao().deleteAll();
    }

    @OnClick({R.id.login_bt, R.id.login_tv_regist,R.id.login_change_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_bt:
                String phone=mEtLoginPhone.getText().toString();
                String password=mEtLoginPwd.getText().toString();
                // An empty phone or password stops here with a toast, before any request is sent
                // or any dialog is created.
                if(phone==null||phone.equals("")){
                   ToastShow.showText("手机号码错误");
                   return;
                }
                if(password==null||password.equals("")){
                    ToastShow.showText("密码为空");
                    return;
                }
                // Posts the form with this fragment as start, success and error callback. The
                // password goes under the parameter name passwords, not password.
                RequestClient.Builder()
                        .url("http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/login")
                        .tag(ListFragment.class)
                        .addParams("phone",phone)
                        .addParams("passwords",password)
                        .addOnRequest(this)
                        .addOnSuccess(this)
                        .addOnError(this)
                        .build()
                        .post();
                break;
            case R.id.login_tv_regist:
                // Both links push a new screen on top and leave this fragment underneath, so back
                // returns here.
                start(new RegistFragment());
                break;
            case R.id.login_change_password:
                start(new PwdChangeFragment());
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        ToastShow.showText("登录失败");
        mLoadingDialog.dismiss();
    }

    @Override
    public void onRequestStart() {
        // A fresh dialog per request replaces the reference to any earlier one.
        mLoadingDialog = new LoadingDialog(getProxyAcctivity());
        mLoadingDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        // Logs the raw response at error level under the LoginFragment tag.
        Log.e("LoginFragment",response);
        // SignHandler.signIn decides which of the four callbacks runs. Each callback wraps its UI
        // work in runOnUiThread, so toasts and dialog changes happen on the main thread whatever
        // thread calls it.
        SignHandler.signIn(response, new ISignInListener() {
            @Override
            public void onLoginSuccess() {
                getProxyAcctivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastShow.showText("登录成功");
                        // The null check covers a result that arrives when no dialog was ever
                        // created.
                        if(mLoadingDialog!=null){
                            mLoadingDialog.dismiss();
                        }
                        // Pops the back stack down to and including this LoginFragment (the true
                        // flag) and starts VelroRelFragment, so back no longer returns to the
                        // login form.
                        startWithPopTo(new VelroRelFragment(), LoginFragment.class,true);
                    }
                });
            }

            @Override
            public void onLoginError() {
                getProxyAcctivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastShow.showText("登录失败");
                        if(mLoadingDialog!=null){
                            mLoadingDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onNoUser() {
                getProxyAcctivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastShow.showText("没有该用户");
                        if(mLoadingDialog!=null){
                            mLoadingDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onUserPwdError() {
                getProxyAcctivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastShow.showText("密码错误");
                        if(mLoadingDialog!=null){
                            mLoadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onRequestEnd() {

    }
}
