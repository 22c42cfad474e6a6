/*
 * Runs a quiz screen. It loads either a chapter's question set (practice mode, stored locally
 * after the first fetch) or the user's list of wrongly answered questions (review mode). The user
 * answers single-choice, multiple-choice and free-text questions one at a time, and the graded
 * choice answers are submitted as JSON. All three requests share the same success and error
 * callbacks, and REQUEST_TAG, set just before each request, tells them which one answered. Parsed
 * questions go into mListData, with mCurrentCount pointing at the one on screen; showWenti redraws
 * the screen from that bean, and click handlers write the user's answers back into it.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrorel.appframe.net.RequestClient;
import com.velrorel.appframe.net.callback.IError;
import com.velrorel.appframe.net.callback.IRequest;
import com.velrorel.appframe.net.callback.ISuccess;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.appframe.utils.NumberUtils;
import com.velrorel.appframe.utils.ToastShow;
import com.velrorel.appframe.utils.timer.BaseTimerTask;
import com.velrorel.appframe.utils.timer.ITimerListener;
import com.velrorel.appframe.utils.timer.TimeUtils;
import com.velrorel.dsclassroom.DAO.TiKuResponeBeanDao;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.adapter.TiHaoListAdapter;
import com.velrorel.dsclassroom.adapter.XuanxiangAdapter;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.TiKuResponeBean;
import com.velrorel.dsclassroom.database.UserBean;
import com.velrorel.dsclassroom.entry.DaTiBean;
import com.velrorel.dsclassroom.entry.TiHaoListBean;
import com.velrorel.dsclassroom.entry.TiJiaoBean;
import com.velrorel.dsclassroom.entry.TiJiaoDaAnBean;
import com.velrorel.dsclassroom.entry.XuanXiangBean;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.IDaTiParserListListener;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.ITiJiaoListener;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.KzTiKuParser;
import com.velrorel.dsclassroom.ui.view.dialog.LoadingDialog;
import com.velrorel.dsclassroom.ui.view.dialog.MessageDBTyTJDialog;
import com.velrorel.dsclassroom.ui.view.dialog.MessageDoubleBtDialog;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Acts as its own listener for network replies, parser results, timer ticks and submission
 * results, so each callback must first work out which stage it belongs to.
 */
