/*
 * Callback shared by parserCuoTi and parserTiKuDaAn. The failure method also fires when the
 * question array is missing or empty.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass.parser;

import com.velrorel.dsclassroom.entry.DaTiBean;

import java.util.ArrayList;

/**
 * 描述:答题列表解析
 */
public interface IDaTiParserListListener {
    void onDatiParserSuccess(ArrayList<DaTiBean> arrayList);
    void onDatiParserFailed();
}
