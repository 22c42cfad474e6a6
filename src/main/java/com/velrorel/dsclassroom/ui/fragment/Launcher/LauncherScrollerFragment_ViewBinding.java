/*
 * Binds LauncherScrollerFragment's banner and start button by id, checking each view's type, and
 * routes debounced button clicks to onViewClicked; unbind clears both fields and the listener.
 */
package com.velrorel.dsclassroom.ui.fragment.Launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velrorel.dsclassroom.R;

public class LauncherScrollerFragment_ViewBinding implements Unbinder {
  private LauncherScrollerFragment target;

  private View btLauncherView;

  @UiThread
  public LauncherScrollerFragment_ViewBinding(LauncherScrollerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; the banner gets no listener, so its
    // view is not kept for unbind.
    target.mViewScroller = Utils.findRequiredViewAsType(source, R.id.launcher_scroller_Banner, "field 'mViewScroller'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.launcher_scroller_bt, "field 'mBtLauncher' and method 'onViewClicked'");
    target.mBtLauncher = Utils.castView(view, R.id.launcher_scroller_bt, "field 'mBtLauncher'", Button.class);
    btLauncherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherScrollerFragment target = this.target;
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewScroller = null;
    target.mBtLauncher = null;

    btLauncherView.setOnClickListener(null);
    btLauncherView = null;
  }
}
