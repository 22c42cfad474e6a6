/*
 * Callback pair through which WebDataParser.getPinglunList hands back one parsed page of
 * PinglunBean items, or reports an error.
 */
package com.velrorel.dsclassroom.ui.fragment.web.data;

import com.velrorel.dsclassroom.entry.PinglunBean;

import java.util.ArrayList;

public interface IPinglunListListener {
	public void onPinglunListSuccess(ArrayList<PinglunBean> list , int totalPage, int pageNo);
	public void onPinglunListError();
}
