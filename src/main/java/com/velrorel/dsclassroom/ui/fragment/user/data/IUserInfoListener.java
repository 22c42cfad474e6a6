/*
 * Callbacks that UserParser uses to report whether fetching or changing user info succeeded.
 */
package com.velrorel.dsclassroom.ui.fragment.user.data;

public interface IUserInfoListener {
    void onGetUserInfoSuccess ();
    void onGetUserInfoError ();

    void onChangeUserInfoSuccess ();
    void onChangeUserInfoError ();
}
