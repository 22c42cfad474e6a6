/*
 * Confirmation dialog on the dialog_message_db_tj layout whose ok and cancel taps go to the
 * listener set when the tap happens. With no listener set, taps do nothing, and neither tap closes
 * the dialog by itself.
 */
package com.velrorel.dsclassroom.ui.view.dialog;

import android.content.Context;

import com.velrorel.dsclassroom.R;

/**
 * 交卷确认对话框
 */
public class MessageDBTyTJDialog extends ButtonDialog {
    private OnDBTiJiaoButonClickListener mListener;

    public MessageDBTyTJDialog(Context context) {
        super(context, R.layout.dialog_message_db_tj);
    }

    /**
     * Needs dialog_tv_message in the layout, since mTvMessage is looked up by that id.
     */
    public void setContentText(String text) {
        mTvMessage.setText(text);
    }

    public void setOnDBTiJiaoButonClickListener(OnDBTiJiaoButonClickListener listener) {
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

    public interface OnDBTiJiaoButonClickListener {
        void ok();

        void cancel();
    }
}
