/*
 * Builds a three-photo collage on one of eight layouts and saves the composed screen as a JPEG.
 * onCreate picks the layout from the "Position" extra and starts CopyImagesTask, which hands each
 * incoming "Path" file to a_2.a with a target file in a hidden temp folder and then loads every
 * filled slot from that file. From then on every slot action (pick, edit, blur, rotate) reads or
 * rewrites those three temp files. Four bottom cards switch one shared pair of category and item
 * grids between frame, overlay and sticker modes, with the fourth card opening the text editor.
 * Stickers are tracked in two lists so that taps and saves can hide their control handles before
 * captureView draws fullImageLayout to the output file.
 */
package com.galsaZa.photoeditor.collage;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.b.b;
import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e;
import cn.finalteam.galleryfinal.i;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.jess.ui.TwoWayGridView;
import com.galsaZa.photoeditor.BaseEditorActivity;
import com.galsaZa.photoeditor.ShareActivitySingle;
import com.galsaZa.photoeditor.TextFormatActivity;
import com.galsaZa.photoeditor.edit.FilterActivity;
import com.galsaZa.photoeditor.items.CategoryAdapter;
import com.galsaZa.photoeditor.items.CollageResources;
import com.galsaZa.photoeditor.items.GridItem;
import com.galsaZa.photoeditor.items.GridOption;
import com.galsaZa.photoeditor.items.OptionAdapter;
import com.galsaZa.photoeditor.options.DefaultImageLoader;
import com.galsaZa.photoeditor.options.PickOptions;
import com.galsaZa.photoeditor.stickers.BlurStickerView;
import com.galsaZa.photoeditor.stickers.TextSticker;

import id.selfieCamera.new2017.photoFrame.free.terbaru.R;
import jp.wasabeef.picasso.transformations.BlurTransformation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implementing a_2 is what supplies the two a(...) overrides below. Nearly all fields are view
 * references that findViews fills after the layout is set, plus mutable selection state shared by
 * the listeners.
 */
public class ThreeCollageFrame extends BaseEditorActivity implements afzkl.development.colorpickerview.a.a.a_2  {

