/*
 * Wires the fragment's views for ButterKnife. The constructor finds each view by id in source and
 * stores it in the matching field of the fragment. It gives five of those views a debounced click
 * listener that calls onViewClicked, and keeps them so unbind can remove the listeners. unbind
 * clears every field and listener and can run only once.
 */
package com.velrorel.dsclassroom.ui.fragment.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;

public class WebDetailFragment_ViewBinding implements Unbinder {
  private WebDetailFragment target;

  /**
   * These five fields each hold one of the views that got a click listener, so unbind can take the
   * listener off again.
   */
  private View view7f08017e;

  private View view7f080182;

  private View view7f080180;

  private View view7f080183;

  private View view7f080185;

  @UiThread
  public WebDetailFragment_ViewBinding(final WebDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.web_message_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.web_message_back, "field 'mBack'", ImageView.class);
    view7f08017e = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and checked against the field's type in one
    // call.
    target.mFlWeb = Utils.findRequiredViewAsType(source, R.id.wed_fl, "field 'mFlWeb'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.web_tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtEdtNow = Utils.findRequiredViewAsType(source, R.id.web_message_edt_message, "field 'mEdtEdtNow'", EditText.class);
    target.mTvFabu = Utils.findRequiredViewAsType(source, R.id.web_message_tv_fabu, "field 'mTvFabu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_message_tv_fabu_cancel, "field 'mTvFabuCancel' and method 'onViewClicked'");
    target.mTvFabuCancel = Utils.castView(view, R.id.web_message_tv_fabu_cancel, "field 'mTvFabuCancel'", TextView.class);
    view7f080182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The input bar layout itself is a click target, so it is bound the same way as the buttons.
    view = Utils.findRequiredView(source, R.id.web_message_message_fabu, "field 'mLLEdtNow' and method 'onViewClicked'");
    target.mLLEdtNow = Utils.castView(view, R.id.web_message_message_fabu, "field 'mLLEdtNow'", LinearLayout.class);
    view7f080180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_pinglun, "field 'mTvPinglun' and method 'onViewClicked'");
    target.mTvPinglun = Utils.castView(view, R.id.web_pinglun, "field 'mTvPinglun'", TextView.class);
    view7f080183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_zan, "field 'mTvZan' and method 'onViewClicked'");
    target.mTvZan = Utils.castView(view, R.id.web_zan, "field 'mTvZan'", TextView.class);
    view7f080185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLLZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'mLLZan'", LinearLayout.class);
    target.mRlvPinglun = Utils.findRequiredViewAsType(source, R.id.test_rl, "field 'mRlvPinglun'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDetailFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mFlWeb = null;
    target.mTvTitle = null;
    target.mEdtEdtNow = null;
    target.mTvFabu = null;
    target.mTvFabuCancel = null;
    target.mLLEdtNow = null;
    target.mTvPinglun = null;
    target.mTvZan = null;
    target.mLLZan = null;
    target.mRlvPinglun = null;

    // Taking the listeners off stops the views from still holding the fragment through them.
    view7f08017e.setOnClickListener(null);
    view7f08017e = null;
    view7f080182.setOnClickListener(null);
    view7f080182 = null;
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
    view7f080183.setOnClickListener(null);
    view7f080183 = null;
    view7f080185.setOnClickListener(null);
    view7f080185 = null;
  }
}
