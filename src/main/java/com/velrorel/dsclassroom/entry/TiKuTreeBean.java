/*
 * Holds one curriculum name, set at construction and publicly mutable.
 */
package com.velrorel.dsclassroom.entry;

public class TiKuTreeBean {
    public TiKuTreeBean(String mCurriculum) {
        this.mCurriculum = mCurriculum;
    }

    public String mCurriculum;
}
