package com.velrorel.dsclassroom.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velrorel.dsclassroom.R;

/**
 * 交卷确认对话框
 */
public class MessageDBTyTJDialog extends Dialog implements View.OnClickListener {
    private TextView mTvMessage;
    private TextView mBtOk;
    private OnDBTiJiaoButonClickListener mListener;

    public MessageDBTyTJDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message_db_tj);
        mTvMessage = findViewById(R.id.dialog_tv_message);
        mBtOk = findViewById(R.id.dialog_bt_ok);
        mBtOk.setOnClickListener(this);
        findViewById(R.id.dialog_bt_cancel).setOnClickListener(this);
    }

    public void setContentText(String text) {
        mTvMessage.setText(text);
    }

    public void setOnDBTiJiaoButonClickListener(OnDBTiJiaoButonClickListener listener) {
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

    public interface OnDBTiJiaoButonClickListener {
        void ok();

        void cancel();
    }
}
