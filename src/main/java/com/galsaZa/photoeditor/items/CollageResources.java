/*
 * Static tables of drawable ids for frames, overlays, stickers and a blur layer. Each kind has an
 * array of category icons plus, for each numbered category, a thumbnail array and an image array
 * that pair by index.
 */
package com.galsaZa.photoeditor.items;

import id.selfieCamera.new2017.photoFrame.free.terbaru.R;

public class CollageResources {

    /**
     * final fixes only each array reference; any caller can still overwrite the elements.
     */
    public static final int[] frameCategories = {
            R.drawable.frame_category1, R.drawable.frame_category2,
            R.drawable.frame_category3, R.drawable.frame_category4};
    /**
     * At every index, the thumbnail and image arrays hold the same drawable.
     */
    public static final int[] frameThumbs1 = {R.drawable.frame1_1, R.drawable.frame1_2, R.drawable.frame1_3};
    public static final int[] frameImages1 = {R.drawable.frame1_1, R.drawable.frame1_2, R.drawable.frame1_3};
    public static final int[] frameThumbs2 = {R.drawable.frame2_1, R.drawable.frame2_2, R.drawable.frame2_3};
    public static final int[] frameImages2 = {R.drawable.frame2_1, R.drawable.frame2_2, R.drawable.frame2_3};

    public static final int[] overlayCategories = {
            R.drawable.overlay_category1, R.drawable.overlay_category2, R.drawable.overlay_category3};
    /**
     * Overlay thumbnails and images pair by index in the same way, again with identical drawables.
     */
    public static final int[] overlayThumbs1 = {R.drawable.overlay1_1, R.drawable.overlay1_2, R.drawable.overlay1_3};
    public static final int[] overlayImages1 = {R.drawable.overlay1_1, R.drawable.overlay1_2, R.drawable.overlay1_3};
    public static final int[] overlayThumbs2 = {R.drawable.overlay2_1, R.drawable.overlay2_2, R.drawable.overlay2_3};
    public static final int[] overlayImages2 = {R.drawable.overlay2_1, R.drawable.overlay2_2, R.drawable.overlay2_3};

    public static final int[] stickerCategories = {R.drawable.sticker_category1, R.drawable.sticker_category2};
    /**
     * Two sticker categories, each with matching three-entry thumbnail and image arrays.
     */
    public static final int[] stickerThumbs1 = {R.drawable.sticker1_1, R.drawable.sticker1_2, R.drawable.sticker1_3};
    public static final int[] stickerImages1 = {R.drawable.sticker1_1, R.drawable.sticker1_2, R.drawable.sticker1_3};
    public static final int[] stickerThumbs2 = {R.drawable.sticker2_1, R.drawable.sticker2_2, R.drawable.sticker2_3};
    public static final int[] stickerImages2 = {R.drawable.sticker2_1, R.drawable.sticker2_2, R.drawable.sticker2_3};

    public static final int blurLayerImage = R.drawable.blur_layer;
}
