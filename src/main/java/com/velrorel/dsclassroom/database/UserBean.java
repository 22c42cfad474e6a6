/*
 * Mutable record of one user's account data, held entirely as strings, including the password and
 * identity card number as given. It can be filled in one step through the full constructor, or
 * field by field through the setters after the empty constructor. No method checks or converts any
 * value, so dates and state codes stay in whatever text form the caller supplies.
 */
package com.velrorel.dsclassroom.database;

public class UserBean {
    /**
     * 电话号码
     */
    private String phone;
    /**
     * password
     */
    private String password;
    /**
     * 用户名字
     */
    private String userName;
    /**
     * 身份证号
     */
    private String id_card;
    /**
     * 用户活动状态码
     */
    private String user_activity_state;

    /**
     * 注册日期
     */
    private String regist_date;
    /**
     * 业务编号
     */
    private String num_id;
    /**
     * 账号来源
     */
    private String data_sources;

    /**
     * Arguments map by position to the fields in their declared order. Because all eight are
     * String, swapping two arguments still compiles and stores each value in the wrong field, so
     * call sites must keep this exact order.
     */
    public UserBean(String phone, String password, String userName, String id_card, String user_activity_state, String regist_date, String num_id, String data_sources) {
        this.phone = phone;
        this.password = password;
        this.userName = userName;
        this.id_card = id_card;
        this.user_activity_state = user_activity_state;
        this.regist_date = regist_date;
        this.num_id = num_id;
        this.data_sources = data_sources;
    }

    /**
     * Leaves every field null, so any getter called before its setter returns null.
     */
    public UserBean() {

    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getUser_activity_state() {
        return user_activity_state;
    }

    public void setUser_activity_state(String user_activity_state) {
        this.user_activity_state = user_activity_state;
    }

    public String getRegist_date() {
        return regist_date;
    }

    public void setRegist_date(String regist_date) {
        this.regist_date = regist_date;
    }

    public String getNum_id() {
        return num_id;
    }

    public void setNum_id(String num_id) {
        this.num_id = num_id;
    }


    public String getData_sources() {
        return data_sources;
    }

    public void setData_sources(String data_sources) {
        this.data_sources = data_sources;
    }
}