public class DaTiFragment extends BaseFragment implements IError, ISuccess, IRequest,
        IDaTiParserListListener, ITimerListener, ITiJiaoListener {
    /**
     * The three endpoint constants also serve as REQUEST_TAG values and as case labels in onError
     * and onSuccess, so they must stay compile-time constants.
     */
    private static final String FIND_LIST_URL =
            "http://edu.example:8082/shopweb/a/daishuketang/AppTiKuController/FindQuestionList";
    private static final String TIJIAO_URL =
            "http://edu.example:8082/shopweb/a/daishuketang/AppTiKuController/submitData";
    private static final String FIND_ERROR_QUESTION_ORDER_URL =
            "http://edu.example:8082/shopweb/a/daishuketang/AppTiKuController/findQuestionErrororder";

    @BindView(R.id.dati_tv_jiaojuan)
    TextView mTvJiaoJuan;
    @BindView(R.id.dati_tv_nothing)
    TextView mTvNothing;
    @BindView(R.id.view_dati_tv_count)
    TextView mTvWenTiCount;
    @BindView(R.id.dati_rlv_ti_list)
    RecyclerView mRlvListTiHao;
    @BindView(R.id.view_dati_tv_type)
    TextView mTvWenTiType;
    @BindView(R.id.view_dati_tv_wenti)
    TextView mTvWenTi;
    @BindView(R.id.view_dati_rlv_xuanxiang)
    RecyclerView mRlvXuanxiang;
    @BindView(R.id.dati_tv_da_an_queren)
    TextView mTvQueRen;
    /**
     * Free-text answer input, visible only for type 3 questions.
     */
    @BindView(R.id.view_dati_ed_jianda_my_da_an)
    EditText mEtJianDa;
    /**
     * Analysis panel holding the correct answer, the user's answer and the explanation; it is
     * shown once a question is finished.
     */
    @BindView(R.id.view_dati_jieshu)
    LinearLayout mLLJiexi;
    @BindView(R.id.view_dati_tv_right_da_an)
    TextView mTvRightDaAn;
    @BindView(R.id.view_dati_tv_my_da_an)
    TextView mTvMyDaAn;
    @BindView(R.id.view_dati_tv_da_an_jiexi)
    TextView mTvJiexi;

    /**
     * Non-null while the clock runs; it is set back to null after cancelling, on submit or when
     * the view is destroyed, and the back button uses that to decide whether to offer submission
     * first.
     */
    private Timer mTimer;
    /**
     * Backing list of the number grid, rebuilt from mListData each time the grid is opened.
     */
    ArrayList<TiHaoListBean> mTiHaoListData = new ArrayList<>();
    /**
     * Every question of the session; per-question answer state lives in these beans, so leaving a
     * question and coming back keeps its answers.
     */
    ArrayList<DaTiBean> mListData = new ArrayList<>();
    /**
     * Options of the question on screen; the option adapter shares this list object, so it is
     * cleared and refilled in place, never replaced.
     */
    ArrayList<XuanXiangBean> mXuanBean = new ArrayList<>();
    /**
     * Ticked option positions for the current multiple-choice question, stored as strings so that
     * remove(Object) drops the value itself rather than the element at that index.
     */
    ArrayList<String> mDoubleXuanIndex = new ArrayList<>();
    /**
     * Filled by tijiao with the questions graded wrong, and later reused as the question list for
     * review after submission.
     */
    ArrayList<DaTiBean> mDatiCuoWuList = new ArrayList<>();
    @BindView(R.id.dati_back)
    ImageView datiBack;
    @BindView(R.id.dati_time_count)
    TextView mTvTime;
    private String mId;
    private LoadingDialog mLoadingDialog;
    /**
     * Elapsed seconds, advanced once per timer tick.
     */
    private int mTimeCount = 0;
    TiHaoListAdapter mTiHaoListAdapter;
    private XuanxiangAdapter mXuanAdapter;
    /**
     * Index into mListData of the shown question; the previous and next buttons keep it within 0
     * to size minus 1.
     */
    private int mCurrentCount = 0;
    /**
     * One shared field naming the request in flight, so a newer request overwrites it before the
     * older one answers.
     */
    private String REQUEST_TAG;
    private boolean isShowTiHao = false;
    /**
     * Taken from the "type" argument: true loads the practice question set, false loads the
     * wrong-question list.
     */
    private boolean isLianxi = true;
    private MessageDBTyTJDialog mTiJiaoDialog;
    private LoadingDialog mTijiaoLoadingDg;

    @Override
    public Object setLayout() {
        return R.layout.fragment_dati;
    }

    /**
     * The first tick comes at once and then every 1000 ms on the Timer's own background thread;
     * the task gets this fragment as its listener.
     */
    private void initTimer() {
        mTimer = new Timer();
        BaseTimerTask timerTask = new BaseTimerTask(this);
        mTimer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer here prevents ticks from updating views that no longer exist.
        if(mTimer!=null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Cancelling by the list tag also covers the wrong-question request, which is tagged the
        // same way.
        OkGo.getInstance().cancelTag(FIND_LIST_URL);
        OkGo.getInstance().cancelTag(TIJIAO_URL);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        // Arguments are required; a missing "zhangjieId" leaves mId null, which the loading
        // methods catch with an error toast.
        Bundle bundle = getArguments();
        mId = bundle.getString("zhangjieId");
        isLianxi = bundle.getBoolean("type");
        mTiJiaoDialog = new MessageDBTyTJDialog(getContext());
        // Number grid with five columns.
        GridLayoutManager tihaoManager = new GridLayoutManager(getContext(), 5);
        mRlvListTiHao.setLayoutManager(tihaoManager);
        mTiHaoListAdapter = new TiHaoListAdapter(R.layout.item_dati_rlv_tihao, mTiHaoListData);
        mRlvListTiHao.setAdapter(mTiHaoListAdapter);
        LinearLayoutManager xuanxiangManager = new LinearLayoutManager(getContext());
        mRlvXuanxiang.setLayoutManager(xuanxiangManager);
        mXuanAdapter = new XuanxiangAdapter(R.layout.item_dati_xuanxiang, mXuanBean);
        mRlvXuanxiang.setAdapter(mXuanAdapter);
        // Listeners are attached only after both adapters exist, because the helpers call methods
        // on them.
        xuanxiangAdapter();
        tiHaoListAdapterOpt();
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.showDialog();
        // Practice mode reads the local copy or fetches; review mode hides the hand-in button and
        // loads the wrong questions.
        if(isLianxi) {
            checkDatiResponeCache();
        }else{
            mTvJiaoJuan.setVisibility(View.GONE);
            cuotiRequest();
        }
    }

    /**
     * Needs the first stored user's ID card together with mId; if there is no user or no id, it
     * closes the loading dialog and shows a toast instead of sending.
     */
    private void cuotiRequest(){
        List<UserBean> userBeans = DatabaseManager.getInstance().getDaoSession()
                .getUserBeanDao().queryBuilder().list();
        if (userBeans != null && userBeans.size() != 0) {
            if(mId==null){
                mLoadingDialog.dismiss();
                ToastShow.showText("数据异常");
                return;
            }
            // Set before posting so the shared callbacks route the reply to parserCuoTi.
            REQUEST_TAG = FIND_ERROR_QUESTION_ORDER_URL;
            RequestClient.Builder()
                    .url(FIND_ERROR_QUESTION_ORDER_URL)
                    .tag(FIND_LIST_URL)
                    .addParams("TITLE_ID", mId)
                    .addParams("ID_CARD", userBeans.get(0).getId_card())
                    .addOnSuccess(this)
                    .addOnError(this)
                    .addOnRequest(this)
                    .build()
                    .post();
        }else{
            mLoadingDialog.dismiss();
            ToastShow.showText("数据异常");
        }

    }

    /**
     * Grid positions equal question indexes because the grid is filled in order with index x; a
     * tap closes the grid and jumps to that question.
     */
    private void tiHaoListAdapterOpt() {
        mTiHaoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRlvListTiHao.setVisibility(View.GONE);
                isShowTiHao = false;
                mCurrentCount = position;
                showWenti(mListData.get(mCurrentCount));
            }
        });
    }

    /**
     * Looks for a stored response keyed by the chapter id. If one exists, it is parsed without any
     * network call; otherwise the list is fetched and onSuccess stores it.
     */
    private void checkDatiResponeCache() {
        if(mId==null){
            mLoadingDialog.dismiss();
            ToastShow.showText("数据异常");
            return;
        }
        TiKuResponeBeanDao tiKuResponeBeanDao = DatabaseManager.getInstance().getDaoSession().getTiKuResponeBeanDao();
        // greenDAO's unique() yields null when nothing is stored, which selects the network path.
        TiKuResponeBean bean = tiKuResponeBeanDao.queryBuilder().where(TiKuResponeBeanDao.Properties.MTikuCard.eq(mId)).build().unique();
        // Set on the cache path too, so onDatiParserSuccess starts the timer either way.
        REQUEST_TAG = FIND_LIST_URL;
        if (bean != null) {
            KzTiKuParser.parserTiKuDaAn(bean.getMTiKuRespone(), this);
        } else {
            RequestClient.Builder()
                    .url(FIND_LIST_URL)
                    .tag(FIND_LIST_URL)
                    .addParams("TITLE_CHILDREN_ID", mId)
                    .addOnSuccess(this)
                    .addOnError(this)
                    .addOnRequest(this)
                    .build()
                    .post();

        }
    }

    /**
     * For type 1, a single tap answers and grades the question. For type 2, taps only toggle ticks
     * until the confirm button runs checkDouble.
     */
    private void xuanxiangAdapter() {
        mXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                XuanXiangBean clickBean = mXuanBean.get(position);
                if (mListData.get(mCurrentCount).daTiType == 1) {
                    String clickdaan = clickBean.op;
                    mTvMyDaAn.setText(clickdaan);
                    mXuanBean.get(position).isClick = true;
                    mListData.get(mCurrentCount).clickIndex.add(position);
                    mListData.get(mCurrentCount).myDaAn = clickdaan;
                    // Single choice is graded against the first entry of daAns only. Example:
                    // daAns ["B"] and a tap on B gives green; a tap on C gives red and records its
                    // position in Cuowu, which tijiao reads as wrong.
                    if (clickdaan.equals(mListData.get(mCurrentCount).daAns.get(0))) {
                        mTvMyDaAn.setTextColor(getResources().getColor(R.color.right_green));
                        mTvJiexi.setBackgroundColor(getResources().getColor(R.color.tran_gray));

                    } else {
                        mTvJiexi.setBackgroundColor(getResources().getColor(R.color.tran_red));
                        mTvMyDaAn.setTextColor(getResources().getColor(R.color.warning_red));
                        mListData.get(mCurrentCount).Cuowu.add(position);
                    }
                    mLLJiexi.setVisibility(View.VISIBLE);
                    mXuanBean.get(position).isOver=true;
                    mListData.get(mCurrentCount).isOver=true;
                    // Locks every option and records the index of the correct option in daAnIndex,
                    // so the adapter can mark it.
                    for(int j=0;j<mXuanBean.size();j++){
                        mXuanBean.get(j).isOver=true;
                        if(mXuanBean.get(j).op.equals(mListData.get(mCurrentCount).daAns.get(0))){
                            mListData.get(mCurrentCount).daAnIndex.add(j);
                        }
                    }
                    mXuanAdapter.notifyDataSetChanged();
                } else if (mListData.get(mCurrentCount).daTiType == 2) {
                    // Toggles the tick; tapping positions 0, 2 and then 0 again leaves ["2"].
                    if (clickBean.isDouble == true) {
                        clickBean.isDouble = false;
                        mDoubleXuanIndex.remove(String.valueOf(position));
                    } else {
                        clickBean.isDouble = true;
                        mDoubleXuanIndex.add(String.valueOf(position));
                    }
                    mXuanAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Rebuilds the screen from one bean. Type 3 shows the text box, type 2 shows options plus a
     * confirm button, and type 1 shows options without one. The question gets a 1-based number,
     * then the answer panel and options are rebuilt from the bean.
     */
    private void showWenti(DaTiBean bean) {
        if (bean.daTiType == 3) {
            mTvQueRen.setVisibility(View.VISIBLE);
            mRlvXuanxiang.setVisibility(View.GONE);
            mEtJianDa.setVisibility(View.VISIBLE);
            mEtJianDa.setText(bean.myDaAn);
        }else if (bean.daTiType == 2) {
            mTvQueRen.setVisibility(View.VISIBLE);
            mRlvXuanxiang.setVisibility(View.VISIBLE);
            mEtJianDa.setVisibility(View.GONE);
        } else if (bean.daTiType == 1) {
            mTvQueRen.setVisibility(View.GONE);
            mRlvXuanxiang.setVisibility(View.VISIBLE);
            mEtJianDa.setVisibility(View.GONE);
        }
        mXuanBean.clear();
        // Clearing the ticks here discards unconfirmed multiple-choice selections when moving to
        // another question.
        mDoubleXuanIndex.clear();
        mTvWenTi.setText("");
        mTvWenTi.append(mCurrentCount + 1 + ". ");
        mTvWenTi.append(bean.wenti);
        mTvRightDaAn.setText("");
        mTvMyDaAn.setText("");
        // For free text the reference answer goes into the explanation view. For choice questions,
        // the daAns entries are concatenated and compared with myDaAn: for example, ["A","C"]
        // gives "AC", and a myDaAn of "AC" turns green.
        if (bean.daTiType==3){
            mTvJiexi.setText("");
            for (int x=0;x<bean.daAns.size();x++){
                mTvJiexi.append(bean.daAns.get(x));
            }
        }else{
            for (int x=0;x<bean.daAns.size();x++){
                mTvRightDaAn.append(bean.daAns.get(x));
            }
            mTvMyDaAn.setText(bean.myDaAn);
            boolean isRight = mTvRightDaAn.getText().toString().equals(bean.myDaAn);
            mTvMyDaAn.setTextColor(getResources().getColor(isRight ? R.color.right_green : R.color.warning_red));
            mTvJiexi.setBackgroundColor(getResources().getColor(isRight ? R.color.tran_gray : R.color.tran_red));
            mTvJiexi.setText(bean.jiexi);
        }
        mTvWenTiType.setText(bean.datiTypeStr);
        mTvWenTiCount.setText(mCurrentCount + 1 + "/" + mListData.size());
        XuanXiangBean xuanA;
        XuanXiangBean xuanB;
        XuanXiangBean xuanC;
        XuanXiangBean xuanD;
        XuanXiangBean xuanE;
        // Options are added in letter order and null ones are skipped; positions stored in
        // clickIndex and mapped to letters in checkDouble refer to this list order.
        if (bean.opA != null) {
            xuanA = new XuanXiangBean(bean.opA, "A");
            mXuanBean.add(xuanA);
            xuanA.isOver=bean.isOver;
        }
        if (bean.opB != null) {
            xuanB = new XuanXiangBean(bean.opB, "B");
            xuanB.isOver=bean.isOver;
            mXuanBean.add(xuanB);
        }
        if (bean.opC != null) {
            xuanC = new XuanXiangBean(bean.opC, "C");
            mXuanBean.add(xuanC);
            xuanC.isOver=bean.isOver;
        }
        if (bean.opD != null) {
            xuanD = new XuanXiangBean(bean.opD, "D");
            mXuanBean.add(xuanD);
            xuanD.isOver=bean.isOver;
        }
        if (bean.opE != null) {
            xuanE = new XuanXiangBean(bean.opE, "E");
            mXuanBean.add(xuanE);
            xuanE.isOver=bean.isOver;
        }
        // Restores the ticked marks from the positions saved in the bean.
        for (int x = 0; x < mXuanBean.size(); x++) {
            for (int y = 0; y < bean.clickIndex.size(); y++) {
                if (x == bean.clickIndex.get(y)) {
                    mXuanBean.get(x).isClick = true;
                }
            }
        }
        // A finished question shows its analysis and hides confirm; an unfinished one keeps the
        // visibility chosen by type above.
        if(bean.isOver) {
            mLLJiexi.setVisibility(View.VISIBLE);
            mTvQueRen.setVisibility(View.GONE);
        }else{
            mLLJiexi.setVisibility(View.GONE);
        }

        mXuanAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.dati_back, R.id.dati_tv_pre, R.id.dati_tv_next, R.id.dati_tv_jiaojuan,
            R.id.dati_im_number, R.id.dati_tv_da_an_queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dati_back:
                // While the timer runs, meaning practice not yet submitted, back asks first: ok
                // runs tijiao and cancel leaves the screen.
                if(mTimer!=null) {
                    MessageDoubleBtDialog dialog = new MessageDoubleBtDialog(getContext());
                    dialog.show();
                    dialog.setOnDoubleButonClickListener(new MessageDoubleBtDialog.OnDoubleButonClickListener() {
                        @Override
                        public void ok() {
                            tijiao();
                            dialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            dialog.dismiss();
                            pop();
                        }
                    });
                }else{
                pop();
            }
                break;
            case R.id.dati_tv_pre:
                // Decrements and then undoes the move if it went out of range; at index 0 the
                // value briefly becomes -1, a toast shows, and it returns to 0.
                mCurrentCount--;
                if (mCurrentCount < 0) {
                    ToastShow.showText("这是第一题");
                    mCurrentCount++;
                } else {
                    showWenti(mListData.get(mCurrentCount));
                }
                break;
            case R.id.dati_tv_next:
                mCurrentCount++;
                if (mCurrentCount > mListData.size() - 1) {
                    ToastShow.showText("最后一题了");
                    mCurrentCount--;
                } else {
                    showWenti(mListData.get(mCurrentCount));
                }
                break;
            case R.id.dati_tv_jiaojuan:
                tijiao();
                break;
            case R.id.dati_im_number:
                // The grid is rebuilt on each opening, so its finished markers follow the current
                // isOver flags.
                if (isShowTiHao == false) {
                    mTiHaoListData.clear();
                    for (int x = 0; x < mListData.size(); x++) {
                        TiHaoListBean bean = new TiHaoListBean();
                        bean.index = x;
                        bean.isOver=mListData.get(x).isOver;
                        mTiHaoListData.add(bean);
                    }
                    isShowTiHao = true;
                    mRlvListTiHao.setVisibility(View.VISIBLE);
                    mTiHaoListAdapter.notifyDataSetChanged();
                } else {
                    mRlvListTiHao.setVisibility(View.GONE);
                    isShowTiHao = false;
                }
                break;
            case R.id.dati_tv_da_an_queren:
                // Confirm acts only for types 2 and 3; empty free text is rejected with a toast.
                if(mListData.get(mCurrentCount).daTiType==2){
                    checkDouble();
                }else if(mListData.get(mCurrentCount).daTiType==3){
                    if(mEtJianDa.getText().toString().length()==0){
                        ToastShow.showText("请输入内容");
                    }else{
                        checkJianda();
                    }
                }
                break;
        }
    }

    /**
     * Counts finished questions of every type, but builds result entries only for finished choice
     * questions. A choice question is wrong if Cuowu is non-empty; a multiple-choice one is also
     * wrong if its comma-stripped daAns differs from myDaAn. Wrong questions are collected for
     * review.
     */
    private void tijiao() {
        mDatiCuoWuList.clear();
        ArrayList<TiJiaoDaAnBean> list = new ArrayList<>();
        int count = 0;
        for (int x = 0; x < mListData.size(); x++) {
            if(mListData.get(x).isOver==true){
                count++;
            }
            if( mListData.get(x).isOver==true && (mListData.get(x).daTiType == 1 || mListData.get(x).daTiType == 2)) {
                ArrayList<Integer> cuo = mListData.get(x).Cuowu;
                TiJiaoDaAnBean bean = new TiJiaoDaAnBean();
                bean.index = String.valueOf(x + 1);
                if (cuo.size() > 0) {
                    bean.result = "error";
                    mDatiCuoWuList.add(mListData.get(x));
                } else {
                    // Example: daAns ["A", ",", "C"] gives "AC", so a myDaAn of "AC" is ok.
                    if(mListData.get(x).daTiType==2){
                        StringBuilder builder = new StringBuilder();
                        for(int y=0;y<mListData.get(x).daAns.size();y++){
                            if(!mListData.get(x).daAns.get(y).equals(",")){
                                builder.append(mListData.get(x).daAns.get(y));
                            }
                        }
                        if(builder.toString().equals(mListData.get(x).myDaAn)){
                            bean.result = "ok";
                        }else{
                            bean.result = "error";
                            mDatiCuoWuList.add(mListData.get(x));
                        }
                    }else {
                        bean.result = "ok";
                    }
                }
                bean.option = mListData.get(x).myDaAn;
                bean.questype = String.valueOf(mListData.get(x).daTiType);
                // Uses the list's toString with the brackets removed, so [A, C] becomes "A, C".
                bean.right_key = mListData.get(x).daAns.toString().replace("[", "")
                        .replace("]", "");
                list.add(bean);
            }
        }
        TiJiaoBean bean = new TiJiaoBean();
        List<UserBean> userBeans = DatabaseManager.getInstance().getDaoSession()
                .getUserBeanDao().queryBuilder().list();
        // Requires at least one stored user and reads the first.
        bean.id_card = userBeans.get(0).getId_card();
        bean.title_id = mId;
        bean.question_count = String.valueOf(mListData.size());
        bean.result = list;
        // The check comes after the loop, so nothing is sent and no dialog appears when nothing
        // was answered.
        if (count==0) {
            ToastShow.showText("还没有做题哦！");
            return;
        }
        // Serialized with fastjson before the dialog, so the payload captures the answers as they
        // are at this moment.
        final String json = JSONObject.toJSON(bean).toString();
        Log.e("json",json);
        mTiJiaoDialog.setContentText("共"+mListData.size()+"题,选择题已做"+count+"题,是否提交？");
        mTiJiaoDialog.setOnDBTiJiaoButonClickListener(new MessageDBTyTJDialog.OnDBTiJiaoButonClickListener() {
            @Override
            public void ok() {
                mTiJiaoDialog.dismiss();
                // Stopping the timer before sending also nulls mTimer, so back no longer offers
                // submission.
                if(mTimer!=null) {
                    mTimer.cancel();
                    mTimer=null;
                }
                UpJson2Service(json);
            }

            @Override
            public void cancel() {
                mTiJiaoDialog.dismiss();
            }
        });
        mTiJiaoDialog.show();
    }

    /**
     * Sends the whole JSON as a single "RESULT" parameter, with its own loading dialog separate
     * from the list loader.
     */
    private void UpJson2Service(String json) {
        mTijiaoLoadingDg = new LoadingDialog(getContext());
        mTijiaoLoadingDg.showDialog();
        REQUEST_TAG = TIJIAO_URL;
        RequestClient.Builder()
                .url(TIJIAO_URL)
                .tag(TIJIAO_URL)
                .addParams("RESULT", json)
                .addOnRequest(this)
                .addOnError(this)
                .addOnSuccess(this)
                .build()
                .post();
    }

    /**
     * Free text is not graded: the input is stored as myDaAn, the question is marked finished, and
     * the reference answer is shown.
     */
    private void checkJianda() {
        mListData.get(mCurrentCount).isOver=true;
        mListData.get(mCurrentCount).myDaAn=mEtJianDa.getText().toString();
        mLLJiexi.setVisibility(View.VISIBLE);
        mTvJiexi.setText("");
        for(int x=0;x<mListData.get(mCurrentCount).daAns.size();x++){
            mTvJiexi.append(mListData.get(mCurrentCount).daAns.get(x));
        }
    }

    /**
     * Requires at least two ticks. Each ticked position is saved in clickIndex, turned into a
     * letter (0 to 4 map to A to E) and passed through NumberUtils.zimuSort. Each ticked option is
     * also graded on its own by isRight, into daAnIndex or Cuowu.
     */
    private void checkDouble() {
        if (mDoubleXuanIndex.size() > 1) {
            mListData.get(mCurrentCount).isOver=true;
            StringBuilder sb = new StringBuilder();
            for (int x = 0; x < mDoubleXuanIndex.size(); x++) {
                mListData.get(mCurrentCount).clickIndex.add(Integer.valueOf(mDoubleXuanIndex.get(x)));
                switch(mDoubleXuanIndex.get(x)) {
                    case "0":
                        sb.append("A");
                        break;
                    case "1":
                        sb.append("B");
                        break;
                    case "2":
                        sb.append("C");
                        break;
                    case "3":
                        sb.append("D");
                        break;
                    case "4":
                        sb.append("E");
                        break;
                }
                // Rewritten on every pass, so only the value after the last tick ends up in
                // myDaAn.
                mTvMyDaAn.setText(NumberUtils.zimuSort(sb.toString()));
                mListData.get(mCurrentCount).myDaAn= mTvMyDaAn.getText().toString();
                mXuanBean.get(Integer.parseInt(mDoubleXuanIndex.get(x))).isOver=true;
                if(isRight(mXuanBean.get(Integer.parseInt(mDoubleXuanIndex.get(x))).op)==true){
                    mListData.get(mCurrentCount).daAnIndex.add(Integer.parseInt(mDoubleXuanIndex.get(x)));
                }else{
                    mListData.get(mCurrentCount).Cuowu.add(Integer.parseInt(mDoubleXuanIndex.get(x)));
                }
            }
            for(int y=0;y<mXuanBean.size();y++){
                mXuanBean.get(y).isOver=true;
            }
            // The overall colour compares the concatenated daAns with the shown answer text.
            StringBuilder rightDaAn = new StringBuilder();
            for (int z = 0; z < mListData.get(mCurrentCount).daAns.size(); z++) {
                rightDaAn.append(mListData.get(mCurrentCount).daAns.get(z));
            }
            if(rightDaAn.toString().equals(mTvMyDaAn.getText().toString())){
                mTvJiexi.setBackgroundColor(getResources().getColor(R.color.tran_gray));
                mTvMyDaAn.setTextColor(getResources().getColor(R.color.right_green));
            }else{
                mTvJiexi.setBackgroundColor(getResources().getColor(R.color.tran_red));
                mTvMyDaAn.setTextColor(getResources().getColor(R.color.warning_red));
            }
            mLLJiexi.setVisibility(View.VISIBLE);
            mTvQueRen.setVisibility(View.GONE);
            mXuanAdapter.notifyDataSetChanged();
        } else {
            ToastShow.showText("请选择两个以上的答案");
        }
    }
    /**
     * Returns true when the option letter equals any entry of the current question's daAns.
     */
    private boolean isRight(String daan){
        for(int x=0;x<mListData.get(mCurrentCount).daAns.size();x++){
            if(daan.equals(mListData.get(mCurrentCount).daAns.get(x))){
                return true;
            }
        }
        return false;
    }

    /**
     * Replies arriving after the fragment is detached are ignored; list failures close the loader
     * and show the empty-state text.
     */
    @Override
    public void onError(int errorCode, String msg) {
        if (!isAdded()) {
            return;
        }
        switch (REQUEST_TAG) {
            case FIND_LIST_URL:
                mLoadingDialog.dismiss();
                mTvNothing.setVisibility(View.VISIBLE);
                break;
            case TIJIAO_URL:
                mTijiaoLoadingDg.dismiss();
                ToastShow.showText("提交失败");
                break;
            case FIND_ERROR_QUESTION_ORDER_URL:
                mLoadingDialog.dismiss();
                mTvNothing.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {
    }

    /**
     * Stores a fresh question list keyed by chapter id before parsing, so the next visit takes the
     * stored path in checkDatiResponeCache.
     */
    @Override
    public void onSuccess(String response) {
        // an answer that comes once the page is closed is dropped, as its cancelled requests are
        if (!isAdded()) {
            return;
        }
        switch (REQUEST_TAG) {
            case FIND_LIST_URL:
                TiKuResponeBean bean = new TiKuResponeBean();
                bean.setMTikuCard(mId);
                bean.setMTiKuRespone(response);
                DatabaseManager.getInstance().getDaoSession().getTiKuResponeBeanDao().insert(bean);
                KzTiKuParser.parserTiKuDaAn(response, this);
                break;
            case TIJIAO_URL:
                Log.e("zjy",response);
                KzTiKuParser.parserTijiao(response, this);
                break;
            case FIND_ERROR_QUESTION_ORDER_URL:
                Log.e("zjy",response);
                KzTiKuParser.parserCuoTi(response, this);
                break;
        }
    }


    @Override
    public void onDatiParserSuccess(ArrayList<DaTiBean> list) {
        if(REQUEST_TAG == FIND_LIST_URL) {
            initTimer();
        }
        mLoadingDialog.dismiss();
        mListData.addAll(list);
        getProxyAcctivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showWenti(mListData.get(0));
            }
        });
        mTvNothing.setVisibility(View.GONE);

    }

    @Override
    public void onDatiParserFailed() {
        mLoadingDialog.dismiss();
        mTvNothing.setVisibility(View.VISIBLE);
    }

    /**
     * The tick arrives on the Timer thread, so the formatted time is posted to the UI thread
     * before it is set on the view.
     */
    @Override
    public void onTimer() {
        mTimeCount++;
        final String time = TimeUtils.secToTime(mTimeCount);
        getProxyAcctivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvTime.setText(time);
            }
        });
    }

    /**
     * Counts come from parserTijiao. One dialog button leaves the screen; the other switches into
     * review by replacing mListData with the wrong questions, hiding the hand-in button and
     * restarting at index 0.
     */
    @Override
    public void onTijiaoSuccess(final String errorCount,final String yesCount) {
        if(mTijiaoLoadingDg!=null){
            mTijiaoLoadingDg.dismiss();
        }
        getProxyAcctivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final MessageDoubleBtDialog fenxiDialog = new MessageDoubleBtDialog(getContext());
                fenxiDialog.setDialogText("退出","查看错题","选择题 做对"+yesCount+"题做错"+errorCount+"题");
                fenxiDialog.show();
                fenxiDialog.setOnDoubleButonClickListener(new MessageDoubleBtDialog.OnDoubleButonClickListener() {
                    @Override
                    public void ok() {
                        pop();
                        fenxiDialog.dismiss();
                    }
                    @Override
                    public void cancel() {
                        // With no wrong questions, the dialog closes and the current list stays.
                        if(mDatiCuoWuList.size()==0){
                            ToastShow.showText("本次做题没有错误的");
                            fenxiDialog.dismiss();
                            return;
                        }
                        mTvTime.setText("错题本");
                        mTvJiaoJuan.setVisibility(View.GONE);
                        mListData.clear();
                        mListData.addAll(mDatiCuoWuList);
                        mCurrentCount = 0;
                        showWenti(mListData.get(mCurrentCount));
                        fenxiDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * The submit loader may not exist yet, hence the null check.
     */
    @Override
    public void onTijiaoError() {
        if(mTijiaoLoadingDg!=null){
            mTijiaoLoadingDg.dismiss();
        }
        ToastShow.showText("提交失败");
    }
}
