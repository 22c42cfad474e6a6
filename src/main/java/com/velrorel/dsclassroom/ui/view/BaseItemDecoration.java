/*
 * Divider decoration whose color and size are fixed at construction by installing a
 * DividerLookupImpl; create is a static shorthand for the constructor.
 */
package com.velrorel.dsclassroom.ui.view;

import android.support.annotation.ColorInt;

import com.choices.divider.DividerItemDecoration;

public class BaseItemDecoration extends DividerItemDecoration {

	/**
	 * customize divider color & size
	 */
	public BaseItemDecoration(@ColorInt int color, int size) {
		setDividerLookup(new DividerLookupImpl(color, size));
	}

	public static BaseItemDecoration create(@ColorInt int color, int size) {
		return new BaseItemDecoration(color, size);
	}

}
