/*
 * Binds and unbinds NoteFragment's tab bar. The constructor finds note_tab in the given root view,
 * checks that it is a KzTabButton and stores it in mKzTab. unbind then clears both that field and
 * the held fragment. A second unbind throws because target is already null.
 */
package com.velrorel.dsclassroom.ui.fragment.note;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.ui.view.KzTabButton;

public class NoteFragment_ViewBinding implements Unbinder {
    private NoteFragment target;

    @UiThread
    public NoteFragment_ViewBinding(NoteFragment target, View source) {
        this.target = target;

        target.mKzTab = Utils.findRequiredViewAsType(source, R.id.note_tab, "field 'mKzTab'", KzTabButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mKzTab = null;
    }
}
