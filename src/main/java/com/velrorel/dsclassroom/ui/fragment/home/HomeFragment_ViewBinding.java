/*
 * Binds HomeFragment's four view fields from the inflated layout by id and clears them on unbind.
 * The constructor looks up each view with Utils.findRequiredViewAsType, which checks that the id
 * exists and has the given type. unbind nulls the fields and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.velrorel.dsclassroom.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.velrorel.dsclassroom.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only from binding until unbind; null afterwards.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.home_rl_loading, "field 'mRlLoading'", RelativeLayout.class);
    target.mEasyLayout = Utils.findRequiredViewAsType(source, R.id.home_easy_layout, "field 'mEasyLayout'", EasyRefreshLayout.class);
    target.mTvNothing = Utils.findRequiredViewAsType(source, R.id.home_tv_nothing, "field 'mTvNothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRlLoading = null;
    target.mEasyLayout = null;
    target.mTvNothing = null;
  }
}
