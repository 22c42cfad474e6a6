package com.velrorel.dsclassroom.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velrorel.dsclassroom.R;

/**
 * 两个按钮的选择对话框
 */
public class BtDialog extends Dialog implements View.OnClickListener {
    private TextView mBtOk;
    private TextView mBtCancel;
    private OnBtClickListener mListener;

    public BtDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bt);
        mBtOk = findViewById(R.id.dialog_bt_ok);
        mBtCancel = findViewById(R.id.dialog_bt_cancel);
        mBtOk.setOnClickListener(this);
        mBtCancel.setOnClickListener(this);
    }

    public void setDialogText(String okText, String cancelText) {
        mBtOk.setText(okText);
        mBtCancel.setText(cancelText);
    }

    public void setOnBtClickListener(OnBtClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mBtOk) {
            mListener.ok();
        } else {
            mListener.cancel();
        }
    }

    public interface OnBtClickListener {
        void ok();

        void cancel();
    }
}
