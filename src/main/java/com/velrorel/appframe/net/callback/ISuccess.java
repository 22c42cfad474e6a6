/*
 * Receives the response body as a string after a successful request.
 */
package com.velrorel.appframe.net.callback;

public interface ISuccess {

    void onSuccess(String response);
}
