// Stand-in for OkGo (com.lzy.okgo): a POST with the params as a form body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        // Sends form params only; the library can also send JSON or multipart bodies.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, List<String>> param : mParams.entrySet()) {
            for (String value : param.getValue()) {
                body.add(param.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(mUrl).post(body.build()).tag(mTag).build();
    }
}
