/*
 * Plain holder for one category cell: an icon drawable id and an index string, which
 * CategoryAdapter reads through getIcon and getIndex.
 */
package com.galsaZa.photoeditor.items;

public class GridItem {

    private int icon;
    private boolean enabled;
    private String index;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
