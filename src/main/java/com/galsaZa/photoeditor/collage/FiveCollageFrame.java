/*
 * Runs a five-photo collage editor: onCreate inflates one of eight layouts chosen by the
 * "Position" extra, and CopyImagesTask passes each "Path" image with a working JPEG path under
 * .pipcollagetemp to a file helper, then shows those working files in the five slot views. Every
 * later change to a slot (gallery replacement, filter edit, blur source, rotation) reads or
 * rewrites the working file indexed 0 to 4, so savedImagePaths is the state shared by the pick
 * callback, the long-press menu and onActivityResult. Four bottom cards switch one category grid
 * and one item grid between background, overlay and sticker lists, or open the text editor. Saving
 * draws fullImageLayout into a timestamped JPEG.
 */
package com.galsaZa.photoeditor.collage;

import android.app.Activity;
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
import com.galsaZa.photoeditor.items.CategoryAdapter;
import com.galsaZa.photoeditor.items.CollageResources;
import com.galsaZa.photoeditor.items.GridItem;
import com.galsaZa.photoeditor.items.GridOption;
import com.galsaZa.photoeditor.items.OptionAdapter;
import com.galsaZa.photoeditor.options.DefaultImageLoader;
import com.galsaZa.photoeditor.options.PickOptions;
import com.galsaZa.photoeditor.stickers.BlurStickerView;
import com.galsaZa.photoeditor.stickers.TextSticker;
import com.galsaZa.photoeditor.edit.FilterActivity;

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
 * The two a(...) overrides near the bottom implement the interface named here; only a(int, int)
 * does work, painting blurImage with the int it receives.
 */
public class FiveCollageFrame extends BaseEditorActivity implements afzkl.development.colorpickerview.a.a.a_2 {

    /**
     * Cards 1 to 3 open the background, overlay and sticker panels and card 4 opens the text
     * editor. Each panel has a selected and an unselected card, and the visible selectCard is what
     * backButton reads to decide which category list to rebuild.
     */
    LinearLayout selectCard1, selectCard2, selectCard3, selectCard4;
    LinearLayout unselectCard1, unselectCard2, unselectCard3, unselectCard4;
    /**
     * Set once in onCreate to CollageResources.blurLayerImage.
     */
    ImageView backgroundBlurView;
    /**
     * selectImageN is the placeholder shown while slot N has no picture; tapping it opens the
     * picker for that slot. blurImage is the background view that frame images, picked images, the
     * blurred slot copy and plain colors are all drawn into.
     */
    private ImageView selectImage1, selectImage2, selectImage3, selectImage4, selectImage5, blurImage;
    private ImageView backButton;
    private ImageView overlayImage;
    /**
     * Request code for the background picture picked from category 0 of the background panel;
     * blurPickCallback acts only when it gets this value back.
     */
    private static int blurRequestCode = 150;
    /**
     * Assigned 1000 to 5000 in onCreate, one per slot. They are Integer, but the pick callback
     * compares them with an int parameter, so Java unboxes them and the comparison is by value.
     */
    Integer requestCode1, requestCode2, requestCode3, requestCode4, requestCode5;
    cn.finalteam.galleryfinal.a_2 gallerySession;
    e imageLoader;
    PickOptions pickOptions;
    i themeConfig;
    b_2 galleryConfig;
    /**
     * Filled from the "Path" extra before CopyImagesTask runs; its length decides how many slots
     * are filled on start.
     */
    String imagePaths[];
    /**
     * stickerLayout receives every BlurStickerView and textLayout every TextSticker as they are
     * created.
     */
    FrameLayout stickerLayout, textLayout;
    /**
     * These six views are only targets of the card jump animations in bindClickListeners.
     */
    ImageView imageWithoutTextSticker, imageWithTextSticker, imageWithTextBackground, imageWithoutTextBackground, imageWithoutTextOverlay, imageWithTextOverlay;
    /**
     * All four load the same jump animation resource, but as separate instances, so the listener
     * attached to gridAnimation and the running state of one card's animation do not affect the
     * others.
     */
    Animation topAnimation, bottomAnimation, rightAnimation, gridAnimation;

    /**
     * Slot views for pictures 1 to 5; in every array below slot N sits at index N-1, matching
     * savedImagePaths.
     */
    SubsamplingScaleImageView collageImage1, collageImage2, collageImage3, collageImage4, collageImage5;
    /**
     * captureView draws this layout when saving, so whatever it shows at that moment is what ends
     * up in the JPEG.
     */
    RelativeLayout fullImageLayout;
    /**
     * The same two grids serve all three panels; whichever showXCategories method ran last owns
     * their adapters and click listeners.
     */
    private TwoWayGridView categoryGrid;
    private TwoWayGridView itemGrid;
    /**
     * Scratch references reused by the list-building loops; each loop iteration overwrites them
     * with a new object before adding it.
     */
    GridItem frameItem, overlayItem, stickerItem;
    GridOption frameOption, overlayOption, stickerOption;
    TextView idText;

    Toolbar toolbar;
    /**
     * processLayout and the two gears form the loading overlay: CopyImagesTask.onPreExecute shows
     * it and the last filled slot's onImageLoaded hides it.
     */
    RelativeLayout processLayout;
    ImageView bigGear,smallGear;


    /**
     * Indexed by the "Position" extra (default 0), so valid positions are 0 to 7.
     */
    public Integer[] frameLayouts = {

            R.layout.five_collage_frame1,
            R.layout.five_collage_frame2,
            R.layout.five_collage_frame3,
            R.layout.five_collage_frame4,
            R.layout.five_collage_frame5,
            R.layout.five_collage_frame6,
            R.layout.five_collage_frame7,
            R.layout.five_collage_frame8

    };

