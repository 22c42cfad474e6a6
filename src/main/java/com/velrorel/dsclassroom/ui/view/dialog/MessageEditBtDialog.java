/*
 * Dialog with a text field and two buttons on the dialog_message_edit_bt layout. Ok hands the
 * listener the field's text as it stands at the tap, and cancel only notifies it.
 */
package com.velrorel.dsclassroom.ui.view.dialog;

import android.content.Context;
import android.widget.EditText;

import com.velrorel.dsclassroom.R;

/**
 * 输入框加双按钮对话框，确定时交出输入的内容
 */
public class MessageEditBtDialog extends ButtonDialog {
    private EditText mEtContent;
    private OnDoubleButonClickListener mListener;

    public MessageEditBtDialog(Context context) {
        super(context, R.layout.dialog_message_edit_bt);
        // Looked up after the base constructor, because only then is the layout set as content.
        mEtContent = findViewById(R.id.dialog_et_content);
    }

    public void setDialogText(String okText, String cancelText) {
        mBtOk.setText(okText);
        mBtCancel.setText(cancelText);
    }

    public void setOnDoubleButonClickListener(OnDoubleButonClickListener listener) {
        mListener = listener;
    }

    @Override
    void onOk() {
        if (mListener != null) {
            // Read at the tap, so an empty field gives an empty string.
            mListener.ok(mEtContent.getText().toString());
        }
    }

    @Override
    void onCancel() {
        if (mListener != null) {
            mListener.cancel();
        }
    }

    public interface OnDoubleButonClickListener {
        void ok(String content);

        void cancel();
    }
}
