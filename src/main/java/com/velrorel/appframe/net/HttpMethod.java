/*
 * Names the HTTP request kinds a caller can choose between.
 */
package com.velrorel.appframe.net;

/**
 *
 * Des:对请求方式作一个区分
 */
public enum  HttpMethod {

    GET,
    POST,
    POST_RAW,
    PUT,
    PUT_RAW,
    DELETE,
    UPLOAD,
    DOWNLOAD
}
