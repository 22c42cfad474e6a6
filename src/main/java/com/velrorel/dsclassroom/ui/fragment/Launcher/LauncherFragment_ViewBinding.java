/*
 * Wires LauncherFragment's timer label: the constructor finds the view by id, casts it into
 * mTvTimer and forwards debounced clicks to onClick; unbind undoes both.
 */
package com.velrorel.dsclassroom.ui.fragment.Launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;

public class LauncherFragment_ViewBinding implements Unbinder {
  private LauncherFragment target;

  private View timerView;

  @UiThread
  public LauncherFragment_ViewBinding(LauncherFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error quoting this description if the id is absent from the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_launcher_timer, "field 'mTvTimer' and method 'onClick'");
    target.mTvTimer = Utils.castView(view, R.id.tv_launcher_timer, "field 'mTvTimer'", AppCompatTextView.class);
    timerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherFragment target = this.target;
    // A second unbind throws, since the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTimer = null;

    // Removing the listener drops the view's hold on the fragment through the click callback.
    timerView.setOnClickListener(null);
    timerView = null;
  }
}
