/*
 * Shows the signed-in user's question bank as a tree, after two POST requests that run one after
 * the other. onBindView sends the first stored user's ID card to the CheckTiKu endpoint.
 * KzTiKuParser turns that reply into onHasPower, onNoPower or onPowerError, and each of these
 * posts a message to mHandler. On POWER_SUCCESS the handler calls requestTiKu with the class id it
 * received; that reply is parsed into tree items, which replace mListData in the adapter.
 * REQUEST_TAG remembers which request was started last so onSuccess can route the reply, and every
 * handler branch except POWER_SUCCESS closes the loading dialog opened in onBindView.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velrorel.appframe.net.RequestClient;
import com.velrorel.appframe.net.callback.IError;
import com.velrorel.appframe.net.callback.IRequest;
import com.velrorel.appframe.net.callback.ISuccess;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.appframe.utils.ToastShow;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.adapter.TreeMultipleAdapter;
import com.velrorel.dsclassroom.adapter.callback.TreeItemClickListener;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;
import com.velrorel.dsclassroom.entry.KTTypeEntry;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.IPowerListener;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.ITiKuCumlumsListener;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.KzTiKuParser;
import com.velrorel.dsclassroom.ui.view.dialog.LoadingDialog;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the network callbacks and both parser listeners itself, so both requests and both
 * parse results call back into this one object.
 */
public class KzTiKuFragment extends BaseFragment implements ISuccess, IError, IRequest, ITiKuCumlumsListener, IPowerListener {

    @BindView(R.id.tiku_back)
    ImageView mImBack;
    @BindView(R.id.kz_ti_tu_rlv)
    RecyclerView mRlvListView;
    @BindView(R.id.tiku_rl_loading)
    RelativeLayout mRlLoading;

