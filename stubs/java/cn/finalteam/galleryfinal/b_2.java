// Stand-in for GalleryFinal: obfuscated name of FunctionConfig and of its Builder (a_2: eG = the
// multi-pick limit, a = the already-selected photos, qW = build; the flags are cosmetic here).
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends FunctionConfig {

    public static class a_2 {
        private final b_2 config = new b_2();

        public a_2 eG(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public a_2 a(List<cn.finalteam.galleryfinal.b.b_2> selected) {
            config.selected = new ArrayList<cn.finalteam.galleryfinal.b.b_2>(selected);
            return this;
        }

        public a_2 aI(boolean enabled) {
            return this;
        }

        public a_2 aJ(boolean enabled) {
            return this;
        }

        public a_2 aK(boolean enabled) {
            return this;
        }

        public a_2 aL(boolean enabled) {
            return this;
        }

        public a_2 aM(boolean enabled) {
            return this;
        }

        public a_2 eH(int size) {
            return this;
        }

        public a_2 eI(int size) {
            return this;
        }

        public b_2 qW() {
            return config;
        }
    }
}
