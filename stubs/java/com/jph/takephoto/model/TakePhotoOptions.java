// Stand-in for TakePhoto 4.x (com.jph.takephoto.model.TakePhotoOptions): kept for the app's calls; the
// stand-in does not correct images.
package com.jph.takephoto.model;

public class TakePhotoOptions {

    private TakePhotoOptions() {
    }

    public static class Builder {

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
