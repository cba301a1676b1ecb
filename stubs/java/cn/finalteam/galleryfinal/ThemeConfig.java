// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): the picker's colours; the device's own
// gallery and camera screens are used, so they have nothing to colour.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    public static class Builder {
        public Builder eL(int color) {
            return this;
        }

        public Builder eM(int color) {
            return this;
        }

        public Builder eN(int color) {
            return this;
        }

        public Builder eO(int color) {
            return this;
        }

        public Builder eP(int color) {
            return this;
        }

        public Builder eR(int color) {
            return this;
        }

        public Builder eS(int color) {
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
