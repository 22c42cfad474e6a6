/*
 * Runs the reset-password screen: request a verification code for an 11-character phone number,
 * then submit the phone, new password and code. Text watchers on the four inputs keep one flag
 * each and enable the submit button only when every flag is set. The phone watcher also enables
 * the get-code button at exactly 11 characters. Both requests report through the same callbacks,
 * so REQUEST_TAG is set to the URL of the request being started and each callback switches on it.
 * A successful code request stores the returned code and starts a one-second countdown from 60,
 * after which the get-code button is enabled again. Submit first passes local checks against the
 * stored phone and code.
 */
package com.velrorel.dsclassroom.ui.fragment.sign;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrorel.appframe.net.RequestClient;
import com.velrorel.appframe.net.callback.IError;
import com.velrorel.appframe.net.callback.IRequest;
import com.velrorel.appframe.net.callback.ISuccess;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.appframe.utils.ToastShow;
import com.velrorel.appframe.utils.timer.BaseTimerTask;
import com.velrorel.appframe.utils.timer.ITimerListener;
import com.velrorel.dsclassroom.R;
import com.lzy.okgo.OkGo;

import java.text.MessageFormat;
import java.util.Timer;

public class PwdChangeFragment extends BaseFragment implements IRequest,ISuccess,IError,ITimerListener {

    /**
     * Code returned by the last successful code request. checkCanRegist compares the typed code
     * with it, so submit is refused until a code has arrived.
     */
    private String REQUEST_GET_CODE;
    /**
     * Phone number the last code was requested for. Submit is refused if the phone field no longer
     * matches it, and while it is still null no input matches.
     */
    private String REQUEST_PHONE;


    @BindView(R.id.regist_back)
    ImageView mBack;
    @BindView(R.id.change_phone)
    EditText mEtPhone;
    @BindView(R.id.change_password)
    EditText mEtPwd;
    @BindView(R.id.change_password_again)
    EditText mEtPwdAgain;
    @BindView(R.id.change_code)
    EditText mEtCode;
    @BindView(R.id.regist_get_code)
    TextView mTvGetCode;
    @BindView(R.id.change_button)
    Button mBtChange;

    /**
     * Non-null only while a countdown runs; onTimer treats null as stopped.
     */
    private Timer mTimer;
    /**
     * Seconds left to display; initTimer resets it to 60 and each tick decrements it once.
     */
    private int mTimeCode=60;
    /**
     * URL of the most recently started request. Callbacks are routed by it, not by which request
     * actually answered, and the initial value matches no case.
     */
    private String REQUEST_TAG="this";

    /**
     * One flag per input, true when the field is non-empty (phone: exactly 11 characters).
     * overEdit and noOverEdit read the four together.
     */
    private boolean isOverInputPhone=false;
    private boolean isOverInputPwd=false;
    private boolean isOverInputCode=false;
    private boolean isOverInputPwdAgain=false;


