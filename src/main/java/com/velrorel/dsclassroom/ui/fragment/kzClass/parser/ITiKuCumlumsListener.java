/*
 * Receives parserTiku's two-level list of Level0Item groups, each holding KTTypeEntry children,
 * typed as MultiItemEntity for a multi-type adapter.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass.parser;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * 描述:题库课程解析列表
 */
public interface ITiKuCumlumsListener {
    void onGetCumlumsListSuccess(ArrayList<MultiItemEntity> arrayList);
    void onGetCumlumsListFailed();
}
