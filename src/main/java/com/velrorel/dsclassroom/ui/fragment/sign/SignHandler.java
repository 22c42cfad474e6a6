/*
 * Turns JSON replies from the sign-in, sign-up and get-code requests into listener calls by
 * branching on the integer "code" field of the top-level object. For sign-in, code 0 copies user
 * fields into a new UserBean, inserts it and sets the stored sign-in flag before reporting
 * success, while codes 2 and 3 report a wrong password and an unknown user. Sign-up treats 0 as
 * success and any other value as failure. Get-code treats 2 as an existing user, 0 as success
 * carrying mobile_code, and other values as errors.
 */
package com.velrorel.dsclassroom.ui.fragment.sign;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;

public class SignHandler {
    public static void signIn(String responseString, ISignInListener listener) {
        JSONObject object = JSON.parseObject(responseString);
        // getInteger returns an Integer that is unboxed here, so a reply without a code field
        // throws NullPointerException before any listener is called.
        int code = object.getInteger("code");
        if (code == 2) {
            if (listener != null) {
                listener.onUserPwdError();
            }
        } else if (code == 3) {
            if (listener != null) {
                listener.onNoUser();
            }
        } else if (code == 0) {
            JSONObject userObj = object.getJSONObject("user");
            String phone = userObj.getString("PHONE");
            String id_card = userObj.getString("ID_CARD");
            String user_activity_state = userObj.getString("ACTIVATION_STATE");
            String regist_date = userObj.getString("CREAT_DATE");
            userObj.getString("DATA_SOURCES");
            UserBean userBean = new UserBean();
            // Each field is copied only when present, leaving the bean's own value for missing
            // ones.
            if (phone!=null) {
                userBean.setPhone(phone);
            }
            if (id_card!=null) {
                userBean.setId_card(id_card);
            }
            if (user_activity_state!=null) {
                userBean.setUser_activity_state(user_activity_state);
            }
            if (regist_date!=null) {
                userBean.setRegist_date(regist_date);
            }
            // The inserted row matters beyond this call, because UserLoginCheckManager reports
            // signed in whenever the table has any row.
            DatabaseManager.getInstance().getDaoSession().getUserBeanDao().insert(userBean);
            UserLoginCheckManager.setSignState(true);
            listener.onLoginSuccess();
        } else {
            if (listener != null) {
                listener.onLoginError();
            }
        }
    }

    public static void signUp(String responseString, ISignUpListener listener) {
        JSONObject object = JSON.parseObject(responseString);
        int code = object.getInteger("code");
        if (code != 0) {
            if (listener != null) {
                listener.onRegistError();
            }
        } else {
            if (code == 0) {
                if (listener != null) {
                    listener.onRegistSuccess();
                }
            }
        }
    }

    public static void getCode(String responseString, IGetCodeListener listener) {

        JSONObject object = JSON.parseObject(responseString);
        // As in signIn, a missing code field fails on unboxing rather than reaching
        // onGetCodeError.
        int code = object.getInteger("code");
        if (code == 2) {
            //用户已存在
            if (listener != null) {
                listener.onHasUser();
            }
        } else {
            if (code == 0) {
                if (listener != null) {
                    listener.onGetCodeSuccess(object.getString("mobile_code"));
                }
            } else {
                if (listener != null) {
                    listener.onGetCodeError();
                }
            }
        }
    }
}
