/*
 * Shows a web page for one item in a WebView built at runtime, with a paged list of PinglunBean
 * rows under it, a form to post a new row and a zan toggle. The arguments bundle supplies the
 * title, id and starting zan and pinglun counts. Each network request is given a RequestAnswer,
 * which writes its tag into the shared REQUEST_TAG field and then calls this fragment's onSuccess
 * or onError, both of which switch on that field. Count text changes go through mHandler, and
 * closing the view posts both counts on EventBus. onDestroy tears down the WebView, cancels the
 * three request tags and drops pending handler messages.
 */
package com.velrorel.dsclassroom.ui.fragment.web;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.velrorel.appframe.net.RequestClient;
import com.velrorel.appframe.net.callback.IError;
import com.velrorel.appframe.net.callback.ISuccess;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.appframe.utils.ToastShow;
import com.velrorel.appframe.utils.timer.TimeUtils;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.adapter.PinglunAdapter;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;
import com.velrorel.dsclassroom.entry.PinglunBean;
import com.velrorel.dsclassroom.ui.fragment.web.data.IPinglunListListener;
import com.velrorel.dsclassroom.ui.fragment.web.data.WebDataParser;
import com.velrorel.dsclassroom.ui.view.BaseItemDecoration;
import com.velrorel.dsclassroom.ui.view.FullyLinearLayoutManager2;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WebDetailFragment extends BaseFragment implements ISuccess, IError, IPinglunListListener {


    @BindView(R.id.web_message_back)
    ImageView                   mBack;
    @BindView(R.id.wed_fl)
    FrameLayout                 mFlWeb;
    @BindView(R.id.web_tv_title)
    TextView                    mTvTitle;
    @BindView(R.id.web_message_edt_message)
    EditText                    mEdtEdtNow;
    @BindView(R.id.web_message_tv_fabu)
    TextView                    mTvFabu;
    @BindView(R.id.web_message_tv_fabu_cancel)
    TextView                    mTvFabuCancel;
    @BindView(R.id.web_message_message_fabu)
    LinearLayout                mLLEdtNow;
    @BindView(R.id.web_pinglun)
    TextView                    mTvPinglun;
    @BindView(R.id.web_zan)
    TextView                    mTvZan;
    @BindView(R.id.ll_zan)
    LinearLayout                mLLZan;
    @BindView(R.id.test_rl)
    RecyclerView                mRlvPinglun;
    private PinglunAdapter      mAdapter;
    private ArrayList<PinglunBean> mListData;

    /**
     * Starts from the bundle's "zan" value. A click changes it before the server answers, and
     * onError undoes that change.
     */
    private           int     mZanCount           = 0;
    private int mPinglunCount = 0;
    /**
     * Holds "null" until onBindView replaces it with the bundle's id. It is sent as NUM_ID in
     * every request and appended to the page address.
     */
    private           String  mId                 = "null";
    /**
     * Flipped by each zan click before the request goes out, so true means the latest click added
     * one.
     */
    private           boolean isZan               = false;
    public final      int     UP_UI_ZAN_COUNT     = 0;
    public final      int     UP_UI_PINGLUN_COUNT = 1;
    WebView     mWebView;
    WebSettings webSettings;
    private String mUrl;
    /**
     * Paging state: mCurrentPage is the next page to ask for, and getFirstPingLun sends nothing
     * once it passes mTotalPage.
     */
    private int mTotalPage = 1;

    private int  mCurrentPage = 1;
    /**
     * Read by the onSuccess and onError switches to pick the case. It is written both when a
     * request is sent and by RequestAnswer just before it forwards an answer.
     */
    private String REQUEST_TAG;
    /**
     * Keeps the text that was sent, so the row added on success shows it even though the edit box
     * may have changed since.
     */
    private String mFabuContent;

    @Override
    public void onDestroyView() {
        // Posts both counts as one string, pinglun first, for example "5,12" for 5 rows and 12
        // zans. This is posted before the views are released.
        EventBus.getDefault().post(mPinglunCount+","+mZanCount);
        super.onDestroyView();
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so
     * handleMessage runs there and can touch the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UP_UI_ZAN_COUNT:
                    // By now isZan already holds the state set by the click, so true means an add
                    // succeeded. Either way the label shows the current mZanCount.
                    if (!isZan) {
                        ToastShow.showText("取消点赞");
                        mTvZan.setText(mZanCount + "");
                    } else if (isZan) {
                        ToastShow.showText("点赞成功");
                        mTvZan.setText(mZanCount + "");
                    }

                    break;
                case UP_UI_PINGLUN_COUNT:
                    mTvPinglun.setText(mPinglunCount + "");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public Object setLayout() {
        return R.layout.fragment_web_message;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        mTvTitle.setText(title);
        mId = bundle.getString("id");
        // Integer.parseInt throws NumberFormatException if "zan" or "pinglun" is missing or not a
        // whole number.
        mZanCount = Integer.parseInt(bundle.getString("zan"));
        mPinglunCount = Integer.parseInt(bundle.getString("pinglun"));
        mTvZan.setText("" + mZanCount);
        mTvPinglun.setText("" + mPinglunCount);
        mEdtEdtNow.setText("");
        // The page address carries mId as its num_id query value.
        mUrl = "http://server.example:8082/shopweb/static/app/html/banner1.html?num_id=" + mId;
        mListData = new ArrayList<>();
        mAdapter = new PinglunAdapter(R.layout.item_pinglun, mListData);
        FullyLinearLayoutManager2 layoutManager = new FullyLinearLayoutManager2(getContext());
        mRlvPinglun.setLayoutManager(layoutManager);
        mRlvPinglun.setAdapter(mAdapter);
        mRlvPinglun.addItemDecoration(new BaseItemDecoration(Color.parseColor("#e7e7e7"), 2));
        initWebView();
    }

    private void initWebView() {
        // The WebView is created in code and added to mFlWeb, so onDestroy can later detach and
        // destroy it.
        mWebView = new WebView(getContext());
        mFlWeb.addView(mWebView);
        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport plus overview mode lays the page out at its own viewport width and then
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        // Uses a cached copy even if it is stale, and goes to the network only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.loadUrl(mUrl);

    }

    private void getFirstPingLun() {
        // Example: after a reply with totalPage 1 and currentPage 1, mCurrentPage becomes 2, which
        // is greater than 1, so no further page is requested.
        if (mCurrentPage > mTotalPage)
            return;
        REQUEST_TAG = "http://server.example:8082/shopweb/a/classroom/AppLoginController/TalkList";
        // Posts NUM_ID and PAGENO. On success the reply goes to WebDataParser.getPinglunList,
        // which calls back onPinglunListSuccess or onPinglunListError.
        RequestClient.Builder().url("http://server.example:8082/shopweb/a/classroom/AppLoginController/TalkList")
                .tag("http://server.example:8082/shopweb/a/classroom/AppLoginController/TalkList")
                .addParams("NUM_ID", mId)
                .addParams("PAGENO", String.valueOf(mCurrentPage))
                .addOnError(new RequestAnswer(REQUEST_TAG))
                .addOnSuccess(new RequestAnswer(REQUEST_TAG))
                .build().post();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs after onBindView, so mId is already set when the first page is requested.
        getFirstPingLun();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView together with the fragment.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.stopLoading();
        if (mWebView != null) {
            // Loads an empty page and clears history before detaching the view from mFlWeb,
            // because destroy is called only once it has no parent.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
        }
        mWebView = null;
        // Cancels any request still pending under these tags. Answers that arrive anyway are
        // dropped by RequestAnswer once the fragment is detached.
        OkGo.getInstance().cancelTag("http://server.example:8082/shopweb/a/classroom/AppLoginController/save_talk");
        OkGo.getInstance().cancelTag("http://server.example:8082/shopweb/a/classroom/AppLoginController/guanggao_update");
        OkGo.getInstance().cancelTag("http://server.example:8082/shopweb/a/classroom/AppLoginController/TalkList");
        // Drops queued UP_UI messages, so handleMessage cannot run against views that are gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.web_message_back, R.id.web_pinglun, R.id.web_message_tv_fabu_cancel, R.id.web_message_message_fabu, R.id.web_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.web_message_back:
                pop();
                break;
            case R.id.web_pinglun:
                // Swaps the zan bar for the input bar and opens the keyboard. Cancel does the
                // reverse and also clears the text.
                mLLZan.setVisibility(View.GONE);
                KeyboardUtils.showSoftInput(mEdtEdtNow);
                mLLEdtNow.setVisibility(View.VISIBLE);
                break;
            case R.id.web_message_tv_fabu_cancel:
                KeyboardUtils.hideSoftInput(mEdtEdtNow);
                mEdtEdtNow.setText("");
                mLLZan.setVisibility(View.VISIBLE);
                mLLEdtNow.setVisibility(View.GONE);
                break;
            // Sends CONTENT with the current count as TALK_NUMBER, plus the id card and phone of
            // the first stored UserBean. It needs at least one stored user, because get(0) throws
            // on an empty list.
            case R.id.web_message_message_fabu:
                KeyboardUtils.hideSoftInput(mEdtEdtNow);
                REQUEST_TAG = "http://server.example:8082/shopweb/a/classroom/AppLoginController/save_talk";
                String content = mEdtEdtNow.getText().toString();
                mFabuContent = content;
                UserBean user = DatabaseManager.getInstance().getDaoSession().getUserBeanDao().queryBuilder().list().get(0);
                RequestClient.Builder().tag("http://server.example:8082/shopweb/a/classroom/AppLoginController/save_talk")
                        .url("http://server.example:8082/shopweb/a/classroom/AppLoginController/save_talk")
                        .addOnSuccess(new RequestAnswer(REQUEST_TAG))
                        .addOnError(new RequestAnswer(REQUEST_TAG))
                        .addParams("NUM_ID", mId)
                        .addParams("CONTENT", content)
                        .addParams("TALK_NUMBER", String.valueOf(mPinglunCount))
                        .addParams("ID_CARD", user.getId_card())
                        .addParams("PHONE", user.getPhone())
                        .build()
                        .post();
                break;
            case R.id.web_zan:
                // The count is changed before sending. Example: with 10 and isZan false, the count
                // becomes 11, isZan becomes true and COUNT=11 is sent. If the request fails,
                // onError brings it back to 10 and false.
                if (!isZan) {
                    mZanCount++;
                    isZan = true;
                } else if (isZan) {
                    mZanCount--;
                    isZan = false;
                }
                REQUEST_TAG = "http://server.example:8082/shopweb/a/classroom/AppLoginController/guanggao_update";
                RequestClient.Builder().addParams("COUNT", String.valueOf(mZanCount))
                        .addParams("NUM_ID", mId)
                        .url("http://server.example:8082/shopweb/a/classroom/AppLoginController/guanggao_update")
                        .tag("http://server.example:8082/shopweb/a/classroom/AppLoginController/guanggao_update")
                        .addOnSuccess(new RequestAnswer(REQUEST_TAG))
                        .addOnError(new RequestAnswer(REQUEST_TAG))
                        .build().post();
                break;
            default:
                break;
        }
    }


    @Override
    public void onError(int code, String msg) {
        Log.e("zjy1", "errorrrrrrr");
        // Only the zan request has a case here, so a failed post or page load does nothing in this
        // method.
        switch (REQUEST_TAG) {
            case "http://server.example:8082/shopweb/a/classroom/AppLoginController/guanggao_update":
                // isZan still holds the click's result. False means the click removed one, so one
                // is added back, and then the flag is flipped to its state before the click.
                if (!isZan) {
                    mZanCount++;
                    ToastShow.showText("取消失败");
                } else if (isZan) {
                    mZanCount--;
                    ToastShow.showText("点赞失败");
                }
                isZan = !isZan;
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String response) {
        Log.e("zjy1", response);
        switch (REQUEST_TAG) {
            case "http://server.example:8082/shopweb/a/classroom/AppLoginController/TalkList":
                WebDataParser.getPinglunList(response, this);
                break;
            case "http://server.example:8082/shopweb/a/classroom/AppLoginController/save_talk":
                // Builds the new row locally from the stored user, the kept text and the current
                // time, so the list is not fetched again. The handler message then writes the same
                // count text again. Finally the input bar closes and the zan bar returns.
                mPinglunCount++;
                mTvPinglun.setText(String.valueOf(mPinglunCount));
                mEdtEdtNow.setText("");
                PinglunBean bean = new PinglunBean();
                UserBean user = DatabaseManager.getInstance().getDaoSession().getUserBeanDao().queryBuilder().list().get(0);
                bean.user = user.getUserName();
                bean.phone = user.getPhone();
                bean.contentText = mFabuContent;
                bean.time = TimeUtils.getNowYMD_HMS();
                mListData.add(bean);
                mAdapter.notifyDataSetChanged();
                mHandler.sendEmptyMessage(UP_UI_PINGLUN_COUNT);
                mLLEdtNow.setVisibility(View.GONE);
                mLLZan.setVisibility(View.VISIBLE);
                break;
            case "http://server.example:8082/shopweb/a/classroom/AppLoginController/guanggao_update":
                // The handler shows a toast chosen by isZan and writes mZanCount to the label.
                mHandler.sendEmptyMessage(UP_UI_ZAN_COUNT);
                break;

            default:
                break;
        }

    }


    @Override
    public void onPinglunListSuccess(ArrayList<PinglunBean> pinglunBeans, int totalPage, int currentPage) {
        mTotalPage = totalPage;
        // The next page is the one after the page that was returned. Example: for currentPage 2 of
        // 3, mCurrentPage becomes 3.
        mCurrentPage = currentPage + 1;
        mHandler.sendEmptyMessage(UP_UI_PINGLUN_COUNT);
        // New rows are appended after those already shown, including any rows posted locally.
        mListData.addAll(pinglunBeans);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Leaves the list and the paging state unchanged when a page fails to load.
     */
    @Override
    public void onPinglunListError() {

    }

    /**
     * Hands a request's answer on with REQUEST_TAG set to that request's tag, so that an answer
     * arriving after another request was sent still takes its own case. An answer that comes once
     * the page is closed is dropped, as the requests cancelled in onDestroy are.
     */
    private class RequestAnswer implements ISuccess, IError {
        private final String mTag;

        RequestAnswer(String tag) {
            mTag = tag;
        }

        @Override
        public void onSuccess(String response) {
            if (!isAdded()) {
                return;
            }
            REQUEST_TAG = mTag;
            WebDetailFragment.this.onSuccess(response);
        }

        @Override
        public void onError(int code, String msg) {
            if (!isAdded()) {
                return;
            }
            REQUEST_TAG = mTag;
            WebDetailFragment.this.onError(code, msg);
        }
    }
}
