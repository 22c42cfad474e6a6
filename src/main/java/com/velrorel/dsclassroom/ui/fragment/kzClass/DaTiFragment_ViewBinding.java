/*
 * Binds DaTiFragment's view fields to the views of its layout and sends taps on six of those views
 * to the fragment's single onViewClicked handler, passing it the tapped view. The constructor
 * looks up each required view in source, casts it to the field's type and stores it in the target.
 * For each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener. unbind undoes all of this and is meant to run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;

public class DaTiFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind before anything else, so a null here marks the bindings as gone.
   */
  private DaTiFragment target;

  /**
   * Each of these six fields keeps one clickable view only so that unbind can detach its listener.
   */
  private View view2131230860;

  private View view2131230858;

  private View view2131230850;

  private View view2131230866;

  private View view2131230862;

  private View view2131230852;

  @UiThread
  public DaTiFragment_ViewBinding(final DaTiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split here because the same view both fills a field and
    // gets a listener. The quoted text names that field and method in the exception raised when
    // the id is missing or the view is of another type.
    view = Utils.findRequiredView(source, R.id.dati_tv_jiaojuan, "field 'mTvJiaoJuan' and method 'onViewClicked'");
    target.mTvJiaoJuan = Utils.castView(view, R.id.dati_tv_jiaojuan, "field 'mTvJiaoJuan'", TextView.class);
    view2131230860 = view;
    // ButterKnife's debouncing listener drops a click that comes before the main thread has run
    // the re-enable step posted by the previous click. That gate is shared by all such listeners,
    // so a quick double tap across these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNothing = Utils.findRequiredViewAsType(source, R.id.dati_tv_nothing, "field 'mTvNothing'", TextView.class);
    target.mTvWenTiCount = Utils.findRequiredViewAsType(source, R.id.view_dati_tv_count, "field 'mTvWenTiCount'", TextView.class);
    target.mRlvListTiHao = Utils.findRequiredViewAsType(source, R.id.dati_rlv_ti_list, "field 'mRlvListTiHao'", RecyclerView.class);
    target.mTvWenTiType = Utils.findRequiredViewAsType(source, R.id.view_dati_tv_type, "field 'mTvWenTiType'", TextView.class);
    target.mTvWenTi = Utils.findRequiredViewAsType(source, R.id.view_dati_tv_wenti, "field 'mTvWenTi'", TextView.class);
    target.mRlvXuanxiang = Utils.findRequiredViewAsType(source, R.id.view_dati_rlv_xuanxiang, "field 'mRlvXuanxiang'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dati_tv_da_an_queren, "field 'mTvQueRen' and method 'onViewClicked'");
    target.mTvQueRen = Utils.castView(view, R.id.dati_tv_da_an_queren, "field 'mTvQueRen'", TextView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtJianDa = Utils.findRequiredViewAsType(source, R.id.view_dati_ed_jianda_my_da_an, "field 'mEtJianDa'", EditText.class);
    target.mLLJiexi = Utils.findRequiredViewAsType(source, R.id.view_dati_jieshu, "field 'mLLJiexi'", LinearLayout.class);
    target.mTvRightDaAn = Utils.findRequiredViewAsType(source, R.id.view_dati_tv_right_da_an, "field 'mTvRightDaAn'", TextView.class);
    target.mTvMyDaAn = Utils.findRequiredViewAsType(source, R.id.view_dati_tv_my_da_an, "field 'mTvMyDaAn'", TextView.class);
    target.mTvJiexi = Utils.findRequiredViewAsType(source, R.id.view_dati_tv_da_an_jiexi, "field 'mTvJiexi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dati_back, "field 'datiBack' and method 'onViewClicked'");
    target.datiBack = Utils.castView(view, R.id.dati_back, "field 'datiBack'", ImageView.class);
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.dati_time_count, "field 'mTvTime'", TextView.class);
    // The fragment has no field for this view, so it is found only to attach the listener and kept
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.dati_tv_pre, "method 'onViewClicked'");
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dati_tv_next, "method 'onViewClicked'");
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dati_im_number, "method 'onViewClicked'");
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so this.target can be nulled at once while the fragment's own fields are
    // still cleared below.
    DaTiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJiaoJuan = null;
    target.mTvNothing = null;
    target.mTvWenTiCount = null;
    target.mRlvListTiHao = null;
    target.mTvWenTiType = null;
    target.mTvWenTi = null;
    target.mRlvXuanxiang = null;
    target.mTvQueRen = null;
    target.mEtJianDa = null;
    target.mLLJiexi = null;
    target.mTvRightDaAn = null;
    target.mTvMyDaAn = null;
    target.mTvJiexi = null;
    target.datiBack = null;
    target.mTvTime = null;

    // Each anonymous listener holds the fragment through the captured target, so a view that
    // outlives the binding would keep the fragment reachable and still call it if its listener
    // stayed.
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}
