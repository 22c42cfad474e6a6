package com.velrorel.dsclassroom.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.velrorel.dsclassroom.R;

/**
 * 输入框加双按钮对话框，确定时交出输入的内容
 */
public class MessageEditBtDialog extends Dialog implements View.OnClickListener {
    private EditText mEtContent;
    private TextView mBtOk;
    private TextView mBtCancel;
    private OnDoubleButonClickListener mListener;

    public MessageEditBtDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message_edit_bt);
        mEtContent = findViewById(R.id.dialog_et_content);
        mBtOk = findViewById(R.id.dialog_bt_ok);
        mBtCancel = findViewById(R.id.dialog_bt_cancel);
        mBtOk.setOnClickListener(this);
        mBtCancel.setOnClickListener(this);
    }

    public void setDialogText(String okText, String cancelText) {
        mBtOk.setText(okText);
        mBtCancel.setText(cancelText);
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
            mListener.ok(mEtContent.getText().toString());
        } else {
            mListener.cancel();
        }
    }

    public interface OnDoubleButonClickListener {
        void ok(String content);

        void cancel();
    }
}
