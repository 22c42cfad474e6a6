/*
 * One-button message dialog on the dialog_single_message layout. A tap on ok reaches the listener
 * set at that time, while a cancel button, if the layout had one, would fall to the base onCancel,
 * which does nothing.
 */
package com.velrorel.dsclassroom.ui.view.dialog;

import android.content.Context;

import com.velrorel.dsclassroom.R;

/**
 * 单按钮消息对话框
 */
public class SingleMessageDialog extends ButtonDialog {
    private OnSingleButonClickListener mListener;

    public SingleMessageDialog(Context context) {
        super(context, R.layout.dialog_single_message);
    }

    public void setContentText(String text) {
        mTvMessage.setText(text);
    }

    public void setOnSingleButonClickListener(OnSingleButonClickListener listener) {
        mListener = listener;
    }

    @Override
    void onOk() {
        if (mListener != null) {
            mListener.ok();
        }
    }

    public interface OnSingleButonClickListener {
        void ok();
    }
}
