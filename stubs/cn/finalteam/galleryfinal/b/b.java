// Stand-in for the GalleryFinal library's picked-photo record: one picked photo, given by its file path.
package cn.finalteam.galleryfinal.b;

public class b {

    private final String path;

    public b(String path) {
        this.path = path;
    }

    public String a() {
        return path;
    }
}
