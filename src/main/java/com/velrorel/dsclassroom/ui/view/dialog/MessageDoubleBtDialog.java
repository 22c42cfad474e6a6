package com.velrorel.dsclassroom.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velrorel.dsclassroom.R;

/**
 * 双按钮消息对话框
 */
public class MessageDoubleBtDialog extends Dialog implements View.OnClickListener {
    private TextView mTvMessage;
    private TextView mBtOk;
    private TextView mBtCancel;
    private OnDoubleButonClickListener mListener;

    public MessageDoubleBtDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message_double_bt);
        mTvMessage = findViewById(R.id.dialog_tv_message);
        mBtOk = findViewById(R.id.dialog_bt_ok);
        mBtCancel = findViewById(R.id.dialog_bt_cancel);
        mBtOk.setOnClickListener(this);
        mBtCancel.setOnClickListener(this);
    }

    public void setDialogText(String okText, String cancelText, String message) {
        mBtOk.setText(okText);
        mBtCancel.setText(cancelText);
        mTvMessage.setText(message);
    }

    public void setOnDoubleButonClickListener(OnDoubleButonClickListener listener) {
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

    public interface OnDoubleButonClickListener {
        void ok();

        void cancel();
    }
}
