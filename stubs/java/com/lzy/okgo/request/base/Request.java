// Stand-in for OkGo (com.lzy.okgo): the chained request (params, retries, tag) run on OkHttp.
// onStart, then onSuccess (2xx) or onError (other code, or -1 and the message of a network
// failure once the retries are used up), then onFinish, all posted to the main thread; a
// cancelled call calls nothing back.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String mUrl;
    protected final LinkedHashMap<String, List<String>> mParams = new LinkedHashMap<>();
    protected Object mTag;
    private int mRetryCount;
    private volatile Call mCall;

    public Request(String url) {
        mUrl = url;
    }

    protected abstract okhttp3.Request generateRequest();

    /** Copies the params now (null values skipped); isReplace false adds to a key's values. */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params, boolean... isReplace) {
        boolean replace = isReplace.length == 0 || isReplace[0];
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() == null) {
                continue;
            }
            List<String> values = mParams.get(param.getKey());
            if (values == null || replace) {
                values = new ArrayList<>();
                mParams.put(param.getKey(), values);
            }
            values.add(param.getValue());
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R retryCount(int retryCount) {
        mRetryCount = retryCount;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        mTag = tag;
        return (R) this;
    }

    public void execute(Callback<T> callback) {
        mCall = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        deliver(callback, null);
        enqueue(callback, mRetryCount);
    }

    private void enqueue(final Callback<T> callback, final int retries) {
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, callback, retries, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    T body = callback.convertResponse(response);
                    deliver(callback, new Response<>(body, response.code(), response.message()));
                } catch (Throwable t) {
                    fail(call, callback, retries, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(Call call, Callback<T> callback, int retries, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        if (retries > 0) {
            mCall = call.clone();
            enqueue(callback, retries - 1);
        } else {
            deliver(callback, new Response<T>(null, -1, t.getMessage()));
        }
    }

    /** Posts onStart (response null) or the outcome and onFinish to the main thread. */
    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (mCall.isCanceled()) {
                    return;
                }
                if (response == null) {
                    callback.onStart(Request.this);
                    return;
                }
                if (response.code() >= 200 && response.code() < 300) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
