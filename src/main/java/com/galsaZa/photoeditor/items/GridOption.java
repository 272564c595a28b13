/*
 * Plain holder for one option: a category string, an enabled flag and two drawable ids, a
 * thumbnail that OptionAdapter draws and an image. Fields keep the Java defaults null, false and 0
 * until set.
 */
package com.galsaZa.photoeditor.items;

public class GridOption {

    private String category;
    private boolean enabled;
    private int thumbnail;
    private int image;

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
