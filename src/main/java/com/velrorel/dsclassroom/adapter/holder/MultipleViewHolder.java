/*
 * A BaseViewHolder whose constructor is private, so instances come only from the static create
 * factory, given an item view.
 */
package com.velrorel.dsclassroom.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class MultipleViewHolder extends BaseViewHolder {

    private MultipleViewHolder(View view) {
        super(view);
    }

    public static MultipleViewHolder create(View view) {
        return new MultipleViewHolder(view);
    }
}
