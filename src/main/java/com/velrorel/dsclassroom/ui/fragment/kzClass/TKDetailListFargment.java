/*
 * Shows the child entries of one question-bank node as a list. On binding, it posts the node's id,
 * passes the response to KzTiKuParser, and fills the adapter from the parsed chapter list. Tapping
 * a row opens a two-button dialog. The first button opens DaTiFragment in practice mode. The
 * second first requests that chapter's wrong-answer list and opens DaTiFragment in review mode
 * only when the parsed list is non-empty. Both requests report back to this same object, so
 * REQUEST_TAG, set just before each post, decides which parser or error path runs, and onDestroy
 * cancels both tags.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrorel.appframe.net.RequestClient;
import com.velrorel.appframe.net.callback.IError;
import com.velrorel.appframe.net.callback.IRequest;
import com.velrorel.appframe.net.callback.ISuccess;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.appframe.utils.ToastShow;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.adapter.TiKuDetailListAdapter;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;
import com.velrorel.dsclassroom.entry.CumlumsTkBean;
import com.velrorel.dsclassroom.entry.DaTiBean;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.ICumlumsTkListListener;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.IDaTiParserListListener;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.KzTiKuParser;
import com.velrorel.dsclassroom.ui.view.BaseItemDecoration;
import com.velrorel.dsclassroom.ui.view.dialog.BtDialog;
import com.velrorel.dsclassroom.ui.view.dialog.LoadingDialog;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class TKDetailListFargment extends BaseFragment implements IError,ISuccess,IRequest, ICumlumsTkListListener,IDaTiParserListListener{
    private static final String TUKU_CUMLUMS_TK_URL = "http://api.example:8082/shopweb/a/daishuketang/AppTiKuController/findTitleChildren";
    private static final String CUOTI_LIST_URL = "http://api.example:8082/shopweb/a/daishuketang/AppTiKuController/findQuestionErrororder";

    @BindView(R.id.kz_ti_tu_detail_rlv)
    RecyclerView mRlvTk;
    @BindView(R.id.tk_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.kz_ti_tu_detail_tv)
    TextView mTvError;
    /**
     * Holds the URL of the most recently started request; onSuccess and onError switch on it, so a
     * response is always treated as belonging to whichever request was posted last.
     */
    private String REQUEST_TAG;
    TiKuDetailListAdapter mAdapter;
    private String mCurrentId;
    /**
     * Shared with the adapter and refilled in place rather than replaced, so notifyDataSetChanged
     * alone is enough to show new rows.
     */
    private ArrayList<CumlumsTkBean> mListData;
    LoadingDialog mLoadingDialog;
    /**
     * Row index saved when the wrong-answer request starts and read again in onDatiParserSuccess
     * to pick the chapter; stays 0 until a row's second button is pressed.
     */
    private int mPosition = 0;

    @Override
    public Object setLayout() {
        return R.layout.fragment_tuku_detail_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mListData = new ArrayList<>();
        Bundle bundle = getArguments();
        // Relies on the caller having set arguments with these keys; with no arguments the bundle
        // is null and this line throws.
        mCurrentId = bundle.getString("current_ID");
        mTvBarTitle.setText(bundle.getString("current_name"));
        // Set before posting so the response takes the chapter-list branch in onSuccess or
        // onError.
        REQUEST_TAG = TUKU_CUMLUMS_TK_URL;
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.showDialog();

        RequestClient.Builder().url(TUKU_CUMLUMS_TK_URL)
                .addParams("CURR_ID", mCurrentId)
                .tag(REQUEST_TAG).addOnSuccess(this)
                .addOnRequest(this).addOnError(this).build().post();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        mRlvTk.setLayoutManager(layoutManager);
        mAdapter = new TiKuDetailListAdapter(R.layout.item_tiku_detail_list,mListData);
        mRlvTk.setAdapter(mAdapter);
        // Draws a light grey divider of size 2 between rows.
        mRlvTk.addItemDecoration(new BaseItemDecoration(Color.parseColor("#e7e7e7"), 2));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final BtDialog btDialog = new BtDialog(getContext());
                btDialog.setDialogText("练习题","错题本");
                btDialog.show();
                btDialog.setOnBtClickListener(new BtDialog.OnBtClickListener() {
                    @Override
                    public void ok() {
                        // The row index is captured at click time, and the bean is looked up only
                        // when the button is pressed.
                        CumlumsTkBean bean = mListData.get(position);
                        Bundle bundle = new Bundle();
                        // true marks the practice path; the wrong-answer path in
                        // onDatiParserSuccess passes false with the same zhangjieId key.
                        bundle.putBoolean("type",true);
                        bundle.putString("zhangjieId",bean.getZhangjieId());
                        DaTiFragment daTiFragment = new DaTiFragment();
                        daTiFragment.setArguments(bundle);
                        btDialog.dismiss();
                        start(daTiFragment);
                    }
                    @Override
                    public void cancel() {
                        btDialog.dismiss();
                        // Remembered because the wrong-answer result arrives asynchronously and
                        // must still know which row started it.
                        mPosition = position;
                        mLoadingDialog.showDialog();
                        CumlumsTkBean bean = mListData.get(position);
                        cuotiRequest(bean.getZhangjieId());
                    }
                });
            }
        });
    }

    private void cuotiRequest(String titleId)
    {
        // The request needs an ID card number, taken from the first stored UserBean row. With no
        // stored user, or a null chapter id, the loading dialog is closed and a toast is shown
        // instead of posting.
        List<UserBean> list = DatabaseManager.getInstance().getDaoSession().getUserBeanDao().queryBuilder().list();
        if (list==null || list.size()==0)
        {
            mLoadingDialog.hideDialog();
            ToastShow.showText("数据异常");
            return;
        }
        if (titleId==null)
        {
            mLoadingDialog.hideDialog();
            ToastShow.showText("数据异常");
            return;
        }
        // Switches routing to the wrong-answer branch before this request is posted.
        REQUEST_TAG = CUOTI_LIST_URL;

        RequestClient.Builder().url(CUOTI_LIST_URL).tag(CUOTI_LIST_URL)
                .addParams("TITLE_ID",titleId)
                .addParams("ID_CARD",list.get(0).getId_card())
                .addOnSuccess(this)
                .addOnError(this)
                .addOnRequest(this)
                .build().post();
    }

    @OnClick(R.id.tiku_list_back)
    @SuppressWarnings("unused")
    public void onViewClicked() {
        pop();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // A chapter-list failure hides the loader and reveals the error text view, while a
        // wrong-answer failure only shows a toast.
        switch (REQUEST_TAG)
        {
            case TUKU_CUMLUMS_TK_URL:
                // Switches to the main thread before touching views, since this callback may
                // arrive off it.
                getProxyAcctivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingDialog.hideDialog();
                        mTvError.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case CUOTI_LIST_URL:
                mLoadingDialog.hideDialog();
                ToastShow.showText("没有错题啊!");
                break;
        }
    }

    @Override
    public void onSuccess(String result) {
        // Each branch hands the raw result to a parser that reports back through the matching
        // listener methods below.
        switch (REQUEST_TAG)
        {
            case TUKU_CUMLUMS_TK_URL:
                KzTiKuParser.parserCumlumsTKList(result,this);
                break;
            case CUOTI_LIST_URL:
                KzTiKuParser.parserCuoTi(result,this);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both tags are cancelled because either request may still be pending when the fragment is
        // destroyed.
        OkGo.getInstance().cancelTag(TUKU_CUMLUMS_TK_URL);
        OkGo.getInstance().cancelTag(CUOTI_LIST_URL);
    }
    @Override
    public void onChapterListSuccess(final ArrayList<CumlumsTkBean> data) {
        // Replaces rather than appends, so a repeated result does not duplicate rows.
        mListData.clear();
        mListData.addAll(data);
        mLoadingDialog.hideDialog();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChapterListFailed() {
        getProxyAcctivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingDialog.hideDialog();
                mTvError.setVisibility(View.VISIBLE);
            }
        });
    }
   @Override
    public void onDatiParserSuccess(final ArrayList<DaTiBean> list) {

        mLoadingDialog.hideDialog();
        // A null or empty list counts as having no wrong answers, so the user gets a toast and no
        // navigation happens.
        if (list==null || list.size()==0)
        {
            ToastShow.showText("没有错题哦");
            return;
        }
        getProxyAcctivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mPosition indexes mListData as it stood when the wrong-answer request started.
                CumlumsTkBean bean = mListData.get(mPosition);
                Bundle bundle = new Bundle();
                bundle.putString("zhangjieId",bean.getZhangjieId());
                bundle.putBoolean("type",false);
                DaTiFragment daTiFragment = new DaTiFragment();
                daTiFragment.setArguments(bundle);
                start(daTiFragment);
            }
        });
    }

    @Override
    public void onDatiParserFailed() {
        mLoadingDialog.hideDialog();
        ToastShow.showText("没有错题哦");
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }
}
