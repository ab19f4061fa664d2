// Stands in for GalleryFinal 1.4's FunctionConfig (not on Maven Central): the picker only uses the selection limit;
// crop/edit/preview/camera options have no screen to act on here.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    private int mutiSelectMaxSize = 9;

    public int getMutiSelectMaxSize() {
        return mutiSelectMaxSize;
    }

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setMutiSelectMaxSize(int size) {
            config.mutiSelectMaxSize = size;
            return this;
        }

        public Builder setEnableCamera(boolean b) {
            return this;
        }

        public Builder setEnableCrop(boolean b) {
            return this;
        }

        public Builder setEnableEdit(boolean b) {
            return this;
        }

        public Builder setEnablePreview(boolean b) {
            return this;
        }

        public Builder setForceCrop(boolean b) {
            return this;
        }

        public Builder setCropSquare(boolean b) {
            return this;
        }

        public Builder setCropWidth(int w) {
            return this;
        }

        public Builder setCropHeight(int h) {
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
