// Stand-in for utilcode (com.blankj.utilcode.util.ConvertUtils): dp2px only.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class ConvertUtils {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
