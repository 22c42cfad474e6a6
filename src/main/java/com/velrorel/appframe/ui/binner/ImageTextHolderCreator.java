/*
 * Supplies a new ImageTextHolder whenever a ConvenientBanner of map items asks for one.
 */
package com.velrorel.appframe.ui.binner;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class ImageTextHolderCreator implements CBViewHolderCreator<ImageTextHolder> {

    @Override
    public ImageTextHolder createHolder() {
        return new ImageTextHolder();
    }
}
