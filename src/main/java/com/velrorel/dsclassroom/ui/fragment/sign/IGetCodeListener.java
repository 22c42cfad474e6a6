/*
 * Receives a code request's outcome: the code, a failure, or an existing user.
 */
package com.velrorel.dsclassroom.ui.fragment.sign;

public interface IGetCodeListener {
    public void onGetCodeSuccess(String code);
    public void onGetCodeError();
    public void onHasUser();
}
