/*
 * Two-button dialog on the dialog_bt layout. Each tap goes to whichever OnBtClickListener is set
 * at that moment, or nowhere if none is set, and no tap dismisses the dialog by itself.
 */
package com.velrorel.dsclassroom.ui.view.dialog;

import android.content.Context;

import com.velrorel.dsclassroom.R;

/**
 * 两个按钮的选择对话框
 */
public class BtDialog extends ButtonDialog {
    private OnBtClickListener mListener;

    public BtDialog(Context context) {
        super(context, R.layout.dialog_bt);
    }

    /**
     * Needs both dialog_bt_ok and dialog_bt_cancel in the layout, since mBtCancel stays null
     * without the latter.
     */
    public void setDialogText(String okText, String cancelText) {
        mBtOk.setText(okText);
        mBtCancel.setText(cancelText);
    }

    public void setOnBtClickListener(OnBtClickListener listener) {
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

    public interface OnBtClickListener {
        void ok();

        void cancel();
    }
}
