// Stand-in for TakePhoto 4.x (com.jph.takephoto.model.TImage): the path of the taken picture.
package com.jph.takephoto.model;

public class TImage {

    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
