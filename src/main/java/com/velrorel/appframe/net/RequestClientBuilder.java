/*
 * Collects the URL, tag, retry count, params and the four callback handlers through chained
 * setters that each return the builder, then passes them to a new RequestClient in build(). Params
 * are written straight into RequestCreator's static map, so every builder and client shares them
 * instead of each builder holding its own.
 */
package com.velrorel.appframe.net;

import com.velrorel.appframe.net.callback.IError;
import com.velrorel.appframe.net.callback.IFailure;
import com.velrorel.appframe.net.callback.IRequest;
import com.velrorel.appframe.net.callback.ISuccess;

import java.util.WeakHashMap;

/**
 *
 * Des:Builder构造者模式
 * 链式调用
 * 1.参数太多，做一个tag
 * 2.简化编码
 * 3.默认值处理
 */

public class RequestClientBuilder {






    /**
     * Points at the shared map, so addParams on any builder changes what the next request sends.
     */
    private WeakHashMap<String,String> PARAMS = RequestCreator.getParams();

    private String mUrl;

    private Object mTag;
    /**
     * Defaults to 0, which means no retries unless retryCount is called.
     */
    private int mRetryCount;

    private IRequest mRequest;
    private ISuccess mSuccess;
    private IFailure mFailure;
    private IError mError;


    public  RequestClientBuilder(){

    }

    public RequestClientBuilder url(String url){
        this.mUrl = url;
        return this;
    }

    public  RequestClientBuilder tag(Object tag){

        this.mTag = tag;
        return this;
    }

    public  RequestClientBuilder retryCount(int retryCount){

        this.mRetryCount = retryCount;
        return this;
    }

    /**
     * A repeated key overwrites the earlier value.
     */
    public RequestClientBuilder addParams(String key,String value){

        this.PARAMS.put(key,value);
        return this;
    }

    public RequestClientBuilder addParams(WeakHashMap<String,String> params){

        this.PARAMS.putAll(params);
        return this;
    }

    public RequestClientBuilder addOnRequest(IRequest mIrequest){

        this.mRequest = mIrequest;
        return this;
    }


    public RequestClientBuilder addOnSuccess(ISuccess mIsuccess){

        this.mSuccess = mIsuccess;
        return this;
    }

    public RequestClientBuilder addOnFailure(IFailure mIFailure){

        this.mFailure = mIFailure;
        return this;
    }

    public RequestClientBuilder addOnError(IError mIerror){

        this.mError = mIerror;
        return this;
    }

    /**
     * Fields never set stay null (URL, tag, handlers); RequestClient skips null handlers.
     */
    public RequestClient build(){

        return new RequestClient(mUrl,mTag,mRetryCount,PARAMS,mRequest,mSuccess,mError,mFailure);
    }
}
