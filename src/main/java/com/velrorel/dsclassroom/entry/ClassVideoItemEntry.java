/*
 * Wraps a video bean as a section-list item, or serves as a header row that carries only header
 * text.
 */
package com.velrorel.dsclassroom.entry;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ClassVideoItemEntry extends SectionEntity<ClassVideoBean> {

    private boolean isMore;
    public ClassVideoItemEntry(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ClassVideoItemEntry(ClassVideoBean bean) {
        super(bean);
    }
}
