/*
 * Connects UserFragment to its layout. The constructor fills the three grid fields and the name
 * label, and gives the name label, the avatar, the contact area and the phone area debounced click
 * listeners that all call onViewClicked. Views used only for clicks get no fragment field, so the
 * four view fields hold them for unbind. unbind clears the fragment's fields and these listeners,
 * and it throws if it runs a second time.
 */
package com.velrorel.dsclassroom.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;

/**
 * 个人信息页面
 */
public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  private View view2131231061;

  private View view2131231069;

  private View view2131231066;

  private View view2131231074;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it in one step; a missing id or a wrong
    // view type fails at bind time with the field name in the message.
    target.mRlvxuexi = Utils.findRequiredViewAsType(source, R.id.user_rlv_xuexi, "field 'mRlvxuexi'", RecyclerView.class);
    target.mRlvkaoshi = Utils.findRequiredViewAsType(source, R.id.user_rlv_kaoshi, "field 'mRlvkaoshi'", RecyclerView.class);
    target.mRlvShangcheng = Utils.findRequiredViewAsType(source, R.id.user_rlv_shangcheng, "field 'mRlvShangcheng'", RecyclerView.class);
    // The name label is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onViewClicked'");
    target.mTvUserName = Utils.castView(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is used only for clicks and is kept in view2131231069 just so its listener can be
    // detached later.
    view = Utils.findRequiredView(source, R.id.user_im_icon, "method 'onViewClicked'");
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_banzhuren, "method 'onViewClicked'");
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_phone, "method 'onViewClicked'");
    view2131231074 = view;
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
    UserFragment target = this.target;
    // The first call nulls target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvxuexi = null;
    target.mRlvkaoshi = null;
    target.mRlvShangcheng = null;
    target.mTvUserName = null;

    // Listeners are removed so the views no longer hold the fragment through their anonymous
    // listeners.
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
  }
}