    /**
     * bgColor and colorChanged are written by a(int, int) when a color arrives; blurPickCallback
     * sets colorChanged back to false when a picked picture replaces the background.
     */
    int bgColor = 0;
    Boolean colorChanged = false;
    // When set, back presses are ignored
    Boolean exitBlocked=false;
    /**
     * Hold the last result from the text editor; textColor 0 is read as "no color given" and the
     * sticker keeps its own default.
     */
    String textContent = null;
    String textFont = null;
    int textColor = 0;
    /**
     * These six lists are rebuilt every time a panel opens its category list and are cleared by
     * onPause, onResume and after a text sticker is added.
     */
    private ArrayList<GridItem> frameItems = new ArrayList<GridItem>();
    private ArrayList<GridOption> frameOptions = new ArrayList<GridOption>();
    private ArrayList<GridItem> overlayItems = new ArrayList<GridItem>();
    private ArrayList<GridOption> overlayOptions = new ArrayList<GridOption>();
    private ArrayList<GridItem> stickerItems = new ArrayList<GridItem>();
    private ArrayList<GridOption> stickerOptions = new ArrayList<GridOption>();
    /**
     * Created in onCreate; each pick callback empties it and refills it with the new result, then
     * reads only the first element.
     */
    private List<b> pickedMedia;
    /**
     * Working copies for the five slots, index i for slot i+1. Every route that reloads a slot
     * reads from here, so a slot always shows whatever last wrote its file.
     */
    String[] savedImagePaths = new String[]{Environment.getExternalStorageDirectory()
            + File.separator + ".pipcollagetemp" + File.separator + "IMG1.jpeg", Environment.getExternalStorageDirectory()
            + File.separator + ".pipcollagetemp" + File.separator + "IMG2.jpeg", Environment.getExternalStorageDirectory()
            + File.separator + ".pipcollagetemp" + File.separator + "IMG3.jpeg", Environment.getExternalStorageDirectory()
            + File.separator + ".pipcollagetemp" + File.separator + "IMG4.jpeg", Environment.getExternalStorageDirectory()
            + File.separator + ".pipcollagetemp" + File.separator + "IMG5.jpeg"};
    /**
     * Incremented before use, so the first sticker of each kind gets view id 1; the id is how a
     * sticker's click handler finds itself in its list.
     */
    int stickerCounter = 0;
    int textCounter = 0;
    /**
     * Every sticker ever added, in creation order. Save paths walk them to hide handles before
     * capturing, and the click handlers walk them so only the tapped sticker shows its controls.
     */
    private ArrayList<BlurStickerView> imageStickers = new ArrayList<BlurStickerView>();
    private ArrayList<TextSticker> textStickers = new ArrayList<TextSticker>();
    /**
     * Shared by all five slot pickers; the int it is handed back decides which slot is rewritten.
     */
    private cn.finalteam.galleryfinal.c_2.a multiPickCallback = new cn.finalteam.galleryfinal.c_2.a() {
        @Override
        public void a(int reqeustCode, String errorMsg) {
            // Failure branch: shows the message it receives as a short toast and changes nothing
            // else.
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();

        }

        @Override
        public void a(int requestCode, List<b> resultList) {


            //Clear previous picked medias.
            pickedMedia.clear();

            // The whole result is kept, but only element 0 is used below, so a result with several
            // items still fills a single slot.
            pickedMedia.addAll(resultList);

            // The value from a() on the first item is used as a file path for
            // BitmapFactory.decodeFile.
            String imagePath = pickedMedia.get(0).a();
            // int compared with Integer unboxes, so 1000 selects slot 1, 2000 slot 2 and so on up
            // to 5000; any other code leaves every slot unchanged.
            if (requestCode == requestCode1) {


                if (resultList != null) {
                    // The picture is decoded at full size and re-encoded as JPEG at quality 100
                    // into IMG1.jpeg, so the working file is always a JPEG whatever format the
                    // source had.
                    Bitmap img_main = BitmapFactory.decodeFile(imagePath);
                    String path = Environment.getExternalStorageDirectory()
                            + File.separator + ".pipcollagetemp";

                    File dir = new File(path);
                    // mkdir creates only the last directory level; its parent is the external
                    // storage root.
                    if (!dir.exists())
                        dir.mkdir();
                    File file = new File(path + File.separator
                            + "IMG1.jpeg");
                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // If the working file cannot be opened, the slot keeps its previous
                        // picture and the placeholder stays as it was.
                        return;
                    }
                    img_main.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    selectImage1.setVisibility(View.GONE);
                    collageImage1.setVisibility(View.VISIBLE);
                    // recycle() drops the tiles of the previous picture; the path stays IMG1.jpeg
                    // every time, so the view has to be reset before it is pointed at the
                    // rewritten file.
                    collageImage1.recycle();
                    collageImage1.setImage(ImageSource.uri(savedImagePaths[0]));
                }

            } else if (requestCode == requestCode2) {
                if (resultList != null) {
                    // Same steps as slot 1, writing IMG2.jpeg and showing it in slot 2.
                    Bitmap img_main = BitmapFactory.decodeFile(imagePath);

                    String path = Environment.getExternalStorageDirectory()
                            + File.separator + ".pipcollagetemp";
                    File dir = new File(path);
                    if (!dir.exists())
                        dir.mkdir();
                    File file = new File(path + File.separator
                            + "IMG2.jpeg");
                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    img_main.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    selectImage2.setVisibility(View.GONE);
                    collageImage2.setVisibility(View.VISIBLE);
                    collageImage2.recycle();
                    collageImage2.setImage(ImageSource.uri(savedImagePaths[1]));
                }
            } else if (requestCode == requestCode3) {
                if (resultList != null) {
                    // Same steps as slot 1, writing IMG3.jpeg and showing it in slot 3.
                    Bitmap img_main = BitmapFactory.decodeFile(imagePath);

                    String path = Environment.getExternalStorageDirectory()
                            + File.separator + ".pipcollagetemp";
                    File dir = new File(path);
                    if (!dir.exists())
                        dir.mkdir();
                    File file = new File(path + File.separator
                            + "IMG3.jpeg");
                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    img_main.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    selectImage3.setVisibility(View.GONE);
                    collageImage3.setVisibility(View.VISIBLE);
                    collageImage3.recycle();
                    collageImage3.setImage(ImageSource.uri(savedImagePaths[2]));
                }
            } else if (requestCode == requestCode4) {
                if (resultList != null) {
                    // Same steps as slot 1, writing IMG4.jpeg and showing it in slot 4.
                    Bitmap img_main = BitmapFactory.decodeFile(imagePath);
                    String path = Environment.getExternalStorageDirectory()
                            + File.separator + ".pipcollagetemp";
                    File dir = new File(path);
                    if (!dir.exists())
                        dir.mkdir();
                    File file = new File(path + File.separator
                            + "IMG4.jpeg");
                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    img_main.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    selectImage4.setVisibility(View.GONE);
                    collageImage4.setVisibility(View.VISIBLE);
                    collageImage4.recycle();
                    collageImage4.setImage(ImageSource.uri(savedImagePaths[3]));
                }
            } else if (requestCode == requestCode5) {
                if (resultList != null) {
                    // Same steps as slot 1, writing IMG5.jpeg and showing it in slot 5.
                    Bitmap img_main = BitmapFactory.decodeFile(imagePath);
                    String path = Environment.getExternalStorageDirectory()
                            + File.separator + ".pipcollagetemp";
                    File dir = new File(path);
                    if (!dir.exists())
                        dir.mkdir();
                    File file = new File(path + File.separator
                            + "IMG5.jpeg");
                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                    img_main.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    selectImage5.setVisibility(View.GONE);
                    collageImage5.setVisibility(View.VISIBLE);
                    collageImage5.recycle();
                    collageImage5.setImage(ImageSource.uri(savedImagePaths[4]));
                }
            }

        }
    };
    /**
     * Fills the slots on start. Its two arrays capture the view fields when the task object is
     * built, so it must be constructed after findViews, which onCreate does. doInBackground runs
     * off the UI thread; onPreExecute and onPostExecute run on it.
     */
    public class CopyImagesTask extends AsyncTask<Void, Void, Void> {
        SubsamplingScaleImageView collageImages[] = {collageImage1, collageImage2, collageImage3, collageImage4, collageImage5};
        ImageView selectImages[] = {selectImage1, selectImage2, selectImage3, selectImage4, selectImage5};

        @Override
        protected Void doInBackground(Void... voids) {
            // Path i is paired with working file i; an IOException from the helper is only logged
            // and the loop moves on to the next path, and the slot is still pointed at its working
            // file afterwards.
            for (int i = 0; i < imagePaths.length; i++) {
                File sourceFile = new File(imagePaths[i]);
                File destFile = new File(savedImagePaths[i]);
                try {
                    cn.finalteam.a.b.a_2.a(sourceFile,destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // Walks all five slots but fills only those below imagePaths.length. With three paths,
            // slots 1 to 3 show their files, slots 4 and 5 keep their placeholders, and slot 3
            // gets the listener below.
            for (int i = 0; i < selectImages.length; i++) {
                if (i < imagePaths.length) {
                    collageImages[i].setImage(ImageSource.uri(savedImagePaths[i]));
                    collageImages[i].setVisibility(View.VISIBLE);
                    selectImages[i].setVisibility(View.GONE);
                    // Only the last filled slot gets this listener, and its onImageLoaded() is the
                    // only place that hides processLayout and stops the gears. With zero paths no
                    // listener is attached, so the progress overlay shown in onPreExecute stays
                    // up.
                    if(i==imagePaths.length-1){
                        collageImages[i].setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
                            @Override
                            public void onReady() {

                            }

                            @Override
                            public void onPreviewLoadError(Exception e) {

                            }

                            @Override
                            public void onImageLoaded() {
                                // Clears both gear animations and hides the overlay once the last
                                // filled slot reports its picture loaded, then shows the
                                // interstitial.
                                bigGear.clearAnimation();
                                smallGear.clearAnimation();
                                processLayout.setVisibility(View.GONE);
                                showInterstitialAd();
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

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work starts, so the overlay is up before
            // any slot changes; the two gears spin in opposite directions.
            processLayout.setVisibility(View.VISIBLE);
            Animation animationBG = AnimationUtils
                    .loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
            Animation animationSG = AnimationUtils
                    .loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
            bigGear.startAnimation(animationBG);
            smallGear.startAnimation(animationSG);
        }
    }

    /**
     * Adds 90 degrees to the slot's display orientation, wrapping at 360: 270 becomes 360 % 360 =
     * 0. Only the view turns; the working file is untouched, and saving captures the view as it is
     * displayed.
     */
    private void rotateView(int whichImage) {
        SubsamplingScaleImageView imageViews[] = {collageImage1,collageImage2,collageImage3,collageImage4,collageImage5};
        int degrees = imageViews[whichImage].getOrientation()+90;
        imageViews[whichImage].setOrientation(degrees%360);
    }

    /**
     * Wires the back button and the eight cards. Tapping an unselected card selects it, resets the
     * other cards to unselected and rebuilds that panel's category grid; tapping a selected card
     * collapses the panel.
     */
    private void bindClickListeners() {
        // backButton is only made visible while an item grid is showing. It returns to the
        // category grid of the selected card by rebuilding that category list, which also
        // reattaches the item grid listener for that panel; with no selected card visible it does
        // nothing.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCard1.getVisibility() == View.VISIBLE) {
                    itemGrid.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    categoryGrid.setVisibility(View.VISIBLE);
                    showFrameCategories();
                } else if (selectCard2.getVisibility() == View.VISIBLE) {
                    itemGrid.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    categoryGrid.setVisibility(View.VISIBLE);
                    showOverlayCategories();
                } else if (selectCard3.getVisibility() == View.VISIBLE) {
                    itemGrid.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    categoryGrid.setVisibility(View.VISIBLE);
                    showStickerCategories();
                }
            }
        });
        // Collapses the background panel: all four unselected cards show and both grids and the
        // back button hide.
        selectCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageWithoutTextBackground.startAnimation(topAnimation);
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
        // Collapses the overlay panel in the same way as the background card.
        selectCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageWithoutTextOverlay.startAnimation(bottomAnimation);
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
        // Collapses the sticker panel in the same way as the background card.
        selectCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageWithoutTextSticker.startAnimation(rightAnimation);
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
        // Opens the background panel. The overlay and sticker cards only play their animation if
        // they were the selected card, since they are the ones being switched off.
        unselectCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCard2.getVisibility() == View.VISIBLE) {
                    imageWithoutTextOverlay.startAnimation(bottomAnimation);
                }
                if (selectCard3.getVisibility() == View.VISIBLE) {
                    imageWithoutTextSticker.startAnimation(rightAnimation);
                }
                imageWithTextBackground.startAnimation(topAnimation);
                unselectCard1.setVisibility(View.GONE);
                selectCard1.setVisibility(View.VISIBLE);
                itemGrid.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                categoryGrid.setVisibility(View.VISIBLE);
                // Rebuilds the background categories and attaches their listeners to both grids
                // before the other cards are reset.
                showFrameCategories();
                unselectCard2.setVisibility(View.VISIBLE);
                unselectCard3.setVisibility(View.VISIBLE);
                unselectCard4.setVisibility(View.VISIBLE);
                selectCard2.setVisibility(View.GONE);
                selectCard3.setVisibility(View.GONE);
                selectCard4.setVisibility(View.GONE);
            }
        });
        // Opens the overlay panel; the background and sticker cards animate only if they were
        // selected.
        unselectCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageWithoutTextOverlay.startAnimation(bottomAnimation);
                if (selectCard1.getVisibility() == View.VISIBLE) {
                    imageWithoutTextBackground.startAnimation(topAnimation);
                }
                if (selectCard3.getVisibility() == View.VISIBLE) {
                    imageWithoutTextSticker.startAnimation(rightAnimation);
                }
                imageWithTextOverlay.startAnimation(bottomAnimation);
                unselectCard2.setVisibility(View.GONE);
                selectCard2.setVisibility(View.VISIBLE);
                itemGrid.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                categoryGrid.setVisibility(View.VISIBLE);
                showOverlayCategories();
                unselectCard1.setVisibility(View.VISIBLE);
                unselectCard3.setVisibility(View.VISIBLE);
                unselectCard4.setVisibility(View.VISIBLE);
                selectCard1.setVisibility(View.GONE);
                selectCard3.setVisibility(View.GONE);
                selectCard4.setVisibility(View.GONE);
            }
        });
        // Opens the sticker panel; the background and overlay cards animate only if they were
        // selected.
        unselectCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageWithTextSticker.startAnimation(rightAnimation);
                if (selectCard1.getVisibility() == View.VISIBLE) {
                    imageWithoutTextBackground.startAnimation(topAnimation);
                }
                if (selectCard2.getVisibility() == View.VISIBLE) {
                    imageWithoutTextOverlay.startAnimation(bottomAnimation);
                }
                unselectCard3.setVisibility(View.GONE);
                selectCard3.setVisibility(View.VISIBLE);
                itemGrid.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                categoryGrid.setVisibility(View.VISIBLE);
                showStickerCategories();
                unselectCard2.setVisibility(View.VISIBLE);
                unselectCard1.setVisibility(View.VISIBLE);
                unselectCard4.setVisibility(View.VISIBLE);
                selectCard2.setVisibility(View.GONE);
                selectCard1.setVisibility(View.GONE);
                selectCard4.setVisibility(View.GONE);
            }
        });
        // The text card plays its jump animation and opens the text editor when it ends. The
        // listener is set right after startAnimation; the animation runs on later frames, so it is
        // already attached when onAnimationEnd fires. Each tap replaces the listener on the shared
        // gridAnimation.
        unselectCard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unselectCard4.startAnimation(gridAnimation);
                gridAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Only when both grids are visible is the item grid dropped back to the
                        // category grid.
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
     * Must run after setContentView. All eight layouts are read through the same ids; an id
     * missing from the chosen layout leaves its field null.
     */
    private void findViews() {

        collageImage1 = (SubsamplingScaleImageView) findViewById(R.id.img_main1);
        collageImage2 = (SubsamplingScaleImageView) findViewById(R.id.img_main2);
        collageImage3 = (SubsamplingScaleImageView) findViewById(R.id.img_main3);
        collageImage4 = (SubsamplingScaleImageView) findViewById(R.id.img_main4);
        collageImage5 = (SubsamplingScaleImageView) findViewById(R.id.img_main5);
        blurImage = (ImageView) findViewById(R.id.img_blur);
        selectImage1 = (ImageView) findViewById(R.id.img_main_select1);
        selectImage2 = (ImageView) findViewById(R.id.img_main_select2);
        selectImage3 = (ImageView) findViewById(R.id.img_main_select3);
        selectImage4 = (ImageView) findViewById(R.id.img_main_select4);
        selectImage5 = (ImageView) findViewById(R.id.img_main_select5);
        overlayImage = (ImageView) findViewById(R.id.Overlay);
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
        backgroundBlurView = (ImageView) findViewById(R.id.BackgroundBlurLayer);
        textLayout = (FrameLayout) findViewById(R.id.TextLayout);
        stickerLayout = (FrameLayout) findViewById(R.id.StickerLayout);
        processLayout=(RelativeLayout)findViewById(R.id.processLout);
        bigGear=(ImageView)findViewById(R.id.bigGear);
        smallGear=(ImageView)findViewById(R.id.smallGear);


        imageWithoutTextSticker = (ImageView) findViewById(R.id.ImageWithoutTextSticker);
        imageWithTextSticker = (ImageView) findViewById(R.id.ImageWithTextSticker);
        imageWithoutTextBackground = (ImageView) findViewById(R.id.ImageWithoutTextBackground);
        imageWithTextBackground = (ImageView) findViewById(R.id.ImageWithTextBackground);
        imageWithoutTextOverlay = (ImageView) findViewById(R.id.ImageWithoutTextOverlay);
        imageWithTextOverlay = (ImageView) findViewById(R.id.ImageWithTextOverlay);

    }

    /**
     * Hides every sticker's handles so they are not drawn into the picture, captures
     * fullImageLayout, writes it as a quality-100 JPEG under PIPCollage, announces it to the media
     * scanner and opens ShareActivitySingle. Handles stay hidden afterwards until a sticker is
     * tapped.
     */
    private void saveCollage() {

        for (int i = 0; i < imageStickers.size(); i++) {
            BlurStickerView m = imageStickers.get(i);
            if (m != null) {
                m.setControlItemsHidden(true);

            }
        }
        for (int i = 0; i < textStickers.size(); i++) {
            TextSticker t = textStickers.get(i);
            if (t != null) {
                t.setControlItemsHidden(true);

            }
        }

        try {
            Bitmap b = captureView(fullImageLayout);

            Date dt1 = new Date();
            // The name has second resolution and its fields run from year down to second, so saved
            // files sort by time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String imagePath = Environment.getExternalStorageDirectory() + "/PIPCollage/"
                    + format.format(dt1) + ".jpeg";

            // A missing PIPCollage folder is created. If the file still can't be opened, the user is
            // told, and nothing is saved or shared.
            new File(imagePath).getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(imagePath);
            b.compress(Bitmap.CompressFormat.JPEG,
                    100, fos);
            fos.close();
            File file = new File(imagePath);
            // The scan broadcast makes the new file visible to gallery apps without waiting for a
            // full media rescan.
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
            Toast.makeText(getApplicationContext(),
                    "Image Saved in " + file.getAbsolutePath(),
                    Toast.LENGTH_LONG).show();
            // ShareActivitySingle receives the saved file's absolute path in the "ImagePath"
            // extra.
            Intent i= new Intent(getApplicationContext(), ShareActivitySingle.class);
            i.putExtra("ImagePath",imagePath);
            startActivity(i);
            // finish() only schedules the teardown, so showInterstitialAd() still runs after it.
            finish();
            showInterstitialAd();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the background categories from CollageResources.frameCategories, each item carrying
     * its position as a string index. Category 0 picks a gallery picture, category 1 shows a
     * dialog fragment, and categories 2 and 3 list frame images from the first and second
     * thumb/image arrays.
     */
    private void showFrameCategories() {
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
        // Replaces any listener an earlier panel attached to categoryGrid.
        categoryGrid.setOnItemClickListener(new com.jess.ui.b.c() {

            @Override
            public void a(com.jess.ui.b<?> parent, View view, int position, long id) {
                idText = (TextView) view.findViewById(R.id.IDText);
                frameOptions.clear();
                // Runs the same builder chain as the slot pickers, but passes blurRequestCode 150
                // with blurPickCallback, so the result replaces the background rather than a slot.
                if (position == 0) {
                    gallerySession = new cn.finalteam.galleryfinal.a_2.a(
                            getApplicationContext(),

                            imageLoader, themeConfig).a(galleryConfig)
                            .a(new PickOptions(false, true))
                            .a();
                    cn.finalteam.galleryfinal.c_2.a(gallerySession);

                    cn.finalteam.galleryfinal.c_2.a(blurRequestCode, galleryConfig, blurPickCallback);
                } else if (position == 1) {

                    afzkl.development.colorpickerview.a.a colorPickerDialog = afzkl.development.colorpickerview.a.a.a(0, null, null, Color.BLACK, true);
                    // Shown as a normal-style dialog fragment under the AppCompat light dialog
                    // theme, through the platform fragment manager.
                    colorPickerDialog.setStyle(DialogFragment.STYLE_NORMAL,
                            android.support.design.R.style.Theme_AppCompat_Light_Dialog);
                    colorPickerDialog.show(getFragmentManager(), "d");
                } else if (position == 2) {
                    // frameThumbs1[i] and frameImages1[i] are read together, so the image array
                    // must be at least as long as the thumb array. The item grid then replaces the
                    // category grid and the back button appears.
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

                } else if (position == 3) {
                    // Same as category 2 using the second thumb and image arrays with category
                    // "1"; the adapter is reset on each pass, ending with the full list.
                    for (int i = 0; i < CollageResources.frameThumbs2.length; i++) {
                        frameOption = new GridOption();
                        frameOption.setCategory("1");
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

        // Puts the tapped frame into blurImage. Clearing the drawable first drops the previous
        // image; a color set earlier by a(int, int) remains as the view's background behind the
        // new image.
        itemGrid.setOnItemClickListener(new com.jess.ui.b.c() {

            @Override
            public void a(com.jess.ui.b<?> parent, View view, int position, long id) {
                if (frameOptions.get(position).isEnabled()) {
                    blurImage.setImageDrawable(null);
                    blurImage.setImageResource(frameOptions.get(position).getImage());
                }

            }
        });


    }

    /**
     * Builds the overlay categories. Category 0 sets overlayImage to the none drawable and stays
     * on the category grid; categories 1 and 2 list overlays from the first and second thumb/image
     * arrays.
     */
    private void showOverlayCategories() {
        overlayItems.clear();
        overlayOptions.clear();
        for (int i = 0; i < CollageResources.overlayCategories.length; i++) {
            overlayItem = new GridItem();
            overlayItem.setIcon(CollageResources.overlayCategories[i]);
            overlayItem.setEnabled(true);
            overlayItem.setIndex("" + i);
            overlayItems.add(overlayItem);
        }

        categoryGrid.setAdapter(new CategoryAdapter(getApplicationContext(), overlayItems));
        categoryGrid.setOnItemClickListener(new com.jess.ui.b.c() {

            @Override
            public void a(com.jess.ui.b<?> parent, View view, int position, long id) {
                idText = (TextView) view.findViewById(R.id.IDText);
                overlayOptions.clear();
                if (position == 0) {
                    // Replaces any chosen overlay with the none drawable.
                    overlayImage.setImageResource(R.drawable.none);
                } else if (position == 1) {
                    for (int i = 0; i < CollageResources.overlayThumbs1.length; i++) {
                        overlayOption = new GridOption();
                        overlayOption.setCategory("0");
                        overlayOption.setEnabled(true);
                        overlayOption.setThumbnail(CollageResources.overlayThumbs1[i]);
                        overlayOption.setImage(CollageResources.overlayImages1[i]);
                        overlayOptions.add(overlayOption);
                        categoryGrid.setVisibility(View.GONE);
                        itemGrid.setAdapter(new OptionAdapter(getApplicationContext(), overlayOptions));
                        itemGrid.setVisibility(View.VISIBLE);
                        backButton.setVisibility(View.VISIBLE);
                    }

                } else if (position == 2) {
                    for (int i = 0; i < CollageResources.overlayThumbs2.length; i++) {
                        overlayOption = new GridOption();
                        overlayOption.setCategory("1");
                        overlayOption.setEnabled(true);
                        overlayOption.setThumbnail(CollageResources.overlayThumbs2[i]);
                        overlayOption.setImage(CollageResources.overlayImages2[i]);
                        overlayOptions.add(overlayOption);
                        categoryGrid.setVisibility(View.GONE);
                        itemGrid.setAdapter(new OptionAdapter(getApplicationContext(), overlayOptions));
                        itemGrid.setVisibility(View.VISIBLE);
                        backButton.setVisibility(View.VISIBLE);
                    }


                }

            }
        });


        // Shows the tapped overlay in overlayImage, replacing any earlier one.
        itemGrid.setOnItemClickListener(new com.jess.ui.b.c() {

            @Override
            public void a(com.jess.ui.b<?> parent, View view, int position, long id) {
                if (overlayOptions.get(position).isEnabled()) {
                    overlayImage.setImageResource(overlayOptions.get(position).getImage());
                }

            }
        });


    }

    /**
     * Builds the sticker categories. Categories 0 and 1 fill stickerOptions from their thumb/image
     * arrays; any other position leaves the list empty but still switches to the item grid.
     */
    private void showStickerCategories() {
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
            public void a(com.jess.ui.b<?> parent, View view, int position, long id) {
                idText = (TextView) view.findViewById(R.id.IDText);
                stickerOptions.clear();
                if (position == 0) {
                    for (int i = 0; i < CollageResources.stickerThumbs1.length; i++) {
                        stickerOption = new GridOption();
                        stickerOption.setCategory("0");
                        stickerOption.setEnabled(true);
                        stickerOption.setThumbnail(CollageResources.stickerThumbs1[i]);
                        stickerOption.setImage(CollageResources.stickerImages1[i]);
                        stickerOptions.add(stickerOption);
                        Log.e("1", "1");
                    }

                } else if (position == 1) {
                    for (int i = 0; i < CollageResources.stickerThumbs2.length; i++) {
                        stickerOption = new GridOption();
                        stickerOption.setCategory("1");
                        stickerOption.setEnabled(true);
                        stickerOption.setThumbnail(CollageResources.stickerThumbs2[i]);
                        stickerOption.setImage(CollageResources.stickerImages2[i]);
                        stickerOptions.add(stickerOption);

                        Log.e("2", "2");
                    }

                }

                // Unlike the other panels, the switch to the item grid happens after the loop for
                // every category.
                categoryGrid.setVisibility(View.GONE);
                itemGrid.setAdapter(new OptionAdapter(getApplicationContext(), stickerOptions));
                itemGrid.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);

            }
        });

        // Every tap adds a new BlurStickerView, so tapping the same item twice stacks two copies.
        // The counter rises before the enabled check, giving each new sticker a fresh id.
        itemGrid.setOnItemClickListener(new com.jess.ui.b.c() {

            @Override
            public void a(com.jess.ui.b<?> parent, View view, int position, long id) {
                stickerCounter++;
                if (stickerOptions.get(position).isEnabled()) {
                    final BlurStickerView sticker = new BlurStickerView(
                            getApplicationContext());
                    sticker.setId(stickerCounter);
                    // New stickers start with their handles hidden.
                    sticker.setControlItemsHidden(true);
                    sticker.setImageResource(stickerOptions.get(position).getImage());
                    // A tap on a sticker showing handles hides them. Otherwise the sticker with
                    // the tapped id shows its handles and comes to the front, while all other
                    // image stickers and every text sticker hide theirs, so at most one sticker
                    // shows controls. Text ids may equal image ids, but each loop only searches
                    // its own list.
                    sticker.setOnStickerClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (sticker.areControlItemsShown()) {
                                sticker.setControlItemsHidden(true);
                            } else {
                                for (int i = 0; i < imageStickers.size(); i++) {
                                    if (imageStickers.get(i).getId() == v
                                            .getId()) {
                                        imageStickers.get(i)
                                                .setControlItemsHidden(false);
                                        imageStickers.get(i).bringToFront();
                                    } else
                                        imageStickers.get(i)
                                                .setControlItemsHidden(true);
                                }
                                for (int i = 0; i < textStickers.size(); i++) {
                                    TextSticker t = textStickers.get(i);
                                    if (t != null) {
                                        t.setControlItemsHidden(true);

                                    }
                                }
                            }

                        }

                    });
                    // Added to both the list and stickerLayout; the list is what the save paths
                    // and click handlers walk.
                    imageStickers.add(sticker);
                    stickerLayout.addView(sticker);

                }
            }
        });
    }

    /**
     * Returns an ARGB_8888 bitmap the size of the view at call time with the view hierarchy drawn
     * into it. A 1080 by 1080 view gives a bitmap of 1080 × 1080 × 4 = 4,665,600 bytes; a view
     * with zero width or height makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public Bitmap captureView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Receives a single int and does nothing.
     */
    @Override
    public void a(int i) {

    }

    /**
     * Clears blurImage's drawable so the new background color shows through, then records the
     * color and sets colorChanged.
     */
    @Override
    public void a(int dialogId, int color) {
        blurImage.setImageDrawable(null);
        blurImage.setBackgroundColor(color);
        bgColor = color;
        colorChanged = true;
    }


    /**
     * Long-press menu for slot index 0 to 4. Choice 0 opens FilterActivity on the slot's working
     * file, 1 reopens the picker for the slot, 2 blurs the slot's picture into the background, 3
     * empties the slot and 4 rotates it.
     */
    public void showImageOptions(final int index) {
        List<String> tempList = new ArrayList<String>();
        tempList.add("Edit");
        tempList.add("Change");
        tempList.add("Set as blur background");
        tempList.add("Delete");
        tempList.add("Rotate");
        final CharSequence[] items = tempList.toArray(new String[tempList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0: {
                        // Request code is 11 plus the slot index; index 2 sends IMG3.jpeg with
                        // code 13, and onActivityResult writes the edited result back to that same
                        // working file.
                        if (index == 0) {
                            Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                            i.putExtra("image", savedImagePaths[0]);
                            startActivityForResult(i, 11);
                        } else if (index == 1) {
                            Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                            i.putExtra("image", savedImagePaths[1]);
                            startActivityForResult(i, 12);
                        } else if (index == 2) {
                            Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                            i.putExtra("image", savedImagePaths[2]);
                            startActivityForResult(i, 13);
                        } else if (index == 3) {
                            Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                            i.putExtra("image", savedImagePaths[3]);
                            startActivityForResult(i, 14);
                        } else if (index == 4) {
                            Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                            i.putExtra("image", savedImagePaths[4]);
                            startActivityForResult(i, 15);
                        } else if (index == 5) {
                            Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                            i.putExtra("image", savedImagePaths[5]);
                            startActivityForResult(i, 16);
                        }
                        break;
                    }
                    case 1:
                        // Same builder chain as the placeholder taps, with the slot's own request
                        // code so multiPickCallback rewrites that slot.
                        if (index == 0) {
                            gallerySession = new cn.finalteam.galleryfinal.a_2.a(
                                    getApplicationContext(),

                                    imageLoader, themeConfig).a(galleryConfig)
                                    .a(new PickOptions(false, true))
                                    .a();
                            cn.finalteam.galleryfinal.c_2.a(gallerySession);
                            cn.finalteam.galleryfinal.c_2.a(requestCode1, galleryConfig, multiPickCallback);
                        } else if (index == 1) {
                            gallerySession = new cn.finalteam.galleryfinal.a_2.a(
                                    getApplicationContext(),

                                    imageLoader, themeConfig).a(galleryConfig)
                                    .a(new PickOptions(false, true))
                                    .a();
                            cn.finalteam.galleryfinal.c_2.a(gallerySession);
                            cn.finalteam.galleryfinal.c_2.a(requestCode2, galleryConfig, multiPickCallback);
                        } else if (index == 2) {
                            gallerySession = new cn.finalteam.galleryfinal.a_2.a(
                                    getApplicationContext(),

                                    imageLoader, themeConfig).a(galleryConfig)
                                    .a(new PickOptions(false, true))
                                    .a();
                            cn.finalteam.galleryfinal.c_2.a(gallerySession);
                            cn.finalteam.galleryfinal.c_2.a(requestCode3, galleryConfig, multiPickCallback);
                        } else if (index == 3) {
                            gallerySession = new cn.finalteam.galleryfinal.a_2.a(
                                    getApplicationContext(),

                                    imageLoader, themeConfig).a(galleryConfig)
                                    .a(new PickOptions(false, true))
                                    .a();
                            cn.finalteam.galleryfinal.c_2.a(gallerySession);
                            cn.finalteam.galleryfinal.c_2.a(requestCode4, galleryConfig, multiPickCallback);
                        } else if (index == 4) {
                            gallerySession = new cn.finalteam.galleryfinal.a_2.a(
                                    getApplicationContext(),

                                    imageLoader, themeConfig).a(galleryConfig)
                                    .a(new PickOptions(false, true))
                                    .a();
                            cn.finalteam.galleryfinal.c_2.a(gallerySession);
                            cn.finalteam.galleryfinal.c_2.a(requestCode5, galleryConfig, multiPickCallback);
                        }
                        break;

                    case 2: {
                        // Reads the slot's working file, so the background reflects filter edits
                        // and replacements. NO_CACHE makes Picasso skip its memory cache, which
                        // matters because the same path is rewritten with different pictures.
                        blurImage.setImageDrawable(null);
                        Picasso.with(getApplicationContext()).load(new File(savedImagePaths[index])).transform(new BlurTransformation(getApplicationContext(), 5, 5)).memoryPolicy(MemoryPolicy.NO_CACHE).into(blurImage);
                        break;
                    }
                    case 3:
                        // Hides the slot view and shows its placeholder; the working file stays on
                        // disk, and tapping the placeholder picks a new picture.
                        if (index == 0) {
                            collageImage1.setVisibility(View.GONE);
                            selectImage1.setVisibility(View.VISIBLE);
                        } else if (index == 1) {
                            collageImage2.setVisibility(View.GONE);
                            selectImage2.setVisibility(View.VISIBLE);
                        } else if (index == 2) {
                            collageImage3.setVisibility(View.GONE);
                            selectImage3.setVisibility(View.VISIBLE);
                        } else if (index == 3) {
                            collageImage4.setVisibility(View.GONE);
                            selectImage4.setVisibility(View.VISIBLE);
                        } else if (index == 4) {
                            collageImage5.setVisibility(View.GONE);
                            selectImage5.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        rotateView(index);
                        break;
                    default:
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Request code 50 is the one onActivityResult treats as a text result.
     */
    public void openTextEditor() {
        Intent i = new Intent(getApplicationContext(), TextFormatActivity.class);
        startActivityForResult(i, 50);
    }

    /**
     * Routes results by request code: 50 adds a text sticker, 10 sets the background from an
     * "ImageUri" extra, and 11 to 15 bring a filter edit back into slots 1 to 5. Results other
     * than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 50) {
            if (Activity.RESULT_OK == resultCode) {
                // Reads the "Text", "Color" and "Font" extras; a missing "Color" reads as 0.
                textContent = data.getStringExtra("Text");
                textColor = data.getIntExtra("Color", 0);
                textFont = data.getStringExtra("Font");
                final TextSticker t = new TextSticker(getApplicationContext());
                textCounter++;
                t.setId(textCounter);
                t.setText(textContent);
                // A color of exactly 0 is treated as absent, so the sticker keeps its own default
                // color.
                if (textColor != 0) {
                    t.setTextColor(textColor);
                }
                if (textFont != null) {
                    t.setTextFamily(textFont);
                }
                textStickers.add(t);


                t.setControlItemsHidden(true);
                // Same toggle as image stickers with the roles swapped: showing this text
                // sticker's handles hides those of all other text stickers and every image
                // sticker.
                t.setOnStickerClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (t.areControlItemsShown()) {
                            t.setControlItemsHidden(true);

                        } else {
                            for (int i = 0; i < textStickers.size(); i++) {
                                if (textStickers.get(i).getId() == v
                                        .getId()) {
                                    textStickers.get(i)
                                            .setControlItemsHidden(false);
                                    textStickers.get(i).bringToFront();
                                } else
                                    textStickers.get(i)
                                            .setControlItemsHidden(true);
                            }
                            for (int i = 0; i < imageStickers.size(); i++) {
                                BlurStickerView s = imageStickers.get(i);
                                if (s != null) {
                                    s.setControlItemsHidden(true);

                                }
                            }
                        }

                    }

                });
                textLayout.addView(t);
                // After the sticker is added, the cards and grids return to the collapsed state,
                // as in onPause.
                unselectCard1.setVisibility(View.VISIBLE);
                unselectCard2.setVisibility(View.VISIBLE);
                unselectCard3.setVisibility(View.VISIBLE);
                unselectCard4.setVisibility(View.VISIBLE);
                frameOptions.clear();
                frameItems.clear();
                overlayOptions.clear();
                overlayItems.clear();
                stickerOptions.clear();
                stickerItems.clear();
                itemGrid.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                categoryGrid.setVisibility(View.GONE);


            }
        } else if (requestCode == 10) {
            if (Activity.RESULT_OK == resultCode) {
                // The "ImageUri" string is parsed and shown in blurImage after its old drawable is
                // cleared.
                Uri selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                blurImage.setImageDrawable(null);
                blurImage.setImageURI(selectedImage);

            }

        } else if (requestCode == 11) {
            if (Activity.RESULT_OK == resultCode) {
                Uri selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                // Only the path part of the returned uri is used, so the result has to name a
                // local file.
                String imagePath = selectedImage.getPath();
                File source = new File(imagePath);
                File dest = new File(savedImagePaths[0]);
                try {
                    cn.finalteam.a.b.a_2.a(source,dest);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reloads slot 1 from its working file after the edited file is passed to the
                // helper.
                collageImage1.setImage(ImageSource.uri(savedImagePaths[0]));
            }

        } else if (requestCode == 12) {
            // Same as code 11 for slot 2 and IMG2.jpeg.
            if (Activity.RESULT_OK == resultCode) {
                Uri selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                String imagePath = selectedImage.getPath();
                File source = new File(imagePath);
                File dest = new File(savedImagePaths[1]);
                try {
                    cn.finalteam.a.b.a_2.a(source,dest);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                collageImage2.setImage(ImageSource.uri(savedImagePaths[1]));
            }
        } else if (requestCode == 13) {
            // Same as code 11 for slot 3 and IMG3.jpeg.
            if (Activity.RESULT_OK == resultCode) {
                Uri selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                String imagePath = selectedImage.getPath();
                File source = new File(imagePath);
                File dest = new File(savedImagePaths[2]);
                try {
                    cn.finalteam.a.b.a_2.a(source,dest);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                collageImage3.setImage(ImageSource.uri(savedImagePaths[2]));
            }
        } else if (requestCode == 14) {
            // Same as code 11 for slot 4 and IMG4.jpeg.
            if (Activity.RESULT_OK == resultCode) {
                Uri selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                String imagePath = selectedImage.getPath();
                File source = new File(imagePath);
                File dest = new File(savedImagePaths[3]);
                try {
                    cn.finalteam.a.b.a_2.a(source,dest);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                collageImage4.setImage(ImageSource.uri(savedImagePaths[3]));
            }
        } else if (requestCode == 15) {
            // Same as code 11 for slot 5 and IMG5.jpeg.
            if (Activity.RESULT_OK == resultCode) {
                Uri selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                String imagePath = selectedImage.getPath();
                File source = new File(imagePath);
                File dest = new File(savedImagePaths[4]);
                try {
                    cn.finalteam.a.b.a_2.a(source,dest);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                collageImage5.setImage(ImageSource.uri(savedImagePaths[4]));
            }
        }
    }

    /**
     * Asks before leaving. "Save" repeats the capture-and-write steps of saveCollage and then
     * turns the same dialog into a success dialog offering Share or Not now; "Exit" finishes
     * without saving.
     */
    @Override
    public void onBackPressed() {
        if(!exitBlocked)
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this file!")
                .setConfirmText("Save")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sweetAlertDialog) {
                        for (int i = 0; i < imageStickers.size(); i++) {
                            BlurStickerView m = imageStickers.get(i);
                            if (m != null) {
                                m.setControlItemsHidden(true);

                            }
                        }
                        for (int i = 0; i < textStickers.size(); i++) {
                            TextSticker t = textStickers.get(i);
                            if (t != null) {
                                t.setControlItemsHidden(true);

                            }
                        }

                        // Handles were hidden just above so they are not drawn into the saved
                        // picture.
                        Bitmap b = captureView(fullImageLayout);

                        Date dt1 = new Date();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                        final String imagePath = Environment.getExternalStorageDirectory() + "/PIPCollage/"
                                + format.format(dt1) + ".jpeg";
                        new File(imagePath).getParentFile().mkdirs();
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(imagePath);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
                            // If the file cannot be opened, the toast is shown and the dialog
                            // stays open in its warning state.
                            return;
                        }
                        b.compress(Bitmap.CompressFormat.JPEG,
                                100, fos);
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        File file = new File(imagePath);
                        Intent intent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        sendBroadcast(intent);
                        Toast.makeText(getApplicationContext(),
                                "Image Saved in " + file.getAbsolutePath(),
                                Toast.LENGTH_LONG).show();

                        // The dialog is reused: title, text and buttons are replaced and
                        // changeAlertType switches its look to success.
                        sweetAlertDialog.setTitleText("Image Saved")
                                .setContentText("Share Image?")
                                .setConfirmText("Share")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // The dialog is cancelled before ShareActivitySingle
                                        // starts and the activity finishes.
                                        sweetAlertDialog.cancel();
                                        Intent i = new Intent(
                                                getApplicationContext(),
                                                ShareActivitySingle.class);
                                        i.putExtra("ImagePath",
                                                imagePath);
                                        startActivity(i);
                                        finish();
                                        showInterstitialAd();
                                    }
                                }).setCancelText("Not now").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The picture is already saved here; this only finishes without
                                // sharing.
                                finish();
                                showInterstitialAd();
                            }
                        }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    }
                }).setCancelText("Exit").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Finishes without writing anything; the working files under .pipcollagetemp stay
                // on disk.
                finish();
                showInterstitialAd();
            }
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, which is why this comes ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // The "Position" extra picks one of eight layouts, default 0; a value outside 0 to 7
        // throws ArrayIndexOutOfBoundsException.
        setContentView(frameLayouts[getIntent().getIntExtra("Position", 0)]);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Photo Collage");
        // findViews must come before bindClickListeners and CopyImagesTask, which both read the
        // view fields it sets.
        findViews();
        bindClickListeners();
        loadBannerAd();
        showInterstitialAd();
        loadInterstitialAd();
        // imagePaths must be set before the task starts, since its background loop reads it.
        imagePaths = getIntent().getStringArrayExtra("Path");
        backgroundBlurView.setImageResource(CollageResources.blurLayerImage);
        // The request codes are assigned after the task starts, but they are only read by clicks
        // and pick callbacks, which run later on the UI thread.
        new CopyImagesTask().execute();
        requestCode1 = 1000;
        requestCode2 = 2000;
        requestCode3 = 3000;
        requestCode4 = 4000;
        requestCode5 = 5000;
        // Created here because both pick callbacks clear and refill it.
        pickedMedia = new ArrayList<b>();
        pickedMedia.clear();
        // The panel starts collapsed; onResume, which follows onCreate, sets the same state again.
        selectCard1.setVisibility(View.GONE);
        selectCard2.setVisibility(View.GONE);
        selectCard3.setVisibility(View.GONE);
        selectCard4.setVisibility(View.GONE);
        themeConfig = new i.a()
                .a(getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .b(getApplicationContext().getResources().getDrawable(R.drawable.background_image))
                .a(R.color.transpent)
                .d(R.color.transpent)
                .b(R.color.transpent)
                .a(R.color.white)
                .g(R.color.transpent)
                .c(Color.BLACK).a();


        ///////////////// animation assign/////////////////////////
        rightAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.anim_jump);
        gridAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.anim_jump);
        topAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.anim_jump);
        bottomAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.anim_jump);

        //Init Options

        imageLoader = new DefaultImageLoader();
        pickOptions = new PickOptions(false, true);
        galleryConfig = new b_2.a().d(true).a(true).b(true).c(true).h(true).f(false)
                .e(false).g(false).a();


        //////////////////////////////////image select code/////////////////////////////////////////
        selectImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallerySession = new cn.finalteam.galleryfinal.a_2.a(
                        getApplicationContext(),

                        imageLoader, themeConfig).a(galleryConfig)
                        .a(new PickOptions(false, true))
                        .a();
                cn.finalteam.galleryfinal.c_2.a(gallerySession);
                cn.finalteam.galleryfinal.c_2.a(requestCode1, galleryConfig, multiPickCallback);

            }
        });
        selectImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallerySession = new cn.finalteam.galleryfinal.a_2.a(
                        getApplicationContext(),

                        imageLoader, themeConfig).a(galleryConfig)
                        .a(new PickOptions(false, true))
                        .a();
                cn.finalteam.galleryfinal.c_2.a(gallerySession);
                cn.finalteam.galleryfinal.c_2.a(requestCode2, galleryConfig, multiPickCallback);

            }
        });
        selectImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallerySession = new cn.finalteam.galleryfinal.a_2.a(
                        getApplicationContext(),

                        imageLoader, themeConfig).a(galleryConfig)
                        .a(new PickOptions(false, true))
                        .a();
                cn.finalteam.galleryfinal.c_2.a(gallerySession);
                cn.finalteam.galleryfinal.c_2.a(requestCode3, galleryConfig, multiPickCallback);
            }
        });
        selectImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallerySession = new cn.finalteam.galleryfinal.a_2.a(
                        getApplicationContext(),

                        imageLoader, themeConfig).a(galleryConfig)
                        .a(new PickOptions(false, true))
                        .a();
                cn.finalteam.galleryfinal.c_2.a(gallerySession);
                cn.finalteam.galleryfinal.c_2.a(requestCode4, galleryConfig, multiPickCallback);
            }
        });
        selectImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallerySession = new cn.finalteam.galleryfinal.a_2.a(
                        getApplicationContext(),

                        imageLoader, themeConfig).a(galleryConfig)
                        .a(new PickOptions(false, true))
                        .a();
                cn.finalteam.galleryfinal.c_2.a(gallerySession);
                cn.finalteam.galleryfinal.c_2.a(requestCode5, galleryConfig, multiPickCallback);
            }
        });
        // One detector per slot, each calling showImageOptions with its slot index on a long
        // press.
        final GestureDetector detector0 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                showImageOptions(0);
            }
        });
        final GestureDetector detector1 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                showImageOptions(1);
            }
        });
        final GestureDetector detector2 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                showImageOptions(2);
            }
        });
        final GestureDetector detector3 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                showImageOptions(3);
            }
        });
        final GestureDetector detector4 = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                showImageOptions(4);
            }
        });
        // Whenever the detector reports an event unhandled, the view's own touch handling still
        // receives it, so pan and zoom keep working alongside the long press.
        collageImage1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return detector0.onTouchEvent(event);
            }
        });
        collageImage2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return detector1.onTouchEvent(event);
            }
        });
        collageImage3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return detector2.onTouchEvent(event);
            }
        });
        collageImage4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return detector3.onTouchEvent(event);
            }
        });
        collageImage5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return detector4.onTouchEvent(event);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }
  /**
   * Handles the background picture picked from category 0: with request code 150 it loads the
   * first picked file into blurImage unblurred, skipping the memory cache, and clears
   * colorChanged.
   */
  private cn.finalteam.galleryfinal.c_2.a blurPickCallback=new cn.finalteam.galleryfinal.c_2.a() {
      @Override
      public void a(int i, String s) {
          // Shows the message it receives as a short toast.
          Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void a(int i, List<b> list) {

          //Clear previous picked medias.
          pickedMedia.clear();
          pickedMedia.addAll(list);



          // The value from a() on the first item is used as the file Picasso loads.
          String imagePath = pickedMedia.get(0).a();
          if (i == blurRequestCode) {
              if (list != null) {
                  Picasso.with(getApplicationContext()).load(new File(imagePath)).memoryPolicy(MemoryPolicy.NO_CACHE).into(blurImage);

                  colorChanged=false;

              }
          }


      }
  };
    /**
     * The save item calls saveCollage; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.save:
                saveCollage();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }

    /**
     * Puts the cards in their collapsed state, hides both grids and the back button, and clears
     * the six panel lists, so returning from the picker, FilterActivity or TextFormatActivity
     * always shows a closed panel.
     */
    @Override
    protected void onPause() {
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
        overlayOptions.clear();
        overlayItems.clear();
        stickerOptions.clear();
        stickerItems.clear();
        itemGrid.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        categoryGrid.setVisibility(View.GONE);

        super.onPause();

    }

    /**
     * Repeats the reset of onPause; it also runs right after onCreate, so the first screen shows
     * only the unselected cards.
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
        overlayOptions.clear();
        overlayItems.clear();
        stickerOptions.clear();
        stickerItems.clear();
        itemGrid.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        categoryGrid.setVisibility(View.GONE);
        super.onResume();
    }

}
