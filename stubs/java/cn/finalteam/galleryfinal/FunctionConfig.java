// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): options of one pick. The flags (camera,
// edit, crop, rotate, preview) and crop size belong to the library's own screens, which the
// device's gallery replaces; the multi-pick limit and the already-selected photos are kept.
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {
    int maxSize = Integer.MAX_VALUE;
    List<cn.finalteam.galleryfinal.b.b_2> selected = new ArrayList<cn.finalteam.galleryfinal.b.b_2>();

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder aI(boolean enabled) {
            return this;
        }

        public Builder aJ(boolean enabled) {
            return this;
        }

        public Builder aK(boolean enabled) {
            return this;
        }

        public Builder aL(boolean enabled) {
            return this;
        }

        public Builder aM(boolean enabled) {
            return this;
        }

        public Builder eH(int size) {
            return this;
        }

        public Builder eI(int size) {
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
