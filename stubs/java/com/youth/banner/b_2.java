// Stand-in for youth Banner: obfuscated name of Transformer, the page animations (ckb = the plain
// slide).
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class b_2 {
    public static final Class<? extends ViewPager.PageTransformer> ckb = Slide.class;

    public static class Slide implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
