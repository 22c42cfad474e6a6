package com.velrorel.dsclassroom.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velrorel.dsclassroom.R;

/**
 * A dialog of one layout with dialog_bt_ok and, where the layout has them, dialog_bt_cancel and
 * dialog_tv_message. A tap on a button calls onOk / onCancel, which read their listener then.
 */
abstract class ButtonDialog extends Dialog implements View.OnClickListener {
    protected TextView mTvMessage;
    protected TextView mBtOk;
    protected TextView mBtCancel;

    ButtonDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        mTvMessage = findViewById(R.id.dialog_tv_message);
        mBtOk = findViewById(R.id.dialog_bt_ok);
        mBtCancel = findViewById(R.id.dialog_bt_cancel);
        mBtOk.setOnClickListener(this);
        if (mBtCancel != null) {
            mBtCancel.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtOk) {
            onOk();
        } else {
            onCancel();
        }
    }

    abstract void onOk();

    void onCancel() {
    }
}
