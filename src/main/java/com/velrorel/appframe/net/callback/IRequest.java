/*
 * RequestClient calls onRequestStart when OkGo starts a request and onRequestEnd when it finishes.
 */
package com.velrorel.appframe.net.callback;

/**
 *
 * Des:给请求定义生命周期
 */

public interface IRequest {


    void onRequestStart();

    void onRequestEnd();
}
