// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): makes the holder of each page.
package com.bigkoo.convenientbanner.holder;

import com.bigkoo.convenientbanner.b.b_2;

public interface CBViewHolderCreator {
    b_2 createHolder();
}
