/*
 * Supplies a new ImageHolder whenever the banner asks for one, for banners of string items.
 */
package com.velrorel.appframe.ui.binner;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class HolderCreator implements CBViewHolderCreator<ImageHolder> {

    @Override
    public ImageHolder createHolder() {
        return new ImageHolder();
    }
}
