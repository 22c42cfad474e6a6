/*
 * Checks the request client's callbacks against the local server. Each request built by request()
 * records start, the success body or an error code, failure, and end into one shared list. await()
 * then waits for end, checks that the entries are bracketed by start and end, and returns what lay
 * between. The requests run in order: a GET with a query param, the same GET without it, a form
 * POST, a POST to an unknown path, and a POST with the server stopped.
 */
package com.velrorel.dsclassroom;

import com.alibaba.fastjson.JSON;
import com.velrorel.appframe.net.RequestClient;
import com.velrorel.appframe.net.RequestClientBuilder;
import com.velrorel.appframe.net.callback.IRequest;
import com.velrorel.dsclassroom.app.ApiHost;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class RequestClientTest extends AppRun {

    /**
     * Shared by every request in the test; await() empties it, so each check sees only one
     * request's callbacks.
     */
    private final List<String> mSeen = new ArrayList<>();

    private RequestClientBuilder request(String url) {
        return RequestClient.Builder().url(url)
                .addOnRequest(new IRequest() {
                    @Override
                    public void onRequestStart() {
                        mSeen.add("start");
                    }

                    @Override
                    public void onRequestEnd() {
                        mSeen.add("end");
                    }
                })
                .addOnSuccess(response -> mSeen.add(response))
                .addOnError((code, msg) -> mSeen.add("error " + code))
                .addOnFailure(() -> mSeen.add("failure"));
    }

    /** What the request called back between its start and its end. */
    private String await() throws Exception {
        waitFor(() -> mSeen.contains("end"));
        // Start must be the first entry and end the last, so success, error and failure are all
        // reported inside that bracket.
        assertEquals("start", mSeen.remove(0));
        assertEquals("end", mSeen.remove(mSeen.size() - 1));
        // Example: a 404 leaves start, error 404, failure, end, which yields "error 404, failure".
        String answer = String.join(", ", mSeen);
        mSeen.clear();
        return answer;
    }

    @Test
    public void getSendsAQueryPostAFormAndAFailedAnswerGivesItsHttpCode() throws Exception {
        request(ApiHost.MESSAGE_LIST_REQUEST).addParams("PAGENO", "2").build().get();
        // The server echoes the page number it read, so 2 proves the query param was sent and the
        // default of 1 below proves it was not carried over.
        assertEquals(2, JSON.parseObject(await()).getIntValue("pageNo"));
        // a request sends its own params only, not those of the one before
        request(ApiHost.MESSAGE_LIST_REQUEST).build().get();
        assertEquals(1, JSON.parseObject(await()).getIntValue("pageNo"));

        request(ApiHost.LOGIN).addParams("phone", "13800000001").addParams("passwords", "abc123").build().post();
        assertEquals("13800000001", JSON.parseObject(await()).getJSONObject("user").getString("PHONE"));

        request(ApiHost.BASEURL + "/shopweb/nothing/here").build().post();
        assertEquals("error 404, failure", await());

        // With the server down there is no HTTP status, and the error callback gets -1 before
        // failure.
        stubserver.ClassroomServer.stop();
        request(ApiHost.LOGIN).build().post();
        assertEquals("error -1, failure", await());
    }
}