    @Override
    public Object setLayout() {
        return R.layout.fragment_change_pwd;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // All flags start false, so this disables and grays the submit button before any input.
        noOverEdit();
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters enables the get-code button, and any other length disables
                // it and clears the phone flag. For example, deleting one digit from a full number
                // grays both the get-code and submit buttons.
                if(s.length()==11){
                    lightCode();
                    isOverInputPhone=true;
                    overEdit();
                }else{
                    isOverInputPhone=false;
                    grayCode();
                    noOverEdit();
                }
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code counts as filled; its value is checked only in
                // checkCanRegist.
                if(s.length()==0){
                    isOverInputCode=false;
                    noOverEdit();
                }else{
                    isOverInputCode=true;
                    overEdit();
                }
            }
        });

        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same rule applies to both password fields: empty clears the flag, anything
                // else sets it. Length and content are checked only on submit.
                if(s.length()==0){
                    isOverInputPwd=false;
                    noOverEdit();
                }else{
                    isOverInputPwd=true;
                    overEdit();
                }
            }
        });

        mEtPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()==0){
                    isOverInputPwdAgain=false;
                    noOverEdit();
                }else{
                    isOverInputPwdAgain=true;
                    overEdit();
                }
            }
        });
    }

    /**
     * Cancels any running countdown first, so a new request does not leave a second timer ticking.
     * It then restarts at 60, with the first tick at once (delay 0) and then every 1000 ms.
     */
    private void initTimer(){
        if(mTimer!=null){
            mTimer.cancel();
        }
        mTimeCode = 60;
        mTimer = new Timer();
        BaseTimerTask timerTask = new BaseTimerTask(this);
        mTimer.schedule(timerTask,0,1000);
    }

    //检查输入状态并改变修改按钮颜色及可点击状态
    private void overEdit(){
        // Acts only when all four flags are true and otherwise leaves the button as it is;
        // noOverEdit handles the opposite case.
        if(isOverInputCode&&isOverInputPhone&&isOverInputPwd&&isOverInputPwdAgain){
            mBtChange.setClickable(true);
            mBtChange.setBackgroundResource(R.drawable.button_blue_gray_selector);
        }
    }

    private void noOverEdit(){
        if(!(isOverInputCode&&isOverInputPhone&&isOverInputPwd&&isOverInputPwdAgain)){
            mBtChange.setClickable(false);
            mBtChange.setBackgroundResource(R.drawable.button_radio_gray);
        }
    }

    /**
     * Disables the get-code text and gives it the gray background; lightCode reverses both.
     */
    private void grayCode(){
        mTvGetCode.setClickable(false);
        mTvGetCode.setBackgroundResource(R.drawable.shape_text_radio_gray);
    }

    private void lightCode(){
        mTvGetCode.setClickable(true);
        mTvGetCode.setBackgroundResource(R.drawable.text_radio_blue);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.change_button,R.id.regist_back,R.id.regist_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_button:
                // Submits only after every check in checkCanRegist passes. REQUEST_TAG is set
                // before post so onRequestStart and the result callbacks take the submit branch.
                if (checkCanRegist()) {
                    REQUEST_TAG="http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/updataUser";
                    // Sends phone, new password and typed code under a tag string equal to the
                    // URL, the same string onDestroy passes to cancelTag.
                    RequestClient.Builder()
                            .tag("http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/updataUser")
                            .url("http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/updataUser")
                            .addParams("phone",mEtPhone.getText().toString())
                            .addParams("password",mEtPwd.getText().toString())
                            .addParams("mobile_code",mEtCode.getText().toString())
                            .addOnSuccess(this)
                            .addOnError(this)
                            .addOnRequest(this)
                            .build()
                            .post();

                }
                break;
            case R.id.regist_back:
                pop();
                break;
            case R.id.regist_get_code:
                // Only the length is checked here: anything but 11 characters stops with a toast
                // and sends nothing.
                if (mEtPhone.getText().toString().length() != 11) {
                    ToastShow.showText("输入正确的号码");
                    return;
                }
                // The phone is remembered before sending so submit can later require the same
                // number.
                REQUEST_PHONE=mEtPhone.getText().toString();

                REQUEST_TAG="http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/passwordfindcode";
                RequestClient.Builder()
                        .url("http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/passwordfindcode")
                        .tag("http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/passwordfindcode")
                        .addParams("phone", REQUEST_PHONE)
                        .addOnRequest(this)
                        .addOnError(this)
                        .addOnSuccess(this)
                        .build()
                        .post();                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        if (!isAdded()) {
            return;
        }
        switch (REQUEST_TAG){
            case "http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/passwordfindcode":
                mTvGetCode.setText("重新获取");
                break;
            case "http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/updataUser":
                ToastShow.showText("修改失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestStart() {
        // Only the code request changes the UI at start, labelling the get-code text as in
        // progress; submit shows nothing here.
        switch (REQUEST_TAG){
            case "http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/passwordfindcode":
                mTvGetCode.setText("获取验证码中...");
                break;
            case "http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/updataUser":
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onSuccess(String response) {
        // an answer that comes once the page is closed is dropped, as its cancelled requests are
        if (!isAdded()) {
            return;
        }
        // The branch depends on REQUEST_TAG, the last request started, not on which response this
        // is.
        switch (REQUEST_TAG){
            case "http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/passwordfindcode":
                //保存验证码
                SignHandler.getCode(response, new IGetCodeListener() {
                    @Override
                    public void onGetCodeSuccess(String code) {
                        // Kept only in memory; checkCanRegist compares the typed code with this
                        // exact string.
                        REQUEST_GET_CODE=code;
                        //获取验证码成功，开始倒计时
                        initTimer();
                        // Grayed after initTimer starts, so the get-code button stays disabled
                        // until the countdown reaches zero and onTimer calls lightCode.
                        grayCode();
                    }

                    @Override
                    public void onGetCodeError() {
                        ToastShow.showText("获取验证码失败");
                        mTvGetCode.setText("重新获取");
                    }

                    @Override
                    public void onHasUser() {
                    }
                });
                break;
            case "http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/updataUser":
                // Any running countdown stops as soon as the submit answer arrives, whatever the
                // result.
                if(mTimer!=null){
                    mTimer.cancel();
                    mTimer=null;
                }
                // The submit answer goes through SignHandler.signUp. Success leaves this screen;
                // failure only shows a toast and keeps the form.
                SignHandler.signUp(response, new ISignUpListener() {
                    @Override
                    public void onRegistSuccess() {
                        ToastShow.showText("修改成功");
                        // When the parent delegate is a LoginFragment, popping returns to it;
                        // otherwise a new LoginFragment is started in SINGLETASK mode.
                        if (getParentDelegate() instanceof LoginFragment) {
                            pop();
                        } else {
                            start(new LoginFragment(),SINGLETASK);
                        }
                    }

                    @Override
                    public void onRegistError() {
                       ToastShow.showText("修改错误");
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    public void onTimer() {
        // java.util.Timer runs its tasks on its own background thread, so the view updates are
        // posted to the UI thread.
        getProxyAcctivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A tick posted just before the timer was cancelled and nulled finds null here and
                // changes nothing.
                if(mTimer!=null) {
                    // Shows the value before decrementing it. The first tick shows 60; about 59
                    // seconds later the tick that shows 1 drops the count to 0, stops the timer,
                    // and relights the button with the resend label.
                    mTvGetCode.setText(MessageFormat.format("重新发送({0})", mTimeCode));
                    mTimeCode--;
                    if(mTimeCode==0){
                        mTimer.cancel();
                        mTimer=null;
                        // When the countdown ends, any pending code request is cancelled by its
                        // tag string.
                        OkGo.getInstance().cancelTag("http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/passwordfindcode");
                        lightCode();
                        mTvGetCode.setText("重新发送");
                    }
                }
            }
        });
    }

    /**
     * Runs the checks in order and stops at the first failure with its own toast. The phone must
     * have 11 characters and equal REQUEST_PHONE, and the code must equal REQUEST_GET_CODE. Both
     * passwords need at least 6 characters and must be equal. Finally the password must contain a
     * letter and a digit.
     */
    private boolean checkCanRegist() {
        if (mEtPhone.getText().toString().length() != 11) {
            ToastShow.showText("检查手机号码");
            return false;
        } else if (!mEtPhone.getText().toString().equals(REQUEST_PHONE)) {
            ToastShow.showText("当前填写的手机号码与获取验证码的手机号不一致");
            return false;
        } else if (!mEtCode.getText().toString().equals(REQUEST_GET_CODE)) {
            ToastShow.showText("请输入正确的验证码");
            return false;
        } else if (mEtPwd.getText().toString().length() < 6) {
            ToastShow.showText("密码位数较少,请输入6-20字母加数字");
            return false;
        } else if (mEtPwdAgain.getText().toString().length() < 6) {
            ToastShow.showText("密码位数较少,请输入6-20字母加数字");
            return false;
        } else if (!mEtPwdAgain.getText().toString().equals(mEtPwd.getText().toString())) {
            ToastShow.showText("两次输入的密码不一致");
            return false;
        } else if (!(mEtPwd.getText().toString().matches("^.*[a-zA-Z]+.*$")&&mEtPwd.getText().toString().matches("^.*[0-9]+.*$"))) {
            ToastShow.showText("密码仅能同时包含数字和字母");
            return false;
        }
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mTimer!=null){
            mTimer.cancel();
            mTimer=null;
        }
        OkGo.getInstance().cancelTag("http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/passwordfindcode");
        OkGo.getInstance().cancelTag("http://edu.school-app.example:8082/shopweb/a/daishuketang/AppLoginController/updataUser");
    }
}
