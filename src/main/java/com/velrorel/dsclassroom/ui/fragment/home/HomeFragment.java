/*
 * Shows a home list built from a banner entry, a topic row and pages of message entries, loaded
 * through HomeDataParser and refreshed or extended by an EasyRefreshLayout. Loading runs in a
 * fixed order. The banner request goes first, and its success adds the banner and topic rows and
 * posts SUCCESS_BINNER, whose handler then asks for message page REFRESH_COUNT. REQUEST_TAG
 * records which request is in flight, so onSuccess and onError can send each response to the
 * banner or page parser. View changes are posted to mHandler as message codes, and an EventBus
 * string updates the counts of the last opened article row.
 */
package com.velrorel.dsclassroom.ui.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrorel.appframe.net.callback.IError;
import com.velrorel.appframe.net.callback.IRequest;
import com.velrorel.appframe.net.callback.ISuccess;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.appframe.utils.image.ImageLoaderUtil;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.adapter.MultipleRecyclerAdapter;
import com.velrorel.dsclassroom.entry.BinnerBean;
import com.velrorel.dsclassroom.entry.HomeEntry;
import com.velrorel.dsclassroom.entry.ItemType;
import com.velrorel.dsclassroom.ui.fragment.home.data.HomeDataParser;
import com.velrorel.dsclassroom.ui.fragment.home.data.IMessageRequestListener;
import com.velrorel.dsclassroom.ui.fragment.home.data.IParserBinnerListener;
import com.velrorel.dsclassroom.ui.fragment.web.WebDetailFragment;
import com.velrorel.dsclassroom.ui.view.BaseItemDecoration;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements

        IRequest, ISuccess, IError, IParserBinnerListener, IMessageRequestListener {

    /**
     * HomeFragment_ViewBinding assigns these from the layout ids, so they stay null until binding
     * has run.
     */
    @BindView (R.id.home_rlv) RecyclerView mRecyclerView = null;
    @BindView (R.id.home_rl_loading) RelativeLayout mRlLoading = null;
    @BindView (R.id.home_easy_layout) EasyRefreshLayout mEasyLayout = null;
    @BindView (R.id.home_tv_nothing) TextView mTvNothing;

    private MultipleRecyclerAdapter mAdapter = null;

    /**
     * Backing list shared with mAdapter. Once addBinnerData has run, index 0 is the banner entry
     * and index 1 the topic row, and message entries follow. It is created in onBindView.
     */
    List<HomeEntry> mListData = null;

    /**
     * Total page count from the last successful page response. It starts at 0, so a load-more
     * before the first page arrives finds 1 >= 0 and shows no more data.
     */
    private int PAGE_COUNT = 0;
    /**
     * Position of the last opened article, read by upMessage. It is only set by clicks at position
     * 2 or above and reset by banner clicks, so 0 means no row to update.
     */
    private int ITEM_MESSAGE_POSITION = 0;

    /**
     * 1-based number of the last requested message page. A failed page request steps it back, so
     * that page is asked for again.
     */
    private int REFRESH_COUNT = 1;

    /**
     * True after a pull-to-refresh, so the next page success drops old message rows but keeps the
     * two leading rows; load-more sets it false so pages append.
     */
    private boolean isReFresh = false;

    /**
     * Tag of the request started last, matched by onSuccess and onError; each new request
     * overwrites it.
     */
    private String REQUEST_TAG;

    /**
     * Codes handled by mHandler; each one changes view visibility or starts the next request on
     * the handler's thread.
     */
    private final int HIDE_DIALOG  =  1 ;
    private final int SHOW_DIALOG = 2;
    private final int NOTHING = 3;
    private final int HIDE_LOAD_MORE = 4;
    private final int SUCCESS_BINNER = 5;
    private final int ERROR_BINNER = 6;
    private final int SUCCESS_MESSAGE = 7;
    private final int ERROR_MESSAGE = 8;

    /**
     * Built with the looper of the thread that creates the fragment; callbacks post codes here
     * instead of changing views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_DIALOG:
                    mRlLoading.setVisibility(View.GONE);
                    break;
                case NOTHING:
                    mTvNothing.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    break;
                case  HIDE_LOAD_MORE:
                    mEasyLayout.loadMoreComplete();
                    break;
                case  SUCCESS_BINNER:
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mTvNothing.setVisibility(View.GONE);
                    // The banner step has finished, so message page REFRESH_COUNT is requested
                    // next.
                    request();
                    break;
                case ERROR_BINNER:
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    mTvNothing.setVisibility(View.VISIBLE);
                    // Removes the banner and topic rows that onBinnerError has just added, so only
                    // the empty text shows.
                    mListData.clear();
                    mAdapter.notifyDataSetChanged();
                    break;
                case SUCCESS_MESSAGE:
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mTvNothing.setVisibility(View.GONE);
                    break;
                default:break;
            }
        }
    };

    /**
     * Runs on the main thread for each posted String. The first comma-separated value goes to
     * fabuCount and the second to zanCount, so "3,10" sets fabuCount 3 and zanCount 10 on the
     * remembered row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upMessage(String ids) {
        // No article row to update: none opened yet, or a banner page opened last.
        if(ITEM_MESSAGE_POSITION == 0) return;
        String[] strings = ids.split(",");
        mListData.get(ITEM_MESSAGE_POSITION).zanCount = strings[1];
        mListData.get(ITEM_MESSAGE_POSITION).fabuCount = strings[0];
        mAdapter.notifyItemChanged(ITEM_MESSAGE_POSITION);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroy, so upMessage only receives events while
        // the fragment lives.
        EventBus.getDefault().register(this);
        mListData = new ArrayList<>();
        // The loading overlay stays visible until a HIDE_DIALOG message arrives.
        mRlLoading.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built on mListData itself, so every later notify call reflects changes
        // made to that list.
        mAdapter = MultipleRecyclerAdapter.create(mListData, getContext());
        mRecyclerView.addItemDecoration(new BaseItemDecoration(Color.parseColor("#e7e7e7"), ConvertUtils.dp2px(3)));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the first two items are the banner and its decoration
                if (position >= 2) {
                    WebDetailFragment webDetailFragment = new WebDetailFragment();
                    Bundle bundle = new Bundle();
                    // position indexes mListData directly because the adapter shows that list.
                    HomeEntry entry = mListData.get(position);
                    bundle.putString("title", entry.titleName);
                    bundle.putString("id", entry.id);
                    // Remembered so the next upMessage event updates this row's counts.
                    ITEM_MESSAGE_POSITION = position;
                    bundle.putString("zan", entry.zanCount);
                    bundle.putString("pinglun", entry.fabuCount);
                    webDetailFragment.setArguments(bundle);
                    getParentDelegate().start(webDetailFragment);
                }
            }
        });

        easyLayoutUpData();

        mAdapter.setBinnerClickListener(new MultipleRecyclerAdapter.OnBinnerItemClickListener() {
            @Override
            public void onBinnerItemClick(int position) {
                if(mListData == null || mListData.size() <=0 ) return;
                WebDetailFragment webDetailFragment = new WebDetailFragment();
                Bundle bundle = new Bundle();
                // Banner items are held in the binnerList of the entry at index 0, and position
                // indexes that inner list.
                List<BinnerBean> binnerBeanList = mListData.get(0).binnerList;
                bundle.putString("title", binnerBeanList.get(position).titleName);
                bundle.putString("id", binnerBeanList.get(position).id);
                bundle.putString("zan", binnerBeanList.get(position).zanCount);
                bundle.putString("pinglun", binnerBeanList.get(position).fabuCount);
                ITEM_MESSAGE_POSITION = 0;
                webDetailFragment.setArguments(bundle);
                getParentDelegate().start(webDetailFragment);
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the load chain with the banner request; the first message page follows from
        // SUCCESS_BINNER.
        requestBinner();
    }

    private void requestBinner() {
        // Set before the call so the response is routed to the banner parser.
        REQUEST_TAG = "http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/checkbanner1";
        // The fragment is passed as the request, success and error callback.
        HomeDataParser.requestBinner(this, this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The image loader follows the fragment lifecycle: started on resume, stopped in onStop
        // and destroyed in onDestroy.
        ImageLoaderUtil.getInstance(getContext()).onLoadStart();
    }

    private void easyLayoutUpData() {
        mEasyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                isReFresh = false;
                // With PAGE_COUNT 3, two load-mores ask for pages 2 and 3. A third finds 3 >= 3,
                // shows no more data and closes the footer one second later.
                if(REFRESH_COUNT >= PAGE_COUNT) {
                    mEasyLayout.loadNothing();
                    // Removing any pending HIDE_LOAD_MORE first keeps only one delayed close in
                    // the queue.
                    mHandler.removeMessages(HIDE_LOAD_MORE);
                    mHandler.sendEmptyMessageDelayed(HIDE_LOAD_MORE, 1000);
                    return;
                }
                REFRESH_COUNT += 1;
                request();
            }

            @Override
            public void onRefreshing() {
                // Refresh starts again at page 1 with an empty list. requestBinner rebuilds the
                // two leading rows and then reloads page 1.
                REFRESH_COUNT = 1;
                isReFresh = true;
                mListData.clear();
                mAdapter.notifyDataSetChanged();
                requestBinner();
            }
        });
    }

    private void request() {
        // Set before the call so the response goes to the page parser.
        REQUEST_TAG = "http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/checkbanner3";
        HomeDataParser.requestMessagePage(this, this, this, REFRESH_COUNT);
    }

    @Override
    public void onStop() {
        super.onStop();
        ImageLoaderUtil.getInstance(getContext()).onLoadStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mHandler != null) {
            // Drops pending messages so no queued view change runs after the fragment is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        EventBus.getDefault().unregister(this);
        // Cancels any banner or page request still in flight, by the tags those requests use.
        OkGo.getInstance().cancelTag("http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/checkbanner1");
        OkGo.getInstance().cancelTag("http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/checkbanner3");
        ImageLoaderUtil.getInstance(getContext()).onLoadDestroy();
    }

    @Override
    public void onError(int code, String errorMsg) {
        // A banner failure leaves nothing to show, so the empty text appears. A page failure is
        // handled as a page the server refused.
        switch (REQUEST_TAG) {
            case "http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/checkbanner1":
                mHandler.sendEmptyMessage(HIDE_DIALOG);
                mHandler.sendEmptyMessage(NOTHING);
                break;
            case "http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/checkbanner3":
                onMessageRequestError();
                break;
            default:break;
        }
        // Ends the pull-to-refresh indicator for both kinds of failure.
        mEasyLayout.refreshComplete();
    }

    @Override
    public void onSuccess(String respond) {
        switch (REQUEST_TAG) {
            case "http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/checkbanner1":
                // The parser receives the raw response together with this fragment as its
                // listener.
                HomeDataParser.homeBinnerParser(respond, this);
                break;
            case "http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/checkbanner3":
                HomeDataParser.homeMessageParser(respond, this);
                break;
            default:break;
        }
    }

    @Override
    public void onBinnerSuccess(HomeEntry entry) {
        addBinnerData(entry);
        REQUEST_TAG = "http://edu.example:8082/shopweb/a/daishuketang/AppLoginController/checkbanner3";
        mHandler.sendEmptyMessage(SUCCESS_BINNER);

    }

    @Override
    public void onBinnerError(HomeEntry entry) {
        // On error the entry from the parser and a topic row are still added, and the queued
        // ERROR_BINNER then clears them.
        addBinnerData(entry);
        mEasyLayout.refreshComplete();
        mHandler.sendEmptyMessage(HIDE_DIALOG);
        mHandler.sendEmptyMessage(ERROR_BINNER);
    }

    /**
     * Appends the given entry and a new TOPIC entry. These are the two leading rows that item
     * clicks skip and a refresh keeps.
     */
    private void addBinnerData(HomeEntry entry) {
        mListData.add(entry);
        // topic item placed right after the banner
        entry = new HomeEntry(ItemType.TOPIC);
        mListData.add(entry);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageRequestSuccess(ArrayList<HomeEntry> list, int pageCount) {
        // On refresh only the first two rows survive before the new page is appended. For example,
        // 2 leading rows and 20 old messages shrink to 2, then grow by the size of the new page.
        if(isReFresh) {
            HomeEntry entry = mListData.get(0);
            HomeEntry entryDecoration = mListData.get(1);
            mListData.clear();
            mListData.add(entry);
            mListData.add(entryDecoration);
            mEasyLayout.refreshComplete();
        }
        mHandler.sendEmptyMessage(SUCCESS_MESSAGE);
        mHandler.sendEmptyMessage(HIDE_DIALOG);
        mListData.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Saved for onLoadMore, which stops once REFRESH_COUNT reaches this value.
        PAGE_COUNT = pageCount;
        mEasyLayout.loadMoreComplete();
    }

    @Override
    public void onMessageRequestError() {
        // If page 3 fails, REFRESH_COUNT goes back to 2, and the next load-more asks for page 3
        // again.
        REFRESH_COUNT -= 1;
        mEasyLayout.refreshComplete();
        mHandler.sendEmptyMessage(ERROR_MESSAGE);
        mHandler.sendEmptyMessage(HIDE_DIALOG);
        mEasyLayout.loadMoreFail();
    }

    /**
     * No action is taken when a request starts or ends; the loading state is driven by handler
     * messages instead.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
}
