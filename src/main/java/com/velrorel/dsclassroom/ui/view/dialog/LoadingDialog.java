/*
 * Untitled progress dialog on the dialog_loading layout; showDialog and hideDialog only wrap show
 * and dismiss.
 */
package com.velrorel.dsclassroom.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.velrorel.dsclassroom.R;

/**
 * 加载中对话框：转圈和一行文字
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // Touches outside are ignored, but the back key still cancels the dialog because
        // cancelable keeps its default.
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        show();
    }

    public void hideDialog() {
        dismiss();
    }
}
