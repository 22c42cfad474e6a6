/*
 * Two-button message dialog on the dialog_message_double_bt layout. setDialogText fills both
 * labels and the message at once, and each tap is passed to the listener set at the time of the
 * tap, if there is one.
 */
package com.velrorel.dsclassroom.ui.view.dialog;

import android.content.Context;

import com.velrorel.dsclassroom.R;

/**
 * 双按钮消息对话框
 */
public class MessageDoubleBtDialog extends ButtonDialog {
    private OnDoubleButonClickListener mListener;

    public MessageDoubleBtDialog(Context context) {
        super(context, R.layout.dialog_message_double_bt);
    }

    /**
     * Needs dialog_bt_cancel and dialog_tv_message in the layout; if either is missing, its field
     * is left null.
     */
    public void setDialogText(String okText, String cancelText, String message) {
        mBtOk.setText(okText);
        mBtCancel.setText(cancelText);
        mTvMessage.setText(message);
    }

    public void setOnDoubleButonClickListener(OnDoubleButonClickListener listener) {
        mListener = listener;
    }

    @Override
    void onOk() {
        if (mListener != null) {
            mListener.ok();
        }
    }

    @Override
    void onCancel() {
        if (mListener != null) {
            mListener.cancel();
        }
    }

    public interface OnDoubleButonClickListener {
        void ok();

        void cancel();
    }
}
