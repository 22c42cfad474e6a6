/*
 * Drives a phone sign-up screen. Text watchers on the phone, code and password fields enable the
 * register button only when all three are filled, with the phone at exactly 11 characters. The
 * get-code view posts the phone to the server, and on a success reply the fragment stores the
 * returned code and starts a 60-second countdown. The register button posts phone, password and
 * code once local checks pass. Both requests use this fragment as their start, success and error
 * callback, so REQUEST_TAG records which request was sent last and each callback branches on it.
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
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;
import com.velrorel.dsclassroom.ui.fragment.VelroRelFragment;
import com.lzy.okgo.OkGo;

import java.text.MessageFormat;
import java.util.Timer;

public class RegistFragment extends BaseFragment implements IRequest, ISuccess, IError, ITimerListener {

    @BindView(R.id.regist_back)
    ImageView mImback;
    @BindView(R.id.regist_phone)
    EditText mEtPhone;
    @BindView(R.id.regist_get_code)
    TextView mTvGetCode;
    @BindView(R.id.regist_code)
    EditText mEtCode;
    @BindView(R.id.regist_password)
    EditText mEtPassword;
    @BindView(R.id.regist_button)
    Button mBtRegist;
    /**
     * Code from the last successful code reply, which checkCanRegist compares with the typed code;
     * it stays null until such a reply arrives.
     */
    private String REQUEST_GET_CODE;
    /**
     * Seconds left in the countdown: onTimer shows the value and then decrements it, and initTimer
     * resets it to 60.
     */
    private int mTimeCode = 60;
    private Timer mTimer;
    /**
     * Holds the same string used as the last request's url and tag, and each click overwrites it,
     * so every callback answers as if for the request sent last.
     */
    private String REQUEST_TAG = "this";
    /**
     * Phone the last code was requested for; sign-up is refused if the phone field no longer
     * matches it.
     */
    private String REQUEST_PHONE;
    /**
     * The three completeness flags are always read together by overEdit and noOverEdit.
     */
    private boolean isOverInputPhone = false;
    private boolean isOverInputPwd = false;
    private boolean isOverInputCode = false;

    @Override
    public Object setLayout() {
        return R.layout.fragment_regist;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // All flags start false, so the register button starts disabled.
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
                // Only exactly 11 characters counts as a full number; for example, 10 or 12
                // characters grays the get-code view and disables register.
                if (s.length() == 11) {
                    lightCode();
                    isOverInputPhone = true;
                    overEdit();
                } else {
                    isOverInputPhone = false;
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
                // Any non-empty code counts as complete here; whether it is right is checked only
                // when register is pressed.
                if (s.length() == 0) {
                    isOverInputCode = false;
                    noOverEdit();
                } else {
                    isOverInputCode = true;
                    overEdit();
                }
            }
        });
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty password counts as complete here; the length and letter-and-digit
                // rules are applied in checkCanRegist.
                if (s.length() == 0) {
                    isOverInputPwd = false;
                    noOverEdit();
                } else {
                    isOverInputPwd = true;
                    overEdit();
                }
            }
        });
    }

    /**
     * Enables register only when all three flags are true and otherwise leaves the button
     * untouched, which is why each watcher calls noOverEdit on its other branch.
     */
    private void overEdit() {
        if (isOverInputCode && isOverInputPhone && isOverInputPwd) {
            mBtRegist.setClickable(true);
            mBtRegist.setBackgroundResource(R.drawable.button_blue_gray_selector);
        }
    }

    /**
     * Disables the button when any flag is false; when all are true it does nothing.
     */
    private void noOverEdit() {
        if (!isOverInputCode || !isOverInputPhone || !isOverInputPwd) {
            mBtRegist.setClickable(false);
            mBtRegist.setBackgroundResource(R.drawable.button_radio_gray);
        }
    }

    /**
     * Any running timer is cancelled first so a second countdown does not run alongside it; the
     * new task, given this fragment as listener, is scheduled with no delay and a 1000 ms period.
     */
    private void initTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimeCode = 60;
        mTimer = new Timer();
        BaseTimerTask timerTask = new BaseTimerTask(this);
        mTimer.schedule(timerTask, 0, 1000);
    }

    private void grayCode() {
        mTvGetCode.setClickable(false);
        mTvGetCode.setBackgroundResource(R.drawable.shape_text_radio_gray);
    }

    private void lightCode() {
        mTvGetCode.setClickable(true);
        mTvGetCode.setBackgroundResource(R.drawable.text_radio_blue);
    }

    private void setCodeTitle(String title) {
        mTvGetCode.setClickable(true);
        mTvGetCode.setBackgroundResource(R.drawable.text_radio_blue);
    }

    /**
     * Grays and disables the get-code view, then shows the seconds, so 42 becomes "42s".
     */
    private void setTimeCode(int code) {
        grayCode();

        mTvGetCode.setText(code + "s");
    }

    @OnClick({R.id.regist_back, R.id.regist_button, R.id.regist_get_code})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views and tells them apart by id.
        switch (view.getId()) {
            case R.id.regist_back:
                pop();
                break;
            case R.id.regist_button:
                if (checkCanRegist()) {
                    // Set before posting so the callbacks for this request take the sign-up
                    // branch.
                    REQUEST_TAG = "http://api.example:8082/shopweb/a/daishuketang/AppLoginController/zhuce";
                    RequestClient
                            .Builder()
                            .tag("http://api.example:8082/shopweb/a/daishuketang/AppLoginController/zhuce")
                            .url("http://api.example:8082/shopweb/a/daishuketang/AppLoginController/zhuce")
                            .addParams("phone", mEtPhone.getText().toString())
                            .addParams("password", mEtPassword.getText().toString())
                            .addParams("mobile_code", mEtCode.getText().toString())
                            .addOnSuccess(this)
                            .addOnError(this)
                            .addOnRequest(this)
                            .build()
                            .post();
                }
                break;
            case R.id.regist_get_code:
                String phone = mEtPhone.getText().toString();
                // The length is checked again because the countdown's end re-enables this view
                // whatever the phone field holds at that moment.
                if (phone.length() != 11) {
                    ToastShow.showText("输入正确的号码");
                    return;
                }
                // Remembered so checkCanRegist can reject a sign-up whose phone was edited after
                // the code was sent.
                REQUEST_PHONE = phone;
                REQUEST_TAG = "http://api.example:8082/shopweb/a/daishuketang/AppLoginController/findcode";
                RequestClient
                        .Builder()
                        .url("http://api.example:8082/shopweb/a/daishuketang/AppLoginController/findcode")
                        .tag("http://api.example:8082/shopweb/a/daishuketang/AppLoginController/findcode")
                        .addParams("phone", REQUEST_PHONE)
                        .addOnRequest(this)
                        .addOnError(this)
                        .addOnSuccess(this)
                        .build()
                        .post();
                break;
        }
    }

    /**
     * <p>检查能否注册</p>
     *
     * @return boolean
     */
    private boolean checkCanRegist() {
        //检查手机号码
        if (mEtPhone.getText().toString().length() != 11) {
            ToastShow.showText("检查手机号码");
            return false;
        } else {
            // A number of the right length still fails when it differs from REQUEST_PHONE,
            // including when no code was ever requested and REQUEST_PHONE is null.
            if (!mEtPhone.getText().toString().equals(REQUEST_PHONE)) {
                ToastShow.showText("当前填写的手机号码与获取验证码的手机号不一致");
                return false;
            }
        }
        //检查验证码
        if (!mEtCode.getText().toString().equals(REQUEST_GET_CODE)) {
            // equals against a null REQUEST_GET_CODE is false, so every attempt made before a code
            // reply arrives is rejected here.
            ToastShow.showText("请输入正确的验证码");
            return false;
        }
        //检查密码
        if (mEtPassword.getText().toString().length() < 6) {
            // Six characters is the minimum, and no upper bound is checked.
            ToastShow.showText("密码位数较少,请输入6-20字母加数字");
            return false;
        } else {
            // Both patterns must match somewhere in the text, requiring at least one ASCII letter
            // and at least one digit: "abc123" passes, "abcdef" fails the digit test, and
            // "abc-123" also passes because other characters are not excluded.
            if (!mEtPassword.getText().toString().matches("^.*[a-zA-Z]+.*$") || !mEtPassword.getText().toString().matches("^.*[0-9]+.*$")) {
                ToastShow.showText("密码仅能同时包含数字和字母");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling mTimer also makes any onTimer runnable already queued skip its work, since it
        // checks mTimer first.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Both tags are cancelled because either request may still be in flight.
        OkGo.getInstance().cancelTag("http://api.example:8082/shopweb/a/daishuketang/AppLoginController/findcode");
        OkGo.getInstance().cancelTag("http://api.example:8082/shopweb/a/daishuketang/AppLoginController/zhuce");
    }

    @Override
    public void onError(int code, String msg) {
        // Replies that come after the fragment is detached are ignored, as in onSuccess.
        if (!isAdded()) {
            return;
        }
        // A failed code request re-labels the get-code view for a retry, and a failed sign-up
        // shows a toast.
        switch (REQUEST_TAG) {
            case "http://api.example:8082/shopweb/a/daishuketang/AppLoginController/findcode":
                mTvGetCode.setText("重新获取");
                break;
            case "http://api.example:8082/shopweb/a/daishuketang/AppLoginController/zhuce":
                ToastShow.showText("注册失败");
                break;
        }
    }

    @Override
    public void onRequestStart() {
        // Only the code request shows progress, and it shows it on the get-code view itself.
        switch (REQUEST_TAG) {
            case "http://api.example:8082/shopweb/a/daishuketang/AppLoginController/findcode":
                mTvGetCode.setText("获取验证码中...");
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
        switch (REQUEST_TAG) {
            case "http://api.example:8082/shopweb/a/daishuketang/AppLoginController/findcode":
                // SignHandler reads the reply's code field and calls exactly one of these three
                // methods.
                SignHandler.getCode(response, new IGetCodeListener() {
                    @Override
                    public void onGetCodeSuccess(String getCode) {
                        // The code is saved before the countdown starts, so a sign-up can be
                        // checked as soon as the code is typed; grayCode then keeps the view
                        // disabled while it counts.
                        REQUEST_GET_CODE = getCode;
                        initTimer();
                        grayCode();
                    }

                    @Override
                    public void onGetCodeError() {
                        ToastShow.showText("获取验证码失败");
                        mTvGetCode.setText("重新获取");
                    }

                    @Override
                    public void onHasUser() {
                        ToastShow.showText("用户已存在,请选择登录");
                        mTvGetCode.setText("重新获取");
                    }
                });
                break;
            case "http://api.example:8082/shopweb/a/daishuketang/AppLoginController/zhuce":
                // A sign-up reply ends the countdown, so onTimer stops rewriting the get-code
                // view.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                SignHandler.signUp(response, new ISignUpListener() {
                    @Override
                    public void onRegistSuccess() {
                        ToastShow.showText("注册成功");
                        //将本地用户信息写入数据库
                        UserBean bean = new UserBean();
                        // Only the phone is stored, and any row in this table is what
                        // UserLoginCheckManager treats as signed in.
                        bean.setPhone(mEtPhone.getText().toString());
                        DatabaseManager.getInstance().getDaoSession().getUserBeanDao().insert(bean);
                        // Navigation is posted to the activity's UI thread, where VelroRelFragment
                        // is started while popping back to LoginFragment, with true passed as the
                        // flag.
                        getProxyAcctivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startWithPopTo(new VelroRelFragment(), LoginFragment.class, true);
                            }
                        });
                    }

                    @Override
                    public void onRegistError() {
                        ToastShow.showText("注册失败");
                    }
                });
                break;
        }
    }

    @Override
    public void onTimer() {
        // The work runs on the UI thread because it touches views, and the mTimer check drops
        // ticks queued after the countdown was cancelled.
        getProxyAcctivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTimer != null) {
                    // The value is shown before it is decremented, so from 60 the view counts down
                    // to 0. On the tick that shows 0, mTimeCode reaches -1 and the text is at once
                    // replaced.
                    mTvGetCode.setText(MessageFormat.format("重新发送({0})", mTimeCode));
                    mTimeCode--;
                    if (mTimeCode < 0) {
                        mTimer.cancel();
                        mTimer = null;
                        // Any code request still pending is cancelled, and the get-code view is
                        // re-enabled for another try.
                        OkGo.getInstance().cancelTag("http://api.example:8082/shopweb/a/daishuketang/AppLoginController/findcode");
                        lightCode();
                        mTvGetCode.setText("重新发送");
                    }
                }
            }
        });
    }

}
