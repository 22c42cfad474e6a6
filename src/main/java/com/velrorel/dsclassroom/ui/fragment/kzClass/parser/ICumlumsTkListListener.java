/*
 * Receives the outcome of parserCumlumsTKList. On code 0 it gets the built chapter list; on any
 * other code it gets a failure with no details.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass.parser;

import com.velrorel.dsclassroom.entry.CumlumsTkBean;

import java.util.ArrayList;

/**
 * 描述:课程题库解析回调
 */
public interface ICumlumsTkListListener {
    void onChapterListSuccess(ArrayList<CumlumsTkBean> arrayList);
    void onChapterListFailed();
}
