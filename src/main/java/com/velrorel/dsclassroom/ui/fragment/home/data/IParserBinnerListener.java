package com.velrorel.dsclassroom.ui.fragment.home.data;

import com.velrorel.dsclassroom.entry.HomeEntry;

/**
 * Callbacks from HomeDataParser.homeBinnerParser; both get a type 1 entry whose binnerList is never
 * null (empty on error).
 */
public interface IParserBinnerListener {
    void onBinnerSuccess(HomeEntry entry);

    void onBinnerError(HomeEntry entry);
}
