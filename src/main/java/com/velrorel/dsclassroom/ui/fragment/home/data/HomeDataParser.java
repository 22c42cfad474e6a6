/*
 * Sends the home page's two POST requests through RequestClient and turns their JSON replies into
 * HomeEntry objects. The request methods only send, passing results to the caller's callbacks. The
 * parsers take the response text and report through IParserBinnerListener or
 * IMessageRequestListener. Both parsers treat a code other than 0 as an error and read the same
 * five fields from each item in data. Every listener call is skipped when the listener is null.
 */
package com.velrorel.dsclassroom.ui.fragment.home.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velrorel.appframe.net.RequestClient;
import com.velrorel.appframe.net.callback.IError;
import com.velrorel.appframe.net.callback.IRequest;
import com.velrorel.appframe.net.callback.ISuccess;
import com.velrorel.dsclassroom.app.ApiHost;
import com.velrorel.dsclassroom.entry.BinnerBean;
import com.velrorel.dsclassroom.entry.HomeEntry;
import com.velrorel.dsclassroom.entry.ItemType;

import java.util.ArrayList;

/**
 * 首页轮播图与消息列表的请求和解析
 */
public class HomeDataParser {

    /**
     * Tagged with the string HomeFragment.onDestroy cancels.
     */
    public static void requestBinner(IRequest request, ISuccess success, IError error) {
        // This tag differs from the one used in requestMessagePage, so the two requests can be
        // told apart by tag.
        RequestClient.Builder()
                .url(ApiHost.BINNER_REQUEST)
                .tag("http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/checkbanner1")
                .addOnRequest(request)
                .addOnSuccess(success)
                .addOnError(error)
                .build()
                .post();
    }

    /**
     * page is 1-based.
     */
    public static void requestMessagePage(IRequest request, ISuccess success, IError error, int page) {
        // PAGENO is sent as decimal text: page 2 becomes "2".
        RequestClient.Builder()
                .url(ApiHost.MESSAGE_LIST_REQUEST)
                .tag("http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/checkbanner3")
                .addParams("PAGENO", String.valueOf(page))
                .addOnRequest(request)
                .addOnSuccess(success)
                .addOnError(error)
                .build()
                .post();
    }

    /**
     * Counts are passed on as text, as WebDetailFragment parses them back with Integer.parseInt.
     */
    public static void homeBinnerParser(String response, IParserBinnerListener listener) {
        // Created before the code check, so the error path also hands over an entry, with an empty
        // binnerList.
        HomeEntry entry = new HomeEntry(ItemType.BANNER);
        entry.binnerList = new ArrayList<>();
        JSONObject object = JSON.parseObject(response);
        // getIntValue reads a missing code as 0, so a reply without a code is parsed as a success.
        if (object.getIntValue("code") != 0) {
            if (listener != null) {
                listener.onBinnerError(entry);
            }
            // Returning here keeps onBinnerSuccess from also firing after an error.
            return;
        }
        JSONArray array = object.getJSONArray("data");
        // Items keep the server's order. An empty data array gives a success with an empty list.
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            BinnerBean bean = new BinnerBean();
            bean.id = item.getString("NUM_ID");
            bean.titleName = item.getString("TITLE");
            // The image name is appended to the fixed base: for IMGNAME "a.jpg" the URL is
            // BINNER_IMAGE_BASE followed by "a.jpg".
            bean.iconUrl = ApiHost.BINNER_IMAGE_BASE + item.getString("IMGNAME");
            // getIntValue reads a missing or null COUNT as 0, so zanCount becomes "0". A COUNT of
            // 12 becomes "12".
            bean.zanCount = String.valueOf(item.getIntValue("COUNT"));
            bean.fabuCount = String.valueOf(item.getIntValue("TALK_NUMBER"));
            entry.binnerList.add(bean);
        }
        if (listener != null) {
            listener.onBinnerSuccess(entry);
        }
    }

    public static void homeMessageParser(String response, IMessageRequestListener listener) {
        JSONObject object = JSON.parseObject(response);
        if (object.getIntValue("code") != 0) {
            if (listener != null) {
                listener.onMessageRequestError();
            }
            return;
        }
        // Each call returns a new list holding only this page's items, so joining pages is left to
        // the listener.
        ArrayList<HomeEntry> list = new ArrayList<>();
        JSONArray array = object.getJSONArray("data");
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            // Message rows fill HomeEntry directly, with the same field mapping as the banner
            // beans above.
            HomeEntry entry = new HomeEntry(ItemType.MESSAGE);
            entry.id = item.getString("NUM_ID");
            entry.titleName = item.getString("TITLE");
            entry.iconUrl = ApiHost.BINNER_IMAGE_BASE + item.getString("IMGNAME");
            entry.zanCount = String.valueOf(item.getIntValue("COUNT"));
            entry.fabuCount = String.valueOf(item.getIntValue("TALK_NUMBER"));
            list.add(entry);
        }
        if (listener != null) {
            // totalPage is passed as the page count. If it is missing, it reads as 0.
            listener.onMessageRequestSuccess(list, object.getIntValue("totalPage"));
        }
    }
}
