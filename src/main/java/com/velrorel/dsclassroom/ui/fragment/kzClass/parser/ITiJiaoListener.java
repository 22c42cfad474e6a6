/*
 * Result of parserTijiao. Both counts arrive as raw strings from the response, and either is null
 * when its field is absent.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass.parser;

public interface ITiJiaoListener {
    void onTijiaoSuccess(String errorCount, String yescount);
    void onTijiaoError();
}
