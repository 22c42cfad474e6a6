// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): makes a fresh holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
