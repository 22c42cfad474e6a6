/*
 * Feeds the home screen's multi-type list: one banner row plus message rows, with a topic layout
 * also registered. The context constructor calls init to map each view type to its layout. convert
 * then switches on the holder's view type. The banner is built once from the entry's BinnerBean
 * list, and its clicks are forwarded to mBinnerListener by position. Message rows fill in text and
 * load an icon through ImageLoaderUtil with the stored context.
 */
package com.velrorel.dsclassroom.adapter;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrorel.appframe.ui.binner.BannerCreator;
import com.velrorel.appframe.utils.image.ImageLoaderUtil;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.adapter.holder.MultipleViewHolder;
import com.velrorel.dsclassroom.entry.BinnerBean;
import com.velrorel.dsclassroom.entry.HomeEntry;
import com.velrorel.dsclassroom.entry.ItemType;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class MultipleRecyclerAdapter extends BaseMultiItemQuickAdapter<HomeEntry, BaseViewHolder>
        implements com.bigkoo.convenientbanner.listener.OnItemClickListener {
    /**
     * Set true after the first banner bind and never reset, so it guards every later rebind of
     * that row.
     */
    private boolean mIsInitBanner = false;
    private Context mContext = null;
    private OnItemRecylerListener mListener = null;

    /**
     * This path uses the data-only constructor, which does not call init, so no item types are
     * registered and mContext stays null.
     */
    public static MultipleRecyclerAdapter create(List<HomeEntry> data) {
        return new MultipleRecyclerAdapter(data);
    }


    /**
     * This is the factory that registers the banner, topic and message layouts and keeps the
     * context used for loading images.
     */
    public static MultipleRecyclerAdapter create(List<HomeEntry> data, Context context) {
        return new MultipleRecyclerAdapter(context, data);
    }

    public MultipleRecyclerAdapter(List<HomeEntry> data) {
        super(data);
    }

    public MultipleRecyclerAdapter(Context context, List<HomeEntry> data) {
        super(data);
        mContext = context;
        init();
    }

    /**
     * View types: the banner, a topic and a message. Each HomeEntry's item type must be one of
     * these. TOPIC has no case in convert, so it shows its layout as inflated.
     */
    private void init() {
        addItemType(ItemType.BANNER, R.layout.item_banner);
        addItemType(ItemType.TOPIC, R.layout.item_topic);
        addItemType(ItemType.MESSAGE, R.layout.item_kz_message);
    }

    /**
     * Overriding this makes the library create MultipleViewHolder instances, so each helper passed
     * to convert is one.
     */
    @Override
    protected MultipleViewHolder createBaseViewHolder(View view) {

        return MultipleViewHolder.create(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeEntry item) {

        switch (helper.getItemViewType()) {

            // The banner is built only once per adapter. After mIsInitBanner is set, later banner
            // binds change nothing, so new banner data needs a new adapter.
            case ItemType.BANNER:
                // 轮播图只初始化一次
                if (!mIsInitBanner) {
                    // Each BinnerBean becomes a map with a "title" and an "icon" key. For example,
                    // three beans give a list of three maps in the same order, so the banner's
                    // page positions match the bean indexes.
                    List<BinnerBean> data = item.binnerList;
                    ArrayList<WeakHashMap<String, String>> bannerList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        WeakHashMap<String, String> banner = new WeakHashMap<>();
                        banner.put("title", data.get(i).titleName);
                        banner.put("icon", data.get(i).iconUrl);
                        bannerList.add(banner);
                    }

                    ConvenientBanner bannerView = helper.getView(R.id.convenientBanner);
                    // The adapter itself is passed along with the view and the maps. The listener
                    // set just below routes banner page clicks.
                    BannerCreator.setAutoDefault(bannerView, bannerList, this);
                    // Setting the flag before the listener is attached still holds, because
                    // convert runs on one thread.
                    mIsInitBanner = true;
                    bannerView.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // mBinnerListener is read when the click happens, not when the row is
                            // bound, so setBinnerClickListener still takes effect if it is called
                            // after the banner is built.
                            if (mBinnerListener != null) {
                                mBinnerListener.onBinnerItemClick(position);
                            }
                        }
                    });
                }
                break;


            case ItemType.MESSAGE:
                // Every message bind sets the title, both counts and the icon anew, because
                // recycled views carry the previous row's content.
                helper.setText(R.id.item_message_title, item.titleName);
                helper.setText(R.id.item_message_pinglun, item.fabuCount);
                helper.setText(R.id.item_message_zan, item.zanCount);

                // mContext is the context given to the two-argument constructor. With the
                // data-only constructor it is null here.
                ImageLoaderUtil.getInstance(mContext).displayImage(helper.getView(R.id.item_message_icon), item.iconUrl);

                // Taps on the like count go to the adapter's child-click listener, not to
                // OnItemRecylerListener.
                helper.addOnClickListener(R.id.item_message_zan);
                break;
        }
    }


    /**
     * 轮播图Item点击监听器
     */
    OnBinnerItemClickListener mBinnerListener = null;

    /**
     * The position given to the listener is the banner page index, not the adapter position.
     */
    public void setBinnerClickListener(OnBinnerItemClickListener listener) {
        mBinnerListener = listener;
    }

    public void setOnItemRecylerListener(OnItemRecylerListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The position from the banner is ignored here. Banner clicks reach callers only through
     * mBinnerListener.
     */
    @Override
    public void onItemClick(int i) {

    }

    /**
     * Implemented by callers that want to know which banner page was tapped.
     */
    public interface OnBinnerItemClickListener {
        void onBinnerItemClick(int position);
    }

    public interface OnItemRecylerListener {
        public void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
