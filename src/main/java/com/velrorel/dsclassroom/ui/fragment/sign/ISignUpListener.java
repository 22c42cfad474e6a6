/*
 * Receives a submit outcome from SignHandler.signUp: success or failure only.
 */
package com.velrorel.dsclassroom.ui.fragment.sign;

public interface ISignUpListener {
    public void onRegistSuccess();
    public void onRegistError();
}
