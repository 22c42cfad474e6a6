package com.velrorel.appframe.utils;

import java.util.Arrays;

public class NumberUtils {

    /**
     * The phone with its middle four digits hidden: 13812345678 gives 138****5678. Text that is not
     * an 11-digit run (such as an already hidden phone) is returned unchanged.
     */
    public static String phoneHide4(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * The option letters of a multiple-choice answer in order: "CA" gives "AC".
     */
    public static String zimuSort(String zimu) {
        char[] chars = zimu.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }
}