    /**
     * Indexed by the "Position" intent extra in onCreate, so only 0 to 7 are valid. Position 3,
     * for example, inflates three_collage_frame4. Every layout listed here must contain all the
     * ids that findViews looks up.
     */
    public Integer[] frameLayouts = {

            R.layout.three_collage_frame1,
            R.layout.three_collage_frame2,
            R.layout.three_collage_frame3,
            R.layout.three_collage_frame4,
            R.layout.three_collage_frame5,
            R.layout.three_collage_frame6,
            R.layout.three_collage_frame7,
            R.layout.three_collage_frame8,};
    /**
     * Slot index 0, 1 and 2 lines up with tempPaths, the select buttons, galleryCode1 to
     * galleryCode3 and edit request codes 11 to 13.
     */
    SubsamplingScaleImageView mainImage1, mainImage2, mainImage3;
    /**
     * blurView is the layer that frame items, blur-background picks and a(int, int) all draw into.
     * overlayView receives overlay images. Each select button is the placeholder shown while its
     * slot has no photo.
     */
    private ImageView blurView, selectButton1, selectButton2, selectButton3, overlayView;
    private ImageView backButton;
    // request code used when picking a picture for the blurred background
    private static int blurRequestCode = 150;
    RelativeLayout fullImageLayout;
    /**
     * The "NoText" and "Text" image views are animated by the card listeners when a mode is left
     * or entered.
     */
    ImageView bigGearView, smallGearView, overlayNoTextView, overlayTextView;
    /**
     * Each tool has a select/unselect card pair. A visible select card marks the active mode,
     * which the back button tests. Card 1 drives showFrameOptions, card 2 showBackgroundOptions,
     * card 3 showStickerOptions and card 4 the text editor.
     */
    LinearLayout bannerAdLayout, selectCard1, selectCard2, selectCard3, selectCard4,
            unselectCard1, unselectCard2, unselectCard3, unselectCard4;
    RelativeLayout backgroundLayout;
    TextView selectedIdText;
    /**
     * All four are loaded in onCreate from the same anim_jump resource as separate instances, so
     * each card and icon runs its own copy. cardAnimation also carries the listener that opens the
     * text editor.
     */
    Animation overlayAnimation, stickerAnimation, backgroundAnimation,
            cardAnimation;
    /**
     * Comes from the "Path" extra and must be set before CopyImagesTask runs. It may hold at most
     * three paths, because copyImages indexes tempPaths with the same i.
     */
    String[] imagePaths;
    /**
     * False only for Position 0. The long-press handlers use it to choose between
     * showPhotoMenuWithBlur and showPhotoMenu.
     */
    Boolean hasEditMenu;
    /**
     * Assigned 1000, 2000 and 3000 in onCreate. Because they are Integer, the == tests in
     * pickCallback unbox them, so they must be set before a pick result arrives.
     */
    Integer galleryCode1, galleryCode2, galleryCode3;
    ImageView backgroundBlurView;
    RelativeLayout processLayout;
    Toolbar toolbar;
    ImageView stickerNoTextView, stickerTextView, backgroundNoTextView, backgroundTextView;
    FrameLayout stickerLayout,
    textLayout;
    /**
     * Rebuilt before every picker launch from imageLoader, themeConfig and functionConfig. Each
     * launch constructs its own PickOptions(false, true) instead of reading pickerOptions.
     */
    cn.finalteam.galleryfinal.a_2 gallerySession;
    e imageLoader;
    PickOptions pickerOptions;
    i themeConfig;
    b_2 functionConfig;
    /**
     * One pair of grids serves all three modes. Each showXOptions call replaces both adapters and
     * both item-click listeners, so a click is handled by whichever mode was set up last.
     */
    private TwoWayGridView categoryGrid, itemGrid;
    /**
     * The frame, overlay and sticker lists below are cleared and refilled in place by their
     * showXOptions method. onPause, onResume and a text-editor result also empty them.
     */
    private ArrayList<GridItem> frameItems = new ArrayList<GridItem>();
    private ArrayList<GridOption> frameOptions = new ArrayList<GridOption>();
    private ArrayList<GridItem> backgroundItems = new ArrayList<GridItem>();
    private ArrayList<GridOption> backgroundOptions = new ArrayList<GridOption>();
    private ArrayList<GridItem> stickerItems = new ArrayList<GridItem>();
    private ArrayList<GridOption> stickerOptions = new ArrayList<GridOption>();
    /**
     * Scratch references reused by the fill loops. Each loop iteration assigns a fresh object
     * before adding it to its list.
     */
    GridItem frameItem, backgroundItem, stickerItem;
    GridOption frameOption, backgroundOption, stickerOption;
    /**
     * a(int, int) sets the color and raises the flag; blurPickCallback lowers the flag when a
     * photo replaces the color.
     */
    int blurColor = 0;
    Boolean blurColorSet = false;
    /**
     * onBackPressed shows its save-or-exit dialog only while this is false.
     */
    Boolean isSaved = false;
    /**
     * Holds the latest text-editor result (request 50). A null font or a color of 0 leaves the
     * sticker at its default for that property.
     */
    String text = null, font = null;
    int textColor = 0;
    /**
     * Created in onCreate and replaced in full on every pick result. Only its first entry is read,
     * so a pick with several photos uses the first one alone.
     */
    private List<b> selectedPhotos;
    /**
     * Shared by the three slot pickers; the request code chooses the slot. Each branch decodes the
     * chosen file and re-encodes it at JPEG quality 100 as IMG1, IMG2 or IMG3 in .pipcollagetemp.
     * It then reloads the slot from tempPaths, so later Edit, Blur and Rotate actions work on the
     * new photo.
     */
    private cn.finalteam.galleryfinal.c_2.a pickCallback = new cn.finalteam.galleryfinal.c_2.a() {
        // Error path: the message is shown as a toast and no slot changes.
        @Override
        public void a(int requestCode, String errorMsg) {
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }

        // Success path. selectedPhotos is emptied and then filled with this result, so it mirrors
        // only the latest pick.
        @Override
        public void a(int requestCode, List<b> requestLists) {

            selectedPhotos.clear();
            selectedPhotos.addAll(requestLists);

            // The path is read before any request-code test, from the first selected entry's a()
            // value.
            String imagePath = selectedPhotos.get(0).a();

            // Example: a pick launched with galleryCode2 (2000) skips this branch, takes the
            // second one, writes IMG2.jpeg and refreshes mainImage2. A code that matches none of
            // the three only updates selectedPhotos.
            if (requestCode == galleryCode1) {

                if (requestLists != null) {

                    // Decoding and then compressing turns any readable source format into a JPEG
                    // at tempPaths[0]. The whole bitmap is held in memory at full resolution while
                    // this happens.
                    Bitmap bitmapOrg = BitmapFactory.decodeFile(imagePath);
                    String file_path = Environment.getExternalStorageDirectory() +
                            File.separator + ".pipcollagetemp";
                    File file = new File(file_path);
                    // mkdir creates only the last folder level, under the external storage root.
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    // The name must match tempPaths[0], because the slot is reloaded from
                    // tempPaths and not from imageFile.
                    File imageFile = new File(file_path + File.separator + "IMG1.jpeg");
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(imageFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // If the output file can't be opened, the slot keeps its previous photo
                        // and placeholder state.
                        return;
                    }

                    // Quality 100 keeps the JPEG re-encode as close to the source as the format
                    // allows. A failed close below is only printed, and the slot is still
                    // refreshed.
                    bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Swaps the placeholder for the image view, which also matters after Delete
                    // has hidden the slot.
                    selectButton1.setVisibility(View.GONE);
                    mainImage1.setVisibility(View.VISIBLE);
                    // recycle() drops the view's current image before setImage loads the rewritten
                    // file from the same path.
                    mainImage1.recycle();
                    mainImage1.setImage(ImageSource.uri(tempPaths[0]));
                }
            } else if (requestCode == galleryCode2) {

                if (requestLists != null) {

                    // Same steps as slot 1, writing IMG2.jpeg so the result lands at tempPaths[1].
                    Bitmap bitmapOrg = BitmapFactory.decodeFile(imagePath);

                    String file_path = Environment.getExternalStorageDirectory() +
                            File.separator + ".pipcollagetemp";
                    File file = new File(file_path);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File imageFile = new File(file_path + File.separator + "IMG2.jpeg");
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(imageFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }

                    bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    selectButton2.setVisibility(View.GONE);
                    mainImage2.setVisibility(View.VISIBLE);
                    mainImage2.recycle();
                    mainImage2.setImage(ImageSource.uri(tempPaths[1]));
                }
            } else if (requestCode == galleryCode3) {

                if (requestLists != null) {

                    // Same steps as slot 1, writing IMG3.jpeg so the result lands at tempPaths[2].
                    Bitmap bitmapOrg = BitmapFactory.decodeFile(imagePath);

                    String file_path = Environment.getExternalStorageDirectory() +
                            File.separator + ".pipcollagetemp";
                    File file = new File(file_path);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File imageFile = new File(file_path + File.separator + "IMG3.jpeg");
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(imageFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }

                    bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    selectButton3.setVisibility(View.GONE);
                    mainImage3.setVisibility(View.VISIBLE);
                    mainImage3.recycle();
                    mainImage3.setImage(ImageSource.uri(tempPaths[2]));
                }
            }
        }
    };
    /**
     * Used only by frame category 0, with blurRequestCode. The chosen file is loaded directly into
     * blurView without blur or a temp copy. NO_CACHE makes Picasso skip its memory cache, so
     * picking the same path again reloads it from disk.
     */
    private cn.finalteam.galleryfinal.c_2.a blurPickCallback = new cn.finalteam.galleryfinal.c_2.a() {
        @Override
        public void a(int requestCode, String errorMsg) {
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void a(int requestCode, List<b> requestLists) {

            selectedPhotos.clear();
            selectedPhotos.addAll(requestLists);

            String imagePath = selectedPhotos.get(0).a();

            if (requestCode == blurRequestCode) {

                if (requestLists != null) {

                    Picasso.with(getApplicationContext())
                            .load(new File(imagePath))
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(blurView);

                    // A photo now fills the blur layer, so the flag set by a(int, int) is cleared.
                    blurColorSet = false;
                }
            }
        }
    };
    /**
     * Three fixed files in a hidden folder on external storage; index i belongs to slot i. They
     * are built when the activity object is created. CopyImagesTask, pickCallback, both photo
     * menus and results 11 to 13 all read or rewrite these same paths.
     */
    String[] tempPaths = {Environment.getExternalStorageDirectory() +
            File.separator + ".pipcollagetemp" + File.separator + "IMG1.jpeg",
            Environment.getExternalStorageDirectory() +
                    File.separator + ".pipcollagetemp" + File.separator + "IMG2.jpeg",
            Environment.getExternalStorageDirectory() +
                    File.separator + ".pipcollagetemp" + File.separator + "IMG3.jpeg"};
    /**
     * Both counters are incremented before a sticker is made, so ids start at 1. Blur and text ids
     * can overlap, but each click handler compares ids only within its own list. blurStickerId
     * also advances when a disabled option is clicked, which only leaves gaps.
     */
    int blurStickerId = 0;
    int textStickerId = 0;
    /**
     * Every sticker added to stickerLayout or textLayout is also appended here. The tap handlers
     * use these lists to show handles on one sticker, and both save paths use them to hide every
     * handle.
     */
    private ArrayList<BlurStickerView> blurStickers = new ArrayList<BlurStickerView>();
    private ArrayList<TextSticker> textStickers = new ArrayList<TextSticker>();

    /**
     * Clears any drawable on blurView and paints it with the given color, recording the color and
     * setting blurColorSet. dialogId is not read.
     */
    @Override
    public void a(int dialogId, int color) {

        blurView.setImageDrawable(null);
        blurView.setBackgroundColor(color);
        blurColor = color;
        blurColorSet = true;
    }

    /**
     * Nothing happens for this callback.
     */
    @Override
    public void a(int dialogId) {

    }

    /**
     * onPreExecute shows the spinning gears on the main thread. doInBackground runs copyImages off
     * the main thread, and onPostExecute calls showImages on the main thread to load the slots.
     */
    public class CopyImagesTask extends AsyncTask<Void, Void, Void> {

        /**
         * These arrays capture the view fields when the task object is built. onCreate creates the
         * task after findViews, so the entries are not null.
         */
        SubsamplingScaleImageView[] views = {mainImage1, mainImage2, mainImage3};
        ImageView[] selectButtons = {selectButton1, selectButton2, selectButton3};

        /**
         * For each incoming path, passes the source file and the tempPaths file with the same
         * index to a_2.a. An IOException is printed and the loop moves on, and the slot is still
         * loaded later from whatever sits at tempPaths[i].
         */
        protected Void copyImages(Void... v) {

            // Only files are touched here, no views, because this runs on the background thread.
            for (int i = 0; i < imagePaths.length; i++) {

                File imgFile = new File(imagePaths[i]);
                File copyFile = new File(tempPaths[i]);
                try {

                    cn.finalteam.a.b.a_2.a(imgFile, copyFile);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        /**
         * runs on the main thread after the background pass. Only the last filled slot gets the
         * image listener, so processLayout goes away when that slot's image has loaded; the three
         * exception callbacks leave it showing. With an empty imagePaths no listener is attached
         * at all
         */
        protected void showImages(Void v) {
            super.onPostExecute(v);
            // The loop covers all three buttons, and slots past imagePaths.length keep their
            // placeholder. Example: with two paths, slots 0 and 1 load, selectButton3 stays
            // visible, and the listener goes on slot 1 because i == 1 == length - 1.
            for (int i = 0; i < selectButtons.length; i++) {

                if (i < imagePaths.length) {

                    views[i].setImage(ImageSource.uri(tempPaths[i]));
                    views[i].setVisibility(View.VISIBLE);
                    selectButtons[i].setVisibility(View.GONE);

                    // hide the progress gears once the last image has been shown
                    if (i == imagePaths.length - 1) {

                        views[i].setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
                            @Override
                            public void onReady() {

                            }

                            @Override
                            public void onImageLoaded() {

                                bigGearView.clearAnimation();
                                smallGearView.clearAnimation();
                                processLayout.setVisibility(View.GONE);
                                // Called once the last slot's image has finished loading.
                                showInterstitialAd();
                            }

                            @Override
                            public void onPreviewLoadError(Exception e) {

                            }

                            @Override
                            public void onImageLoadError(Exception e) {

                            }

                            @Override
                            public void onTileLoadError(Exception e) {

                            }
                        });
                    }
                }
            }
        }

        /**
         * Runs on the main thread before the background copy starts. It shows processLayout and
         * spins the two gears in opposite directions until showImages' listener clears them.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            processLayout.setVisibility(View.VISIBLE);

            Animation gear1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
            Animation gear2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
            bigGearView.startAnimation(gear1);
            smallGearView.startAnimation(gear2);
        }

        /**
         * Work that can't touch views stays in copyImages so it runs off the main thread.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            return copyImages(voids);
        }

        /**
         * Delegates to showImages, which must run here on the main thread because it changes view
         * visibility.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            showImages(aVoid);
        }
    }

    /**
     * Adds 90 degrees to the slot's orientation, wrapping at 360: 0 goes to 90, 180 and 270, and
     * 270 + 90 = 360 wraps back to 0. position must be 0, 1 or 2, the range of the views array.
     */
    private void rotateView(int position) {

        SubsamplingScaleImageView[] views = {mainImage1, mainImage2, mainImage3};

        int angle = views[position].getOrientation() + 90;

        angle = angle % 360;

        views[position].setOrientation(angle);
    }

    /**
     * Looks up every view in the inflated layout, so it must run after setContentView. Any id
     * missing from the chosen layout leaves its field null for the later listeners and tasks.
     */
    private void findViews() {

        mainImage1 = (SubsamplingScaleImageView) findViewById(R.id.img_main1);
        mainImage2 = (SubsamplingScaleImageView) findViewById(R.id.img_main2);
        mainImage3 = (SubsamplingScaleImageView) findViewById(R.id.img_main3);

        blurView = (ImageView) findViewById(R.id.img_blur);

        selectButton1 = (ImageView) findViewById(R.id.img_main_select1);
        selectButton2 = (ImageView) findViewById(R.id.img_main_select2);
        selectButton3 = (ImageView) findViewById(R.id.img_main_select3);

        overlayView = (ImageView) findViewById(R.id.Overlay);

        categoryGrid = (TwoWayGridView) findViewById(R.id.gridviewForBOSTCatagory);
        itemGrid = (TwoWayGridView) findViewById(R.id.gridviewForBOSTItem);

        backButton = (ImageView) findViewById(R.id.back);

        fullImageLayout = (RelativeLayout) findViewById(R.id.rlout_full_img);

        selectCard1 = (LinearLayout) findViewById(R.id.card_view_select1);
        selectCard2 = (LinearLayout) findViewById(R.id.card_view_select2);
        selectCard3 = (LinearLayout) findViewById(R.id.card_view_select3);
        selectCard4 = (LinearLayout) findViewById(R.id.card_view_select4);

        unselectCard1 = (LinearLayout) findViewById(R.id.card_view_unselect1);
        unselectCard2 = (LinearLayout) findViewById(R.id.card_view_unselect2);
        unselectCard3 = (LinearLayout) findViewById(R.id.card_view_unselect3);
        unselectCard4 = (LinearLayout) findViewById(R.id.card_view_unselect4);

        backgroundLayout = (RelativeLayout) findViewById(R.id.rlout_background);
        backgroundBlurView = (ImageView) findViewById(R.id.BackgroundBlurLayer);

        textLayout = (FrameLayout) findViewById(R.id.TextLayout);
        stickerLayout = (FrameLayout) findViewById(R.id.StickerLayout);

        processLayout = (RelativeLayout) findViewById(R.id.processLout);
        bigGearView = (ImageView) findViewById(R.id.bigGear);
        smallGearView = (ImageView) findViewById(R.id.smallGear);

        bannerAdLayout = (LinearLayout) findViewById(R.id.BannerAd);

        stickerNoTextView = (ImageView) findViewById(R.id.ImageWithoutTextSticker);
        stickerTextView = (ImageView) findViewById(R.id.ImageWithTextSticker);

        backgroundNoTextView = (ImageView) findViewById(R.id.ImageWithoutTextBackground);
        backgroundTextView = (ImageView) findViewById(R.id.ImageWithTextBackground);

        overlayNoTextView = (ImageView) findViewById(R.id.ImageWithoutTextOverlay);
        overlayTextView = (ImageView) findViewById(R.id.ImageWithTextOverlay);
    }

    /**
     * Wires the back button and the eight cards. Tapping an unselected card makes it the only
     * selected card, resets the grids to categories and loads that mode. Tapping the selected card
     * collapses all grids and leaves no card selected.
     */
    private void setListeners() {

        // Goes from the item grid back to the category grid by rebuilding whichever mode's select
        // card is visible. onCreate later sets an equivalent listener on backButton, and that
        // later one is the one kept.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectCard1.getVisibility() == View.VISIBLE) {

                    itemGrid.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    categoryGrid.setVisibility(View.VISIBLE);
                    showFrameOptions();

                } else if (selectCard2.getVisibility() == View.VISIBLE) {

                    itemGrid.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    categoryGrid.setVisibility(View.VISIBLE);
                    showBackgroundOptions();

                } else if (selectCard3.getVisibility() == View.VISIBLE) {

                    itemGrid.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    categoryGrid.setVisibility(View.VISIBLE);
                    showStickerOptions();

                }
            }
        });


        selectCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaving the frame mode: the card flips back to unselected and both grids and the
                // back button are hidden, so no mode stays active.
                backgroundNoTextView.startAnimation(backgroundAnimation);
                selectCard1.setVisibility(View.GONE);
                unselectCard1.setVisibility(View.VISIBLE);

                unselectCard2.setVisibility(View.VISIBLE);
                unselectCard3.setVisibility(View.VISIBLE);
                unselectCard4.setVisibility(View.VISIBLE);

                itemGrid.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                categoryGrid.setVisibility(View.GONE);

            }
        });

        selectCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaving the overlay mode, with the same collapse of the grids.
                overlayNoTextView.startAnimation(overlayAnimation);
                selectCard2.setVisibility(View.GONE);
                unselectCard2.setVisibility(View.VISIBLE);

                unselectCard2.setVisibility(View.VISIBLE);
                unselectCard3.setVisibility(View.VISIBLE);
                unselectCard4.setVisibility(View.VISIBLE);

                itemGrid.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                categoryGrid.setVisibility(View.GONE);

            }
        });

        selectCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaving the sticker mode, with the same collapse of the grids.
                stickerNoTextView.startAnimation(stickerAnimation);
                selectCard3.setVisibility(View.GONE);
                unselectCard3.setVisibility(View.VISIBLE);

                unselectCard2.setVisibility(View.VISIBLE);
                unselectCard3.setVisibility(View.VISIBLE);
                unselectCard4.setVisibility(View.VISIBLE);

                itemGrid.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                categoryGrid.setVisibility(View.GONE);

            }
        });

        // Entering frame mode. Whichever other mode was active gets its icon jump first, before
        // its select card is hidden further down. That keeps at most one select card visible.
        unselectCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (selectCard2.getVisibility() == View.VISIBLE) {

                    overlayNoTextView.startAnimation(overlayAnimation);
                }

                if (selectCard3.getVisibility() == View.VISIBLE) {

                    stickerNoTextView.startAnimation(stickerAnimation);
                }

                backgroundTextView.startAnimation(backgroundAnimation);
                unselectCard1.setVisibility(View.GONE);
                selectCard1.setVisibility(View.VISIBLE);

                itemGrid.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                categoryGrid.setVisibility(View.VISIBLE);
                // Called after categoryGrid is made visible, and it replaces the grid's adapter
                // and listeners with the frame ones.
                showFrameOptions();

                unselectCard2.setVisibility(View.VISIBLE);
                unselectCard3.setVisibility(View.VISIBLE);
                unselectCard4.setVisibility(View.VISIBLE);


                selectCard2.setVisibility(View.GONE);
                selectCard3.setVisibility(View.GONE);
                selectCard4.setVisibility(View.GONE);

            }
        });

        unselectCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Entering overlay mode. It follows the same pattern as card 1: animate the mode
                // being left, select this card, show its categories and hide the other select
                // cards.
                overlayNoTextView.startAnimation(overlayAnimation);

                if (selectCard1.getVisibility() == View.VISIBLE) {

                    backgroundNoTextView.startAnimation(backgroundAnimation);

                }

                if (selectCard3.getVisibility() == View.VISIBLE) {

                    stickerNoTextView.startAnimation(stickerAnimation);

                }

                overlayTextView.startAnimation(overlayAnimation);
                unselectCard2.setVisibility(View.GONE);
                selectCard2.setVisibility(View.VISIBLE);

                itemGrid.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                categoryGrid.setVisibility(View.VISIBLE);
                showBackgroundOptions();

                unselectCard1.setVisibility(View.VISIBLE);
                unselectCard3.setVisibility(View.VISIBLE);
                unselectCard4.setVisibility(View.VISIBLE);

                selectCard1.setVisibility(View.GONE);
                selectCard3.setVisibility(View.GONE);
                selectCard4.setVisibility(View.GONE);

            }
        });

        unselectCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Entering sticker mode, with the same pattern as cards 1 and 2.
                stickerTextView.startAnimation(stickerAnimation);

                if (selectCard1.getVisibility() == View.VISIBLE) {

                    backgroundNoTextView.startAnimation(backgroundAnimation);

                }

                if (selectCard2.getVisibility() == View.VISIBLE) {

                    overlayNoTextView.startAnimation(overlayAnimation);
                }

                unselectCard3.setVisibility(View.GONE);
                selectCard3.setVisibility(View.VISIBLE);

                itemGrid.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                categoryGrid.setVisibility(View.VISIBLE);
                showStickerOptions();

                unselectCard2.setVisibility(View.VISIBLE);
                unselectCard1.setVisibility(View.VISIBLE);
                unselectCard4.setVisibility(View.VISIBLE);

                selectCard2.setVisibility(View.GONE);
                selectCard1.setVisibility(View.GONE);
                selectCard4.setVisibility(View.GONE);

            }
        });

        // The text editor opens from onAnimationEnd, so it waits for the jump to finish. Every
        // click sets a new listener on the shared cardAnimation, replacing the one from the
        // previous click.
        unselectCard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                unselectCard4.startAnimation(cardAnimation);
                cardAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Only when both grids are showing is the item grid dropped back to
                        // categories. All select cards are then hidden below, so no mode remains
                        // active while the editor is open.
                        if (itemGrid.getVisibility() == View.VISIBLE && categoryGrid.getVisibility() == View.VISIBLE) {

                            itemGrid.setVisibility(View.GONE);
                            backButton.setVisibility(View.GONE);
                            categoryGrid.setVisibility(View.VISIBLE);
                        }

                        unselectCard2.setVisibility(View.VISIBLE);
                        unselectCard3.setVisibility(View.VISIBLE);
                        unselectCard1.setVisibility(View.VISIBLE);

                        selectCard2.setVisibility(View.GONE);
                        selectCard3.setVisibility(View.GONE);
                        selectCard1.setVisibility(View.GONE);

                        // The result comes back to onActivityResult with request code 50.
                        openTextEditor();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

    }

    /**
     * Handles are hidden first because the capture draws the layout as it is at that moment. The
     * capture is written as a quality-100 JPEG and announced to the media scanner, then the share
     * screen opens and this activity finishes. An IOException on close is only printed: no toast
     * appears and the activity stays open.
     */
    private void saveCollage() {

        for (int i = 0; i < blurStickers.size(); i++) {

            BlurStickerView sticker = blurStickers.get(i);

            if (sticker != null) {

                sticker.setControlItemsHidden(true);
            }
        }

        for (int i = 0; i < textStickers.size(); i++) {

            TextSticker sticker = textStickers.get(i);

            if (sticker != null) {

                sticker.setControlItemsHidden(true);
            }
        }

        try {
            // Captures fullImageLayout at its current on-screen size, see captureView.
            Bitmap screen = captureView(fullImageLayout);

            Date now = new Date();
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            // the name has one-second resolution, so two saves within the same second use the same
            // file. A missing PIPCollage directory is created; if the file still can't be opened,
            // the user is told and the activity stays open with nothing written
            String path = Environment.getExternalStorageDirectory() + "/PIPCollage/" + date.format(now) + ".jpeg";

            // mkdirs creates PIPCollage and any missing parent, so the first save works on a fresh
            // device.
            new File(path).getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(path);
            screen.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

            File imageFile = new File(path);
            // The scan broadcast asks the media scanner to index the new file, so gallery apps can
            // list it.
            Intent scanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanner.setData(Uri.fromFile(imageFile));
            sendBroadcast(scanner);

            Toast.makeText(getApplicationContext(),
                    "Image Saved in " + imageFile.getAbsolutePath(),
                    Toast.LENGTH_LONG)
                    .show();

            // The path goes to ShareActivitySingle under "ImagePath". finish() then closes the
            // editor, so going back from the share screen doesn't return here.
            Intent shareIntent = new Intent(getApplicationContext(), ShareActivitySingle.class);
            shareIntent.putExtra("ImagePath", path);
            startActivity(shareIntent);
            finish();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the category grid from CollageResources.frameCategories, tagging each item with its
     * index as a string. Category 0 opens the blur-background picker, 1 shows a dialog, and 2 and
     * 3 fill the item grid from the first or second thumb/image arrays. An item click then sets
     * blurView's image.
     */
    private void showFrameOptions() {

        frameItems.clear();
        frameOptions.clear();

        for (int i = 0; i < CollageResources.frameCategories.length; i++) {

            frameItem = new GridItem();
            frameItem.setIcon(CollageResources.frameCategories[i]);
            frameItem.setEnabled(true);
            frameItem.setIndex("" + i);
            frameItems.add(frameItem);
        }

        categoryGrid.setAdapter(new CategoryAdapter(getApplicationContext(), frameItems));

        categoryGrid.setOnItemClickListener(new com.jess.ui.b.c() {
            @Override
            public void a(com.jess.ui.b<?> parent, View view, int pos, long id) {

                // Only the clicked cell's text view is stored here; nothing else in this handler
                // reads it.
                selectedIdText = (TextView) view.findViewById(R.id.IDText);

                frameOptions.clear();

                // The pick uses blurRequestCode, so its result reaches blurPickCallback and not
                // pickCallback.
                if (pos == 0) {

                    gallerySession = new cn.finalteam.galleryfinal.a_2.a(getApplicationContext(), imageLoader, themeConfig)
                            .a(functionConfig)
                            .a(new PickOptions(false, true))
                            .a();
                    cn.finalteam.galleryfinal.c_2.a(gallerySession);

                    cn.finalteam.galleryfinal.c_2.a(blurRequestCode, functionConfig, blurPickCallback);

                } else if (pos == 1) {

                    // Builds the dialog through a.a.a(...) with Color.BLACK among its arguments
                    // and shows it under the fragment tag "d". Log.e only records the tap.
                    afzkl.development.colorpickerview.a.a colorPickerDialog =
                            afzkl.development.colorpickerview.a.a.a(0, null, null, Color.BLACK, true);
                    colorPickerDialog.setStyle(DialogFragment.STYLE_NORMAL, android.support.design.R.style.Theme_AppCompat_Light_Dialog);
                    colorPickerDialog.show(getFragmentManager(), "d");
                    Log.e("1", "1");

                } else if (pos == 2) {

                    // Thumbnail and image come from the same index, so frameImages1 must be at
                    // least as long as frameThumbs1.
                    for (int i = 0; i < CollageResources.frameThumbs1.length; i++) {

                        frameOption = new GridOption();
                        frameOption.setCategory("0");
                        frameOption.setEnabled(true);
                        frameOption.setThumbnail(CollageResources.frameThumbs1[i]);
                        frameOption.setImage(CollageResources.frameImages1[i]);
                        frameOptions.add(frameOption);
                    }

                    categoryGrid.setVisibility(View.GONE);

                    itemGrid.setAdapter(new OptionAdapter(getApplicationContext(), frameOptions));
                    itemGrid.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.VISIBLE);

                } else if (pos == 3) {

                    // The adapter and visibility are reset on each iteration, which ends in the
                    // same state as doing it once after the loop. If frameThumbs2 were empty, the
                    // category grid would stay showing.
                    for (int i = 0; i < CollageResources.frameThumbs2.length; i++) {

                        frameOption = new GridOption();
                        frameOption.setCategory("1");
                        frameOption.setEnabled(true);
                        frameOption.setEnabled(true);
                        frameOption.setThumbnail(CollageResources.frameThumbs2[i]);
                        frameOption.setImage(CollageResources.frameImages2[i]);
                        frameOptions.add(frameOption);

                        categoryGrid.setVisibility(View.GONE);

                        itemGrid.setAdapter(new OptionAdapter(getApplicationContext(), frameOptions));
                        itemGrid.setVisibility(View.VISIBLE);
                        backButton.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        // pos indexes frameOptions, which holds whichever set was loaded last. The drawable is
        // cleared first, so a color or photo set earlier is replaced by the frame resource.
        itemGrid.setOnItemClickListener(new com.jess.ui.b.c() {
            @Override
            public void a(com.jess.ui.b<?> parent, View view, int pos, long id) {

                if (frameOptions.get(pos).isEnabled()) {

                    blurView.setImageDrawable(null);
                    blurView.setImageResource(frameOptions.get(pos).getImage());
                }
            }
        });
    }

    /**
     * Same shape as showFrameOptions but built from the overlay arrays and aimed at overlayView.
     * Category 0 resets the overlay to R.drawable.none without opening the item grid. Categories 1
     * and 2 list their overlay sets.
     */
    private void showBackgroundOptions() {

        backgroundItems.clear();
        backgroundOptions.clear();

        for (int i = 0; i < CollageResources.overlayCategories.length; i++) {

            backgroundItem = new GridItem();
            backgroundItem.setIcon(CollageResources.overlayCategories[i]);
            backgroundItem.setEnabled(true);
            backgroundItem.setIndex("" + i);
            backgroundItems.add(backgroundItem);
        }

        categoryGrid.setAdapter(new CategoryAdapter(getApplicationContext(), backgroundItems));

        categoryGrid.setOnItemClickListener(new com.jess.ui.b.c() {
            @Override
            public void a(com.jess.ui.b<?> parent, View view, int pos, long id) {

                selectedIdText = (TextView) view.findViewById(R.id.IDText);

                backgroundOptions.clear();

                if (pos == 0) {

                    // The overlay is reset to R.drawable.none, and backgroundOptions stays empty
                    // from the clear above.
                    overlayView.setImageResource(R.drawable.none);

                } else if (pos == 1) {

                    // Thumbnail and image share the index i, so each overlay image array must be
                    // at least as long as its thumb array. The adapter is reset on each pass as in
                    // frame category 3.
                    for (int i = 0; i < CollageResources.overlayThumbs1.length; i++) {

                        backgroundOption = new GridOption();
                        backgroundOption.setCategory("0");
                        backgroundOption.setEnabled(true);
                        backgroundOption.setThumbnail(CollageResources.overlayThumbs1[i]);
                        backgroundOption.setImage(CollageResources.overlayImages1[i]);
                        backgroundOptions.add(backgroundOption);

                        categoryGrid.setVisibility(View.GONE);
                        itemGrid.setAdapter(new OptionAdapter(getApplicationContext(), backgroundOptions));
                        itemGrid.setVisibility(View.VISIBLE);
                        backButton.setVisibility(View.VISIBLE);
                    }

                } else if (pos == 2) {

                    for (int i = 0; i < CollageResources.overlayThumbs2.length; i++) {

                        backgroundOption = new GridOption();
                        backgroundOption.setCategory("1");
                        backgroundOption.setEnabled(true);
                        backgroundOption.setThumbnail(CollageResources.overlayThumbs2[i]);
                        backgroundOption.setImage(CollageResources.overlayImages2[i]);
                        backgroundOptions.add(backgroundOption);

                        categoryGrid.setVisibility(View.GONE);
                        itemGrid.setAdapter(new OptionAdapter(getApplicationContext(), backgroundOptions));
                        itemGrid.setVisibility(View.VISIBLE);
                        backButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Sets the chosen overlay image. pos refers to the set loaded last into backgroundOptions.
        itemGrid.setOnItemClickListener(new com.jess.ui.b.c() {
            @Override
            public void a(com.jess.ui.b<?> parent, View view, int pos, long id) {

                if (backgroundOptions.get(pos).isEnabled()) {

                    overlayView.setImageResource(backgroundOptions.get(pos).getImage());
                }

            }
        });
    }

    /**
     * Category 0 or 1 fills stickerOptions from its thumb/image pair. Any category switches to the
     * item grid, so a category index of 2 or more shows an empty item grid with the back button.
     * An item click adds a new BlurStickerView to stickerLayout.
     */
    private void showStickerOptions() {

        stickerItems.clear();
        stickerOptions.clear();

        for (int i = 0; i < CollageResources.stickerCategories.length; i++) {

            stickerItem = new GridItem();
            stickerItem.setIcon(CollageResources.stickerCategories[i]);
            stickerItem.setEnabled(true);
            stickerItem.setIndex("" + i);
            stickerItems.add(stickerItem);
        }

        categoryGrid.setAdapter(new CategoryAdapter(getApplicationContext(), stickerItems));

        categoryGrid.setOnItemClickListener(new com.jess.ui.b.c() {
            @Override
            public void a(com.jess.ui.b<?> parent, View view, int pos, long id) {

                selectedIdText = (TextView) view.findViewById(R.id.IDText);

                stickerOptions.clear();

                if (pos == 0) {

                    for (int i = 0; i < CollageResources.stickerThumbs1.length; i++) {

                        stickerOption = new GridOption();
                        stickerOption.setCategory("0");
                        stickerOption.setEnabled(true);
                        stickerOption.setThumbnail(CollageResources.stickerThumbs1[i]);
                        stickerOption.setImage(CollageResources.stickerImages1[i]);
                        stickerOptions.add(stickerOption);

                    }

                } else if (pos == 1) {

                    for (int i = 0; i < CollageResources.stickerThumbs2.length; i++) {

                        stickerOption = new GridOption();
                        stickerOption.setCategory("1");
                        stickerOption.setEnabled(true);
                        stickerOption.setThumbnail(CollageResources.stickerThumbs2[i]);
                        stickerOption.setImage(CollageResources.stickerImages2[i]);
                        stickerOptions.add(stickerOption);
                    }
                }

                categoryGrid.setVisibility(View.GONE);

                itemGrid.setAdapter(new OptionAdapter(getApplicationContext(), stickerOptions));
                itemGrid.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
            }
        });

        itemGrid.setOnItemClickListener(new com.jess.ui.b.c() {
            @Override
            public void a(com.jess.ui.b<?> parent, View view, int pos, long id) {

                // The id is taken before the enabled check, so a disabled option still uses up a
                // number.
                blurStickerId++;

                if (stickerOptions.get(pos).isEnabled()) {

                    // Each click makes a new sticker with its handles hidden. It is recorded in
                    // blurStickers before it is added to stickerLayout, so the tap handler can
                    // find it by id.
                    final BlurStickerView sticker = new BlurStickerView(getApplicationContext());
                    sticker.setId(blurStickerId);

                    sticker.setControlItemsHidden(true);
                    sticker.setImageResource(stickerOptions.get(pos).getImage());

                    // Tapping a sticker whose handles show hides them. Otherwise it shows handles
                    // on the tapped sticker only, matched by view id, and brings it to front. It
                    // also hides handles on every other blur and text sticker, so at most one
                    // sticker shows handles.
                    sticker.setOnStickerClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (sticker.areControlItemsShown()) {

                                sticker.setControlItemsHidden(true);

                            } else {

                                for (int i = 0; i < blurStickers.size(); i++) {

                                    if (blurStickers.get(i).getId() == view.getId()) {

                                        blurStickers.get(i).setControlItemsHidden(false);

                                        blurStickers.get(i).bringToFront();

                                    } else {

                                        blurStickers.get(i).setControlItemsHidden(true);
                                    }
                                }

                                for (int i = 0; i < textStickers.size(); i++) {

                                    TextSticker sticker = textStickers.get(i);

                                    if (sticker != null) {

                                        sticker.setControlItemsHidden(true);
                                    }
                                }
                            }
                        }
                    });

                    blurStickers.add(sticker);
                    stickerLayout.addView(sticker);
                }
            }
        });
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap the size of its current layout, at 4 bytes per
     * pixel: a 1080 x 1080 view needs 4,665,600 bytes. A view that hasn't been laid out has zero
     * width, and Bitmap.createBitmap rejects a zero size.
     */
    public Bitmap captureView(View view) {

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        view.draw(canvas);

        return bitmap;
    }

    /**
     * The order of the option strings must match the switch cases: 0 Edit, 1 Change, 2 blur
     * background, 3 Delete, 4 Rotate. showPhotoMenu drops the blur entry, so its Delete and Rotate
     * sit at 2 and 3. Keep the list and the switch in step when adding options.
     */
    public void showPhotoMenuWithBlur(final int position) {

        List<CharSequence> options = new ArrayList<CharSequence>();

        options.add("Edit");
        options.add("Change");
        options.add("Set as blur background");
        options.add("Delete");
        options.add("Rotate");

        // toArray with a String array works because every entry added above is a String literal.
        final CharSequence[] photoOptions = options.toArray(new String[options.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");

        builder.setItems(photoOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {

                switch (item) {

                    case 0:

                        // Edit sends the slot's temp file to FilterActivity with request code 11 +
                        // position. onActivityResult then copies the edited file back over the
                        // same temp path.
                        if (position == 0) {

                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", tempPaths[0]);
                            startActivityForResult(intent, 11);

                        } else if (position == 1) {
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", tempPaths[1]);
                            startActivityForResult(intent, 12);

                        } else if (position == 2) {

                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", tempPaths[2]);
                            startActivityForResult(intent, 13);
                        }

                        break;

                    case 1:

                        // Change opens the same picker as the slot's select button, using
                        // galleryCode1, 2 or 3 to route the result through pickCallback.
                        if (position == 0) {

                            gallerySession = new cn.finalteam.galleryfinal.a_2.a(getApplicationContext(), imageLoader, themeConfig)
                                    .a(functionConfig)
                                    .a(new PickOptions(false, true))
                                    .a();
                            cn.finalteam.galleryfinal.c_2.a(gallerySession);

                            cn.finalteam.galleryfinal.c_2.a(galleryCode1, functionConfig, pickCallback);

                        } else if (position == 1) {

                            gallerySession = new cn.finalteam.galleryfinal.a_2.a(getApplicationContext(), imageLoader, themeConfig)
                                    .a(functionConfig)
                                    .a(new PickOptions(false, true))
                                    .a();
                            cn.finalteam.galleryfinal.c_2.a(gallerySession);

                            cn.finalteam.galleryfinal.c_2.a(galleryCode2, functionConfig, pickCallback);

                        } else if (position == 2) {

                            gallerySession = new cn.finalteam.galleryfinal.a_2.a(getApplicationContext(), imageLoader, themeConfig)
                                    .a(functionConfig)
                                    .a(new PickOptions(false, true))
                                    .a();
                            cn.finalteam.galleryfinal.c_2.a(gallerySession);

                            cn.finalteam.galleryfinal.c_2.a(galleryCode3, functionConfig, pickCallback);
                        }

                        break;

                    case 2:

                        // The slot's temp file is loaded into blurView through BlurTransformation
                        // with radius 5 and sampling 5. NO_CACHE makes Picasso skip its memory
                        // cache, so a temp file rewritten since the last load is read again.
                        blurView.setImageDrawable(null);

                        Picasso.with(getApplicationContext())
                                .load(new File(tempPaths[position]))
                                .transform(new BlurTransformation(getApplicationContext(), 5, 5))
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .into(blurView);

                        break;

                    case 3:

                        // Delete only swaps the slot back to its placeholder. The temp file on
                        // disk is kept.
                        if (position == 0) {

                            mainImage1.setVisibility(View.GONE);
                            selectButton1.setVisibility(View.VISIBLE);

                        } else if (position == 1) {

                            mainImage2.setVisibility(View.GONE);
                            selectButton2.setVisibility(View.VISIBLE);
                        } else if (position == 2) {

                            mainImage3.setVisibility(View.GONE);
                            selectButton3.setVisibility(View.VISIBLE);
                        }

                        break;

                    case 4:

                        // Rotation turns the view only; the temp file is not changed.
                        rotateView(position);

                        break;

                }

            }
        });
        builder.create().show();
    }

    /**
     * Same as showPhotoMenuWithBlur without the blur entry, so the switch indices shift down from
     * Delete on. It is used when hasEditMenu is false, meaning layout Position 0.
     */
    public void showPhotoMenu(final int position) {

        List<CharSequence> options = new ArrayList<CharSequence>();

        options.add("Edit");
        options.add("Change");
        options.add("Delete");
        options.add("Rotate");

        final CharSequence[] photoOptions = options.toArray(new String[options.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");

        builder.setItems(photoOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {

                switch (item) {

                    case 0:

                        if (position == 0) {

                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", tempPaths[0]);
                            startActivityForResult(intent, 11);

                        } else if (position == 1) {
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", tempPaths[1]);
                            startActivityForResult(intent, 12);

                        } else if (position == 2) {

                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putExtra("image", tempPaths[2]);
                            startActivityForResult(intent, 13);
                        }

                        break;

                    case 1:

                        if (position == 0) {

                            gallerySession = new cn.finalteam.galleryfinal.a_2.a(getApplicationContext(), imageLoader, themeConfig)
                                    .a(functionConfig)
                                    .a(new PickOptions(false, true))
                                    .a();
                            cn.finalteam.galleryfinal.c_2.a(gallerySession);

                            cn.finalteam.galleryfinal.c_2.a(galleryCode1, functionConfig, pickCallback);

                        } else if (position == 1) {

                            gallerySession = new cn.finalteam.galleryfinal.a_2.a(getApplicationContext(), imageLoader, themeConfig)
                                    .a(functionConfig)
                                    .a(new PickOptions(false, true))
                                    .a();
                            cn.finalteam.galleryfinal.c_2.a(gallerySession);

                            cn.finalteam.galleryfinal.c_2.a(galleryCode2, functionConfig, pickCallback);

                        } else if (position == 2) {

                            gallerySession = new cn.finalteam.galleryfinal.a_2.a(getApplicationContext(), imageLoader, themeConfig)
                                    .a(functionConfig)
                                    .a(new PickOptions(false, true))
                                    .a();
                            cn.finalteam.galleryfinal.c_2.a(gallerySession);

                            cn.finalteam.galleryfinal.c_2.a(galleryCode3, functionConfig, pickCallback);
                        }

                        break;

                    case 2:

                        if (position == 0) {

                            mainImage1.setVisibility(View.GONE);
                            selectButton1.setVisibility(View.VISIBLE);

                        } else if (position == 1) {

                            mainImage2.setVisibility(View.GONE);
                            selectButton2.setVisibility(View.VISIBLE);
                        } else if (position == 2) {

                            mainImage3.setVisibility(View.GONE);
                            selectButton3.setVisibility(View.VISIBLE);
                        }

                        break;

                    case 3:

                        rotateView(position);

                        break;

                }

            }
        });
        builder.create().show();
    }

    /**
     * Request code 50 routes the editor's result to the text-sticker branch of onActivityResult.
     */
    public void openTextEditor() {

        Intent intent = new Intent(getApplicationContext(), TextFormatActivity.class);
        startActivityForResult(intent, 50);
    }

    // 50: new text sticker, 10: background image, 11-13: edited photo for slots 1-3
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Results other than RESULT_OK, such as a cancelled editor, are ignored for every request
        // code.
        if (resultCode == RESULT_OK) {

            if (requestCode == 50) {

                if (resultCode == RESULT_OK) {

                    // Reads the "Text", "Color" and "Font" extras. A missing "Color" extra yields
                    // 0, and the check below then leaves the sticker's default color.
                    text = intent.getStringExtra("Text");
                    textColor = intent.getIntExtra("Color", 0);
                    font = intent.getStringExtra("Font");

                    final TextSticker sticker = new TextSticker(getApplicationContext());
                    // The counter goes up before setId, so the first text sticker gets id 1.
                    textStickerId++;

                    sticker.setId(textStickerId);
                    sticker.setText(text);

                    if (textColor != 0) {

                        sticker.setTextColor(textColor);
                    }

                    if (font != null) {

                        sticker.setTextFamily(font);
                    }

                    textStickers.add(sticker);

                    sticker.setControlItemsHidden(true);

                    // Same toggle as for blur stickers: show handles on the tapped text sticker
                    // only, bring it to front, and hide handles on every blur sticker.
                    sticker.setOnStickerClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (sticker.areControlItemsShown()) {

                                sticker.setControlItemsHidden(true);

                            } else {

                                for (int i = 0; i < textStickers.size(); i++) {

                                    if (textStickers.get(i).getId() == view.getId()) {

                                        textStickers.get(i).setControlItemsHidden(false);

                                        textStickers.get(i).bringToFront();

                                    } else {

                                        textStickers.get(i).setControlItemsHidden(true);
                                    }
                                }

                                for (int i = 0; i < blurStickers.size(); i++) {

                                    BlurStickerView sticker = blurStickers.get(i);

                                    if (sticker != null) {

                                        sticker.setControlItemsHidden(true);
                                    }
                                }

                            }
                        }
                    });

                    // After the sticker is placed, the bar resets to all cards unselected with
                    // every list cleared and both grids hidden. That matches the state card 4 left
                    // before opening the editor.
                    textLayout.addView(sticker);

                    unselectCard1.setVisibility(View.VISIBLE);
                    unselectCard2.setVisibility(View.VISIBLE);
                    unselectCard3.setVisibility(View.VISIBLE);
                    unselectCard4.setVisibility(View.VISIBLE);

                    frameOptions.clear();
                    frameItems.clear();

                    backgroundOptions.clear();
                    backgroundItems.clear();

                    stickerOptions.clear();
                    stickerItems.clear();

                    itemGrid.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    categoryGrid.setVisibility(View.GONE);
                }

            } else if (requestCode == 10) {

                if (resultCode == RESULT_OK) {

                    // The "ImageUri" extra is parsed and shown in blurView after its current
                    // drawable is cleared.
                    String URI = intent.getStringExtra("ImageUri");

                    Uri uri = Uri.parse(URI);

                    blurView.setImageDrawable(null);
                    blurView.setImageURI(uri);
                }

            } else if (requestCode == 11) {

                if (resultCode == RESULT_OK) {

                    // The edited file's Uri path is passed to a_2.a with tempPaths[0], so this
                    // expects a file-scheme Uri. An IOException is printed and the slot reloads
                    // whatever is at the temp path.
                    String URI = intent.getStringExtra("ImageUri");

                    Uri imageUri = Uri.parse(URI);

                    String ImagePath = imageUri.getPath();

                    File imgFile = new File(ImagePath);

                    String filePath = tempPaths[0];
                    File copyFile = new File(filePath);
                    try {

                        cn.finalteam.a.b.a_2.a(imgFile, copyFile);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    mainImage1.setImage(ImageSource.uri(tempPaths[0]));
                }
            } else if (requestCode == 12) {

                if (resultCode == RESULT_OK) {

                    // Same as request 11, but for slot 2 and tempPaths[1].
                    String URI = intent.getStringExtra("ImageUri");

                    Uri imageUri = Uri.parse(URI);

                    String ImagePath = imageUri.getPath();

                    File imgFile = new File(ImagePath);

                    String filePath = tempPaths[1];
                    File copyFile = new File(filePath);
                    try {

                        cn.finalteam.a.b.a_2.a(imgFile, copyFile);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    mainImage2.setImage(ImageSource.uri(tempPaths[1]));
                }
            } else if (requestCode == 13) {

                if (resultCode == RESULT_OK) {

                    // Same as request 11, but for slot 3 and tempPaths[2].
                    String URI = intent.getStringExtra("ImageUri");

                    Uri imageUri = Uri.parse(URI);

                    String ImagePath = imageUri.getPath();

                    File imgFile = new File(ImagePath);

                    String filePath = tempPaths[2];
                    File copyFile = new File(filePath);
                    try {

                        cn.finalteam.a.b.a_2.a(imgFile, copyFile);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    mainImage3.setImage(ImageSource.uri(tempPaths[2]));
                }
            }
        }
    }

    /**
     * super.onBackPressed is never called, so Back never closes the activity directly. It closes
     * only through finish() in one of the dialog's buttons.
     */
    @Override
    public void onBackPressed() {

        if (!isSaved) {

            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("Won't be able to recover this file!")
                    .setConfirmText("Save")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog dialog) {

                            // Follows the same steps as saveCollage, with two differences. If the
                            // file can't be opened, a toast appears and the dialog stays as it is.
                            // On success the activity doesn't finish but turns the dialog into a
                            // share prompt.
                            for (int i = 0; i < blurStickers.size(); i++) {

                                BlurStickerView sticker = blurStickers.get(i);

                                if (sticker != null) {

                                    sticker.setControlItemsHidden(true);
                                }
                            }

                            for (int i = 0; i < textStickers.size(); i++) {

                                TextSticker sticker = textStickers.get(i);

                                if (sticker != null) {

                                    sticker.setControlItemsHidden(true);
                                }
                            }

                            Bitmap screen = captureView(fullImageLayout);

                            Date now = new Date();
                            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                            final String path = Environment.getExternalStorageDirectory() + "/PIPCollage/" + date.format(now) + ".jpeg";

                            new File(path).getParentFile().mkdirs();
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(path);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
                                return;
                            }
                            screen.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            File imageFile = new File(path);
                            Intent scanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scanner.setData(Uri.fromFile(imageFile));
                            sendBroadcast(scanner);

                            Toast.makeText(getApplicationContext(),
                                    "Image Saved in " + imageFile.getAbsolutePath(),
                                    Toast.LENGTH_LONG)
                                    .show();

                            // reuse the same dialog to offer sharing the saved image
                            dialog.setTitleText("Image Saved")
                                    .setContentText("Share Image?")
                                    .setConfirmText("Share")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog clickedDialog) {

                                            // The dialog is dismissed before the share screen
                                            // opens and this activity finishes.
                                            dialog.cancel();

                                            Intent shareIntent = new Intent(getApplicationContext(), ShareActivitySingle.class);
                                            shareIntent.putExtra("ImagePath", path);
                                            startActivity(shareIntent);

                                            finish();
                                        }
                                    })
                                    .setCancelText("Not now")
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog clickedDialog) {

                                            // "Not now" closes the editor without sharing and then
                                            // calls showInterstitialAd.
                                            finish();
                                            showInterstitialAd();

                                        }
                                    })
                                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        }
                    })
                    .setCancelText("Exit")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog clickedDialog) {

                            // "Exit" closes without saving; nothing is written to PIPCollage.
                            finish();
                            showInterstitialAd();
                        }
                    })
                    .show();
        }
    }

    /**
     * Order matters here. requestWindowFeature must come before setContentView, and findViews must
     * run after it. CopyImagesTask is created after findViews because its arrays capture the view
     * fields, and imagePaths is set before execute because copyImages reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The same "Position" value, defaulting to 0, picks the layout here and also controls
        // backgroundLayout and hasEditMenu below.
        setContentView(frameLayouts[intent.getIntExtra("Position", 0)]);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);

        toolbar.setTitleTextColor(Color.WHITE);
        this.setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Photo Collage");

        loadBannerAd();
        showInterstitialAd();
        loadInterstitialAd();

        findViews();
        setListeners();

        // Must be assigned before task.execute(), because copyImages reads it on the background
        // thread.
        imagePaths = intent.getStringArrayExtra("Path");

        backgroundBlurView = (ImageView) findViewById(R.id.BackgroundBlurLayer);
        backgroundBlurView.setImageResource(CollageResources.blurLayerImage);

        // Layout 0 hides backgroundLayout, and its long-press menu has no blur entry.
        if (intent.getIntExtra("Position", 0) == 0) {

            backgroundLayout.setVisibility(View.GONE);
        }

        if (intent.getIntExtra("Position", 0) == 0) {

            hasEditMenu = false;
        } else {

            hasEditMenu = true;
        }

        // The gears show at once, and the slots fill once the background work reaches
        // onPostExecute.
        CopyImagesTask task = new CopyImagesTask();
        task.execute();

        galleryCode1 = 1000;
        galleryCode2 = 2000;
        galleryCode3 = 3000;

        // Must exist before any pick result, since both pick callbacks clear and refill it.
        selectedPhotos = new ArrayList<>();
        selectedPhotos.clear();

        // No select card is visible at start, so no mode is active and the back button does
        // nothing until a card is tapped.
        selectCard1.setVisibility(View.GONE);
        selectCard2.setVisibility(View.GONE);
        selectCard3.setVisibility(View.GONE);
        selectCard4.setVisibility(View.GONE);

        // themeConfig, imageLoader and functionConfig are combined into gallerySession each time a
        // picker opens.
        themeConfig = new i.a()
                .a(getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .b(getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .a(R.color.transpent)
                .d(R.color.transpent)
                .b(R.color.transpent)
                .a(R.color.white)
                .g(R.color.transpent)
                .c(Color.BLACK)
                .a();

        imageLoader = new DefaultImageLoader();

        pickerOptions = new PickOptions(false, true);

        functionConfig = new b_2.a()
                .d(true).a(true).b(true).c(true).h(true).f(false).e(false).g(false).a();

        // Four separate instances of the same resource, so each card or icon animates on its own.
        // cardAnimation is the one that also gets the text-editor listener.
        stickerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        cardAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        backgroundAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        overlayAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);

        // Each placeholder opens the picker with its own slot's code, which pickCallback uses to
        // pick the target file and view.
        selectButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gallerySession = new cn.finalteam.galleryfinal.a_2.a(getApplicationContext(), imageLoader, themeConfig)
                        .a(functionConfig)
                        .a(new PickOptions(false, true))
                        .a();
                cn.finalteam.galleryfinal.c_2.a(gallerySession);

                cn.finalteam.galleryfinal.c_2.a(galleryCode1, functionConfig, pickCallback);
            }
        });

        selectButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gallerySession = new cn.finalteam.galleryfinal.a_2.a(getApplicationContext(), imageLoader, themeConfig)
                        .a(functionConfig)
                        .a(new PickOptions(false, true))
                        .a();
                cn.finalteam.galleryfinal.c_2.a(gallerySession);

                cn.finalteam.galleryfinal.c_2.a(galleryCode2, functionConfig, pickCallback);
            }
        });

        selectButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gallerySession = new cn.finalteam.galleryfinal.a_2.a(getApplicationContext(), imageLoader, themeConfig)
                        .a(functionConfig)
                        .a(new PickOptions(false, true))
                        .a();
                cn.finalteam.galleryfinal.c_2.a(gallerySession);

                cn.finalteam.galleryfinal.c_2.a(galleryCode3, functionConfig, pickCallback);
            }
        });

        // One detector per slot, each bound to a fixed position, 0, 1 or 2. A long press opens the
        // menu that hasEditMenu selects.
        final GestureDetector gesture1 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent e) {

                if (hasEditMenu) {

                    showPhotoMenuWithBlur(0);

                } else {

                    showPhotoMenu(0);
                }
            }
        });

        final GestureDetector gesture2 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent e) {

                if (hasEditMenu) {

                    showPhotoMenuWithBlur(1);

                } else {

                    showPhotoMenu(1);
                }
            }
        });

        final GestureDetector gesture3 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent e) {

                if (hasEditMenu) {

                    showPhotoMenuWithBlur(2);

                } else {

                    showPhotoMenu(2);
                }
            }
        });

        // When the detector doesn't consume an event, the view's own touch handling still runs, so
        // panning and zooming work alongside the long press.
        mainImage1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {

                return gesture1.onTouchEvent(e);
            }
        });

        mainImage2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {

                return gesture2.onTouchEvent(e);
            }
        });

        mainImage3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {

                return gesture3.onTouchEvent(e);
            }
        });

        // Replaces the back-button listener from setListeners with one that behaves the same.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectCard1.getVisibility() == View.VISIBLE) {

                    itemGrid.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    categoryGrid.setVisibility(View.VISIBLE);
                    showFrameOptions();

                } else if (selectCard2.getVisibility() == View.VISIBLE) {

                    itemGrid.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    categoryGrid.setVisibility(View.VISIBLE);
                    showBackgroundOptions();

                } else if (selectCard3.getVisibility() == View.VISIBLE) {

                    itemGrid.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    categoryGrid.setVisibility(View.VISIBLE);
                    showStickerOptions();

                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save, menu);
        // Returning true displays the inflated save menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bResult;
        switch (item.getItemId()) {

            // Save runs saveCollage and reports the item as not consumed by returning false.
            case R.id.save:
                saveCollage();
                bResult = false;
                break;

            default:
                bResult = super.onOptionsItemSelected(item);
        }
        return bResult;
    }

    /**
     * Resets the bottom bar to no active mode before the activity leaves the screen. All cards are
     * unselected, every option list is cleared and both grids are hidden.
     */
    @Override
    protected void onPause() {
        Log.i("ON_PAUSE", "CALLED-------------------------");

        unselectCard1.setVisibility(View.VISIBLE);
        unselectCard2.setVisibility(View.VISIBLE);
        unselectCard3.setVisibility(View.VISIBLE);
        unselectCard4.setVisibility(View.VISIBLE);

        selectCard1.setVisibility(View.GONE);
        selectCard2.setVisibility(View.GONE);
        selectCard3.setVisibility(View.GONE);
        selectCard4.setVisibility(View.GONE);

        frameOptions.clear();
        frameItems.clear();

        backgroundOptions.clear();
        backgroundItems.clear();

        stickerOptions.clear();
        stickerItems.clear();

        itemGrid.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        categoryGrid.setVisibility(View.GONE);
        super.onPause();
    }

    /**
     * Repeats the reset from onPause, so on return from the picker, FilterActivity or the text
     * editor the bar shows collapsed with no mode active.
     */
    @Override
    protected void onResume() {

        unselectCard1.setVisibility(View.VISIBLE);
        unselectCard2.setVisibility(View.VISIBLE);
        unselectCard3.setVisibility(View.VISIBLE);
        unselectCard4.setVisibility(View.VISIBLE);

        selectCard1.setVisibility(View.GONE);
        selectCard2.setVisibility(View.GONE);
        selectCard3.setVisibility(View.GONE);
        selectCard4.setVisibility(View.GONE);

        frameOptions.clear();
        frameItems.clear();

        backgroundOptions.clear();
        backgroundItems.clear();

        stickerOptions.clear();
        stickerItems.clear();

        itemGrid.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        categoryGrid.setVisibility(View.GONE);
        super.onResume();
    }

}
