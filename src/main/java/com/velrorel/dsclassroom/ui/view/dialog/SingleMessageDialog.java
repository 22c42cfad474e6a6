package com.velrorel.dsclassroom.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velrorel.dsclassroom.R;

/**
 * 单按钮消息对话框
 */
public class SingleMessageDialog extends Dialog {
    private TextView mTvMessage;
    private OnSingleButonClickListener mListener;

    public SingleMessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_single_message);
        mTvMessage = findViewById(R.id.dialog_tv_message);
        findViewById(R.id.dialog_bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.ok();
                }
            }
        });
    }

    public void setContentText(String text) {
        mTvMessage.setText(text);
    }

    public void setOnSingleButonClickListener(OnSingleButonClickListener listener) {
        mListener = listener;
    }

    public interface OnSingleButonClickListener {
        void ok();
    }
}
