/*
 * Sends GET and POST requests through OkGo and routes OkGo's callback events to the optional
 * IRequest, ISuccess, IError and IFailure handlers it was built with. A caller gets a builder from
 * Builder(), sets the URL, tag, retry count, params and handlers, then calls get() or post() on
 * the built client. Params live in one static map shared with RequestClientBuilder and
 * RequestCreator, so params added through any builder go out with the next get() or post() on any
 * client.
 */
package com.velrorel.appframe.net;

import com.velrorel.appframe.net.callback.IError;
import com.velrorel.appframe.net.callback.IFailure;
import com.velrorel.appframe.net.callback.IRequest;
import com.velrorel.appframe.net.callback.ISuccess;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.WeakHashMap;

/**
 *
 * Des:请求具体处理类
 */

public class RequestClient {

    private  Request request;
    /**
     * This is the same map the builder fills, shared by every client. get() and post() empty it
     * once the request has taken its params, so they are not sent again with the next request.
     * Keys are held weakly, so an entry can disappear once nothing else references its key.
     */
    private  static WeakHashMap<String,String> PARAMS = RequestCreator.getParams();

    private String mUrl;
    /**
     * Passed to OkGo's tag(), so the same object lets callers pick out this request in OkGo later,
     * for example to cancel it.
     */
    private Object mTag;
    /**
     * Passed to OkGo's retryCount(); the builder's default of 0 means no retries.
     */
    private int mRetryCount = 0;

    /**
     * Any handler may be null, and every callback checks for null before calling it, so a caller
     * sets only the ones it needs.
     */
    private IRequest mIrequest = null;
    private ISuccess mIsuccess = null;
    private IFailure mIFailure = null;
    private IError mIerror = null;

    /**
     * When params is the shared map itself, as it is when build() calls this, putAll leaves the
     * map unchanged.
     */
    public RequestClient(String url,Object tag,int retryCount,WeakHashMap<String,String> params,IRequest iRequest,
                         ISuccess iSuccess,IError iError,IFailure iFailure){
        this.mUrl = url;
        this.PARAMS.putAll(params);
        this.mIrequest = iRequest;
        this.mIsuccess = iSuccess;
        this.mIFailure = iFailure;
        this.mIerror = iError;
        this.mRetryCount = retryCount;
        this.mTag = tag;
    }

    //先定义好到底是哪个方法，再根据调用的地方作处理
    public static  RequestClientBuilder Builder(){

        return new RequestClientBuilder();
    }


    /**
     * PARAMS is sent as query params. Callbacks left null are skipped; a failed request calls
     * IError, then IFailure.
     */
    public void get(){
        OkGo.<String>get(mUrl)
                .params(PARAMS)
                .retryCount(mRetryCount)
                .tag(mTag)
                .execute(new Callback<String>() {
                    // OkGo calls this before sending, so onRequestStart runs ahead of any result
                    // handler.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                        if (mIrequest!=null){
                            mIrequest.onRequestStart();
                        }
                    }

                    // response.body() here is the string that convertResponse produced, not the
                    // raw OkHttp body.
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mIsuccess!=null){
                            mIsuccess.onSuccess(response.body());
                        }
                    }

                    // Cached responses reach no handler.
                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    // Reports the HTTP code and message to IError first, then signals IFailure
                    // without details; both fire for the same error when both are set.
                    @Override
                    public void onError(Response<String> response) {
                        if (mIerror!=null){
                            mIerror.onError(response.code(),response.message());
                        }
                        if (mIFailure!=null){
                            mIFailure.onFailure();
                        }
                    }

                    // Runs after success or error, so onRequestEnd pairs with onRequestStart
                    // however the call ends.
                    @Override
                    public void onFinish() {

                        if (mIrequest!=null){
                            mIrequest.onRequestEnd();
                        }
                    }

                    // Reads the whole OkHttp body as text; an OkHttp body can be read only once,
                    // and this string is what onSuccess receives.
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {

                        return response.body().string();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }
                });
        // Runs as soon as execute() returns, removing every entry in the shared map, including any
        // another builder added.
        PARAMS.clear();
    }


    /**
     * Same callback routing as get(), but PARAMS goes to OkGo's POST request with false as the
     * second argument of params(), and the map is cleared afterwards in the same way.
     */
    public  void post(){
        OkGo.<String>post(mUrl)
                .params(PARAMS,false)
                .retryCount(mRetryCount)
                .tag(mTag)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                        if (mIrequest!=null){
                            mIrequest.onRequestStart();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        if (mIsuccess!=null){
                            mIsuccess.onSuccess(response.body());
                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {

                        if (mIerror!=null){
                            mIerror.onError(response.code(),response.message());
                        }
                        if (mIFailure!=null){
                            mIFailure.onFailure();
                        }
                    }

                    @Override
                    public void onFinish() {

                        if (mIrequest!=null){
                            mIrequest.onRequestEnd();
                        }
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }
                });
        PARAMS.clear();
    }
}
