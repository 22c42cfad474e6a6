/*
 * Callback pair reporting whether a user is signed in or not.
 */
package com.velrorel.appframe.app;

public interface IUserChecker {

    void onSignIn();

    void onNotSignIn();
}
