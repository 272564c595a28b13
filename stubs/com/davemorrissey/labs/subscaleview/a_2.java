// Stand-in for subsampling-scale-image-view's image source: an image given by its file path.
package com.davemorrissey.labs.subscaleview;

public class a_2 {

    final String path;

    private a_2(String path) {
        this.path = path;
    }

    public static a_2 b(String path) {
        return new a_2(path);
    }
}
