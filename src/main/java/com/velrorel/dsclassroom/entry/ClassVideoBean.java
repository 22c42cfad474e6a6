/*
 * Holds a video entry's name, date text and a finished flag. The fields are public and also have
 * accessors, so direct access and the accessors read and change the same state.
 */
package com.velrorel.dsclassroom.entry;

public class ClassVideoBean {
    public String mCVName;
    public String mCVDate;

    public boolean ismIsCVOver() {
        return mIsCVOver;
    }

    public void setmIsCVOver(boolean mIsCVOver) {
        this.mIsCVOver = mIsCVOver;
    }

    public boolean mIsCVOver;

    /**
     * Sets all three fields. With no empty constructor, every instance starts with a supplied
     * name, date and flag.
     */
    public ClassVideoBean(String mCVName, String mCVDate, boolean mIsCVOver) {
        this.mCVName = mCVName;
        this.mCVDate = mCVDate;
        this.mIsCVOver = mIsCVOver;
    }

    public String getmCVName() {
        return mCVName;
    }

    public void setmCVName(String mCVName) {
        this.mCVName = mCVName;
    }

    public String getmCVDate() {
        return mCVDate;
    }

    public void setmCVDate(String mCVDate) {
        this.mCVDate = mCVDate;
    }
}
