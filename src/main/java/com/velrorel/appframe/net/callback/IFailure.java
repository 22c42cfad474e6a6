/*
 * Handler signalled, with no details, when a request fails.
 */
package com.velrorel.appframe.net.callback;

public interface IFailure {

    void onFailure();
}