    ArrayList<MultiItemEntity> mListData;
    TreeMultipleAdapter mAdapter;
    /**
     * Distinct message codes that mHandler switches on; the parser listener methods post them
     * instead of touching the UI directly.
     */
    private final int POWER_SUCCESS = 0X00001;//权限校验成功
    private final int POWER_ERROR = 0X00002;//权限校验异常
    private final int TIKU_SUCCESS = 0X00003;//题库获取成功
    private final int TIKU_ERROR = 0X00004;//题库获取失败
    private final int POWER_NO_POWER = 0X00005;//用户未报名
    /**
     * Set just before each post and read in onSuccess to choose a parser; only the latest request
     * is remembered, so the two requests must not overlap.
     */
    private String REQUEST_TAG;
    /**
     * Filled by onHasPower and sent as MAJOR_ID by requestTiKu.
     */
    private String mClassId;
    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the fragment, and the dialog and toasts are touched there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case POWER_SUCCESS:
                    // Chains into the second request; the dialog stays open until that request
                    // settles.
                    requestTiKu();
                    break;
                case POWER_ERROR:
                    ToastShow.showText("用户数据异常");
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    break;
                case TIKU_SUCCESS:
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    break;
                case TIKU_ERROR:
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    break;
                case POWER_NO_POWER:
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    ToastShow.showText("用户未报名");
                    break;

            }

        }

    };

    private LoadingDialog mLoadingDialog;

    private void requestTiKu() {
        // The tag is set before posting so that onSuccess passes this reply to parserTiku; the
        // request tag equals the URL so onDestroy can cancel it by that string.
        REQUEST_TAG = "http://edu.school.example:8082/shopweb/a/daishuketang/AppTiKuController/CheckMajor";
        RequestClient.Builder()
                .url("http://edu.school.example:8082/shopweb/a/daishuketang/AppTiKuController/CheckMajor")
                .tag("http://edu.school.example:8082/shopweb/a/daishuketang/AppTiKuController/CheckMajor")
                .addParams("MAJOR_ID", mClassId)
                .addOnError(this)
                .addOnSuccess(this)
                .addOnRequest(this)
                .build()
                .post();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_tuku;
    }


    @OnClick(R.id.tiku_back)
    public void onViewClicked() {
        pop();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under either endpoint's tag.
        OkGo.getInstance().cancelTag("http://edu.school.example:8082/shopweb/a/daishuketang/AppTiKuController/CheckTiKu");
        OkGo.getInstance().cancelTag("http://edu.school.example:8082/shopweb/a/daishuketang/AppTiKuController/CheckMajor");
    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {


        // Hides the inline loading layout; progress is shown with the dialog instead.
        mRlLoading.setVisibility(View.GONE);
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.show();
        // Reads every stored user, but only the first one's ID card is sent.
        List<UserBean> list = DatabaseManager
                .getInstance()
                .getDaoSession()
                .getUserBeanDao()
                .queryBuilder()
                .list();
        // With no stored user, no request is made and the dialog closes at once, leaving the list
        // empty.
        if (list != null && list.size() > 0) {
            REQUEST_TAG = "http://edu.school.example:8082/shopweb/a/daishuketang/AppTiKuController/CheckTiKu";
            RequestClient.Builder()
                    .url("http://edu.school.example:8082/shopweb/a/daishuketang/AppTiKuController/CheckTiKu")
                    .tag("http://edu.school.example:8082/shopweb/a/daishuketang/AppTiKuController/CheckTiKu")
                    .addParams("ID_CARD", list.get(0).getId_card())
                    .addOnSuccess(this)
                    .addOnError(this)
                    .addOnRequest(this)
                    .build()
                    .post();


        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The adapter keeps this same list instance, which onGetCumlumsListSuccess later refills
        // in place; expandAll here runs on an empty list.
        mListData = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        mRlvListView.setLayoutManager(manager);

        mAdapter = new TreeMultipleAdapter(mListData);
        mRlvListView.setAdapter(mAdapter);
        mAdapter.expandAll();

        // Tapping a tree entry opens the detail list, passing the entry's id and name under
        // "current_ID" and "current_name".
        mAdapter.setOnTreeItemClickListener(new TreeItemClickListener() {
            @Override
            public void onTreeItemClick(KTTypeEntry entry) {
                TKDetailListFargment fragment = new TKDetailListFargment();
                Bundle bundle = new Bundle();
                bundle.putString("current_ID", entry.getmCurr_ID());
                bundle.putString("current_name", entry.getMculumsName());
                fragment.setArguments(bundle);
                start(fragment);
            }
        });
    }

    @Override
    public void onError(int code, String msg) {

        // Used by both requests, so a failed permission check also ends in TIKU_ERROR, which only
        // closes the dialog.
        ToastShow.showText("异常");
        mHandler.sendEmptyMessage(TIKU_ERROR);
    }

    @Override
    public void onSuccess(String msg) {

        switch (REQUEST_TAG) {
            case "http://edu.school.example:8082/shopweb/a/daishuketang/AppTiKuController/CheckTiKu":

                KzTiKuParser.checkPowerTiKu(msg, this);

                break;
            case "http://edu.school.example:8082/shopweb/a/daishuketang/AppTiKuController/CheckMajor":

                Log.e("tiku",msg);
                KzTiKuParser.parserTiku(msg,this);

                break;
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onGetCumlumsListSuccess(ArrayList<MultiItemEntity> list) {
        // Clears and refills the list instead of replacing it, because the adapter holds this
        // reference.
        mListData.clear();
        mListData.addAll(list);
        mAdapter.notifyDataSetChanged();
        mHandler.sendEmptyMessage(TIKU_SUCCESS);

    }

    @Override
    public void onGetCumlumsListFailed() {
        mHandler.sendEmptyMessage(TIKU_ERROR);
    }

    @Override
    public void onHasPower(String classId) {
        mClassId = classId;
        mHandler.sendEmptyMessage(POWER_SUCCESS);

    }

    @Override
    public void onNoPower() {
        mHandler.sendEmptyMessage(POWER_NO_POWER);
    }

    @Override
    public void onPowerError() {
        mHandler.sendEmptyMessage(POWER_ERROR);
    }

}
