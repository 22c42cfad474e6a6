/*
 * Parses JSON responses to user info requests and reports the outcome to an optional listener.
 * parserUserInfo stores the returned user in the local user table before signalling success, so
 * the listener can read that user from the database. parserChangeInfo only checks the code. A code
 * of zero means success, and any other value ends parsing with the error callback.
 */
package com.velrorel.dsclassroom.ui.fragment.user.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;

public class UserParser {
    public static void parserUserInfo(String body, IUserInfoListener listener) {
        JSONObject jsonObject = JSONObject.parseObject(body);
        // The fastjson getIntValue call yields 0 when code is absent, so a body without a code
        // counts as success.
        int returnCode = jsonObject.getIntValue("code");
        if (returnCode != 0) {
            if (listener != null)
                listener.onGetUserInfoError();
            return;
        }
        JSONArray array = jsonObject.getJSONArray("userList");
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            String creat_date = object.getString("CREAT_DATE");
            String name = object.getString("NAME");
            String num_id = object.getString("NUM_ID");
            String phone = object.getString("PHONE");
            String data_sources = object.getString("DATA_SOURCES");
            String user_activity_state = object.getString("ACTIVATION_STATE");
            String id_card = object.getString("ID_CARD");
            // A JSON key that is missing or null leaves the matching UserBean field at its
            // default, because each setter runs only for a non-null string.
            UserBean userBean = new UserBean();
            if (creat_date != null)
                userBean.setRegist_date(creat_date);
            if (name != null)
                userBean.setUserName(name);
            if (num_id != null)
                userBean.setNum_id(num_id);
            if (phone != null)
                userBean.setPhone(phone);
            if (data_sources != null)
                userBean.setData_sources(data_sources);
            if (user_activity_state != null)
                userBean.setUser_activity_state(user_activity_state);
            if (id_card != null)
                userBean.setId_card(id_card);
            // Deleting every row before each insert leaves only the last user of the list in the
            // table. An empty list leaves the table untouched but still reports success.
            DatabaseManager.getInstance().getDaoSession().getUserBeanDao().deleteAll();
            DatabaseManager.getInstance().getDaoSession().getUserBeanDao().insert(userBean);
        }
        if (listener != null)
            listener.onGetUserInfoSuccess();
    }

    /**
     * This response carries nothing beyond the code, so nothing is written locally.
     */
    public static void parserChangeInfo(String body, IUserInfoListener listener) {

        JSONObject jsonObject = JSONObject.parseObject(body);
        int returnCode = jsonObject.getIntValue("code");
        if (returnCode != 0) {
            if (listener != null)
                listener.onChangeUserInfoError();
            return;
        }
        if (listener != null)
            listener.onChangeUserInfoSuccess();
    }
}
