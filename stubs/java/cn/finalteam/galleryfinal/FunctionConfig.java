// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): options of one pick. The flags (camera,
// edit, crop, square crop, preview) and crop size belong to the library's own screens, which the
// device's gallery replaces; the multi-pick limit and the already-selected photos are kept.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FunctionConfig {
    int maxSize = Integer.MAX_VALUE;
    List<PhotoInfo> selected = new ArrayList<PhotoInfo>();

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setMutiSelectMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setCropWidth(int width) {
            return this;
        }

        public Builder setCropHeight(int height) {
            return this;
        }

        public Builder setCropSquare(boolean enable) {
            return this;
        }

        public Builder setSelected(Collection<PhotoInfo> selectedList) {
            config.selected = new ArrayList<PhotoInfo>(selectedList);
            return this;
        }

        public Builder setEnablePreview(boolean preview) {
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
