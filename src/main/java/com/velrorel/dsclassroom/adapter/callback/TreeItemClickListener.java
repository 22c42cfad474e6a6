/*
 * Callback contract that hands a clicked course-tree entry to its listener.
 */
package com.velrorel.dsclassroom.adapter.callback;

import com.velrorel.dsclassroom.entry.KTTypeEntry;

public interface TreeItemClickListener {
    void onTreeItemClick(KTTypeEntry entry);
}
