/*
 * Receives a login outcome: success, failure, unknown user or wrong password.
 */
package com.velrorel.dsclassroom.ui.fragment.sign;

public interface ISignInListener {
    public void onLoginSuccess();
    public void onLoginError();
    public void onNoUser();
    public void onUserPwdError();
}
