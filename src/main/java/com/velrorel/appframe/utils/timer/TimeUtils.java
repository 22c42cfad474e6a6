package com.velrorel.appframe.utils.timer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Seconds as a clock text HH:mm:ss, e.g. 65 gives 00:01:05.
     */
    public static String secToTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * The current time as yyyy-MM-dd HH:mm:ss.
     */
    public static String getNowYMD_HMS() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
