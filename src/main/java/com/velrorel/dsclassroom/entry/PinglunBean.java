/*
 * Public-field holder for one comment: author, text, time and phone.
 */
package com.velrorel.dsclassroom.entry;

public class PinglunBean {
    public String user;
    public String contentText;
    public String time;
    public String phone;
}
