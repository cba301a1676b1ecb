/*
 * Wraps a DataBean whose slider list holds SliderBean entries, each a name and file_path string
 * pair; getters return the stored references, so an absent slider list comes back as null rather
 * than empty.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class CarouselBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SliderBean> slider;

        public List<SliderBean> getSlider() {
            return slider;
        }

        public static class SliderBean {

            private String name;
            private String file_path;

            public String getName() {
                return name;
            }

            public String getFile_path() {
                return file_path;
            }
        }
    }
}
