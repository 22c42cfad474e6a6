package com.velrorel.dsclassroom.ui.fragment.home.data;

import com.velrorel.dsclassroom.entry.HomeEntry;

import java.util.ArrayList;

/**
 * Callbacks from HomeDataParser.homeMessageParser: one page of type 3 entries and the page count.
 */
public interface IMessageRequestListener {
    void onMessageRequestSuccess(ArrayList<HomeEntry> list, int pageCount);

    void onMessageRequestError();
}
