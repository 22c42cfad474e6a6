// Stand-in for utilcode (com.blankj.utilcode.util.KeyboardUtils): show / hide the soft keyboard.
package com.blankj.utilcode.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Unlike utilcode, the view is not made focusable before requestFocus.
     */
    public static void showSoftInput(View view) {
        view.requestFocus();
        inputMethodManager(view).showSoftInput(view, 0);
    }

    public static void hideSoftInput(View view) {
        inputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
