/*
 * Handler given the HTTP status code and message of a failed request.
 */
package com.velrorel.appframe.net.callback;

public interface IError {

    void onError(int code,String msg);
}
