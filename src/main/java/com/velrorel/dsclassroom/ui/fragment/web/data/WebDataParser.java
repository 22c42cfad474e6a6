/*
 * Turns a JSON response string into PinglunBean objects with fastjson and reports the result
 * through an IPinglunListListener. The top-level "code" value chooses the path. A code of 1
 * reports an error. A code of 0 reads the paging fields and the "list" array from the "data"
 * object. Any other code reaches neither callback.
 */
package com.velrorel.dsclassroom.ui.fragment.web.data;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velrorel.appframe.utils.NumberUtils;
import com.velrorel.dsclassroom.entry.PinglunBean;

import java.util.ArrayList;

public class WebDataParser {

	public static void getPinglunCount(String response){
		JSONObject jsonObjectMain = JSON.parseObject(response);
	}
	
	/**
	 * A null listener is allowed: parsing still runs, and the result is dropped.
	 */
	public static void getPinglunList(String response,   IPinglunListListener listener){
		Log.e("zjyJson", response);
		ArrayList<PinglunBean> list = new ArrayList<PinglunBean>();
		
		JSONObject jsonObjectMain = JSON.parseObject(response);
		
		int code = jsonObjectMain.getIntValue("code");
		if(code == 1){
			if(listener!=null){
				listener.onPinglunListError();
			}
		}else if(code == 0){
			JSONObject jsonObjData = jsonObjectMain.getJSONObject("data");
			// getInteger returns an Integer that is unboxed into an int here, so "data" must carry
			// both totalPage and pageNo.
			int totalPage = jsonObjData.getInteger("totalPage");
			int pageNo = jsonObjData.getInteger("pageNo");
			JSONArray jsonarrList = jsonObjData.getJSONArray("list");
			Log.e("zjy222","list size" + jsonarrList.size());
			for(int i = 0 ; i< jsonarrList.size(); i++){
				JSONObject jsonObjCur = jsonarrList.getJSONObject(i);
				PinglunBean bean = new PinglunBean();
				String user = jsonObjCur.getString("NAME");
				String content = jsonObjCur.getString("COMM_CONTENT");
				String phone = jsonObjCur.getString("PHONE");
				String time = jsonObjCur.getString("COMM_TIME");
				Log.e("zjy222", content + phone + user);
				// Each field is copied only when its key is present, so a missing key leaves that
				// field of the bean at its default.
				if(user != null ){
					bean.user = user;
				}
				if(content != null){
					bean.contentText = content;
				}
				if(phone != null){
					// Masks the middle four digits, e.g. 12345678901 becomes 123****8901.
					bean.phone = NumberUtils.phoneHide4(phone);
				}
				if(time != null){
					bean.time = time ;
				}
				// One bean is added per array element, in array order, even when every field was
				// absent.
				list.add(bean);
			}
			
			if(listener != null ){
				listener.onPinglunListSuccess(list, totalPage,pageNo);
			}
		}
		
		
	
	}
	
}
