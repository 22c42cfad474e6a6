// Stand-in for OkGo (com.lzy.okgo): a request's outcome (body, HTTP code or -1, message).
package com.lzy.okgo.model;

public class Response<T> {

    private final T mBody;
    private final int mCode;
    private final String mMessage;

    public Response(T body, int code, String message) {
        mBody = body;
        mCode = code;
        mMessage = message;
    }

    public T body() {
        return mBody;
    }

    public int code() {
        return mCode;
    }

    public String message() {
        return mMessage;
    }
}
