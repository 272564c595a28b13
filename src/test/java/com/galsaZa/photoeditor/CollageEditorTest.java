/*
 * Behaviour shared by both collage editors, run once with the three-slot and once with the
 * five-slot editor. Each test opens an editor through Harness.editor with sample photos, then
 * drives it through taps, long-press slot menus, the bottom tabs' category and item grids, and the
 * results of the screens it starts. It checks the results on the slot copies in the temp folder,
 * the background, overlay and sticker layers, and the saved collage. Before every test the Picasso
 * singleton is cleared and the launcher is started, because the launcher creates the folders the
 * editors write to.
 */
package com.galsaZa.photoeditor;

import static com.galsaZa.photoeditor.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import ads.standin.AdBanner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galsaZa.photoeditor.collage.FiveCollageFrame;
import com.galsaZa.photoeditor.collage.ThreeCollageFrame;
import com.galsaZa.photoeditor.edit.FilterActivity;
import com.galsaZa.photoeditor.items.CollageResources;
import com.galsaZa.photoeditor.stickers.BlurStickerView;
import com.galsaZa.photoeditor.stickers.TextSticker;
import com.jess.ui.TwoWayGridView;

import id.selfieCamera.new2017.photoFrame.free.terbaru.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;

/** What both editors do, each run on ThreeCollageFrame and FiveCollageFrame. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CollageEditorTest {

    /**
     * Each row is a display name, the editor class and its slot count; the name only labels the
     * run.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> editors() {
        return Arrays.asList(new Object[][]{
                {"three", ThreeCollageFrame.class, 3}, {"five", FiveCollageFrame.class, 5}});
    }

    /**
     * Editor class under test for this run.
     */
    private final Class<? extends Activity> type;
    /**
     * Number of photo slots the editor has; used to size the photo set and to loop over the slots.
     */
    private final int slots;

    public CollageEditorTest(String name, Class<? extends Activity> type, int slots) {
        this.type = type;
        this.slots = slots;
    }

    /**
     * Picasso is reset so that no instance built against an earlier test's application is reused.
     * The launcher is run for its side effect of creating the output and temp folders.
     */
    @Before
    public void launch() throws Exception {
        resetPicasso();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Clears Picasso again so this test's instance does not leak into the next test class.
     */
    @After
    public void clearPicasso() throws Exception {
        resetPicasso();
    }

    /**
     * Slot views are numbered from 1 in the layout; i is 0-based.
     */
    private View slot(Activity editor, int i) {
        return editor.findViewById(id("img_main" + (i + 1)));
    }

    /**
     * Plus button that replaces an empty slot i.
     */
    private View plus(Activity editor, int i) {
        return editor.findViewById(id("img_main_select" + (i + 1)));
    }

    /**
     * Opens frames 0 to 7 with 1 to slots photos in turn: count = position % slots + 1. With 3
     * slots this gives 1,2,3,1,2,3,1,2; with 5 slots it gives 1..5 then 1..3. Filled slots must
     * show their photo, whose temp copy has the matching colour, and hide the plus button. Empty
     * slots show only the plus button.
     */
    @Test
    public void opensEveryFrameWithItsPhotosCopiedIntoTheSlots() throws Exception {
        String[] photos = photos(slots);
        for (int position = 0; position < 8; position++) {
            int count = position % slots + 1;
            Activity editor = editor(type, position, Arrays.copyOf(photos, count));
            for (int i = 0; i < slots; i++) {
                if (i < count) {
                    assertEquals(View.VISIBLE, slot(editor, i).getVisibility());
                    assertEquals(View.GONE, plus(editor, i).getVisibility());
                    assertColor(COLORS[i], centre(slotFile(i)));
                    // The slot view only loads while it is drawn, so the test waits until each one
                    // reports a loaded image.
                    waitForPhoto(slot(editor, i));
                } else {
                    assertEquals(View.VISIBLE, plus(editor, i).getVisibility());
                }
            }
            // The progress overlay must be gone after loading, and the banner layout must hold the
            // ad view as its first child.
            assertEquals(View.GONE, editor.findViewById(id("processLout")).getVisibility());
            LinearLayout banner = (LinearLayout) editor.findViewById(id("BannerAd"));
            assertTrue(banner.getChildAt(0) instanceof AdBanner);
        }
    }

    /**
     * A slot can be filled from its plus button or changed through menu entry 1. A failed copy or
     * an empty gallery leaves the plus button showing.
     */
    @Test
    public void slotTakesAPhotoFromTheGalleryByPlusAndByChange() throws Exception {
        String[] photos = photos(3);
        Activity editor = editor(type, 1, photos[0]);

        plus(editor, 1).performClick();
        pick(1);
        waitForPhoto(slot(editor, 1));
        // Picking row 1 yields photos[1], so its temp copy must be that photo's colour.
        assertColor(COLORS[1], centre(slotFile(1)));
        assertEquals(View.GONE, plus(editor, 1).getVisibility());

        // Menu entry 1 replaces slot 0 with photos[2] and must leave slot 1's copy untouched.
        slotMenu(slot(editor, 0), 1);
        pick(2);
        idle();
        assertColor(COLORS[2], centre(slotFile(0)));
        assertColor(COLORS[1], centre(slotFile(1)));

        // A directory in place of slot 3's copy path makes the copy fail, so the slot stays empty.
        slotFile(2).mkdirs();
        plus(editor, 2).performClick();
        pick(0);
        idle();
        assertEquals(View.VISIBLE, plus(editor, 2).getVisibility());

        // With every photo gone the picker shows a toast and finishes on its own, and pick() then
        // skips the row click.
        for (String photo : photos) {
            new File(photo).delete();
        }
        plus(editor, 2).performClick();
        pick(0);
        assertEquals("No photos found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, plus(editor, 2).getVisibility());
    }

    /**
     * Menu entry 0 starts the filter screen for result on the slot's temp copy. Its result must
     * overwrite only that copy.
     */
    @Test
    public void slotMenuEditReplacesThatSlotWithTheFilteredPhoto() throws Exception {
        Activity editor = editor(type, 1, photos(2));
        slotMenu(slot(editor, 1), 0);
        Intent edit = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(slotFile(1).getPath(), edit.getStringExtra("image"));

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, edit).setup().get();
        // Inverting photo1's green (0,255,0) gives (255,0,255), which is magenta.
        filter.findViewById(id("filterInvert")).performClick();
        filter.findViewById(id("filterDone")).performClick();
        // The filter's result is fed back by hand, since Robolectric does not route it to the
        // editor on its own.
        shadowOf(editor).receiveResult(edit, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        idle();

        assertColor(Color.MAGENTA, centre(slotFile(1)));
        assertColor(COLORS[0], centre(slotFile(0)));
    }

    /**
     * Menu entry 2 blurs the slot's photo into the background view. A solid-colour photo stays
     * near its colour after blurring, so pixel (0,0) is still checked against photo1's green.
     */
    @Test
    public void slotMenuSetsABlurredCopyAsBackground() throws Exception {
        Activity editor = editor(type, 1, photos(2));
        ImageView blur = (ImageView) editor.findViewById(id("img_blur"));
        slotMenu(slot(editor, 1), 2);
        waitFor(() -> blur.getDrawable() instanceof BitmapDrawable);
        assertColor(COLORS[1], ((BitmapDrawable) blur.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /**
     * Menu entry 4 rotates by 90 degrees per press and wraps from 270 back to 0. Entry 3 empties
     * the slot and brings back its plus button without touching the others.
     */
    @Test
    public void slotMenuDeletesAndRotatesTheSlot() throws Exception {
        Activity editor = editor(type, 1, photos(2));
        SubsamplingScaleImageView first = (SubsamplingScaleImageView) slot(editor, 0);
        for (int angle : new int[]{90, 180, 270, 0}) {
            slotMenu(first, 4);
            assertEquals(angle, first.getOrientation());
        }
        slotMenu(slot(editor, 1), 3);
        assertEquals(View.GONE, slot(editor, 1).getVisibility());
        assertEquals(View.VISIBLE, plus(editor, 1).getVisibility());
        assertEquals(View.VISIBLE, first.getVisibility());
    }

    /**
     * Card 1 opens the background tab with four categories: 0 picks a gallery photo, 1 opens a
     * colour dialog, 2 and 3 list two different frame sets.
     */
    @Test
    public void backgroundTabSetsAGalleryPhotoAColourOrAFrame() throws Exception {
        String[] photos = photos(4);
        Activity editor = editor(type, 1, photos[0]);
        ImageView blur = (ImageView) editor.findViewById(id("img_blur"));
        TwoWayGridView categories = grid(editor, "gridviewForBOSTCatagory");
        TwoWayGridView items = grid(editor, "gridviewForBOSTItem");
        editor.findViewById(id("card_view_unselect1")).performClick();
        assertEquals(4, count(categories));

        tap(categories, 0);
        pick(3);
        // Loading the gallery background runs off the main thread, so the test waits for a bitmap.
        waitFor(() -> blur.getDrawable() instanceof BitmapDrawable);
        assertColor(COLORS[3], ((BitmapDrawable) blur.getDrawable()).getBitmap().getPixel(0, 0));

        tap(categories, 1);
        // The colour picker is a DialogFragment tagged "d", so pending transactions must run
        // before it can be found. Its seek bars and OK button are found by tag.
        editor.getFragmentManager().executePendingTransactions();
        DialogFragment picker = (DialogFragment) editor.getFragmentManager().findFragmentByTag("d");
        ((SeekBar) picker.getView().findViewWithTag("red")).setProgress(0);
        ((SeekBar) picker.getView().findViewWithTag("green")).setProgress(128);
        picker.getView().findViewWithTag("ok").performClick();
        idle();
        // A colour clears the image drawable and becomes the view's background instead. The blue
        // bar is not touched, so the expected colour counts on it starting at 0.
        assertEquals(null, blur.getDrawable());
        assertEquals(Color.rgb(0, 128, 0), ((ColorDrawable) blur.getBackground()).getColor());

        tap(categories, 3);
        assertEquals(View.VISIBLE, items.getVisibility());
        tap(items, 1);
        assertEquals(CollageResources.frameImages2[1], shadowOf(blur.getDrawable()).getCreatedFromResId());
        // Back returns from the items grid to the categories, so the next category can be tapped.
        editor.findViewById(id("back")).performClick();
        tap(categories, 2);
        tap(items, 0);
        assertEquals(CollageResources.frameImages1[0], shadowOf(blur.getDrawable()).getCreatedFromResId());
    }

    /**
     * Card 2 opens the overlay tab with three categories. 1 and 2 each list an overlay set, and 0
     * replaces any overlay with the "none" drawable.
     */
    @Test
    public void overlayTabShowsAnOverlayAndCategoryZeroClearsIt() throws Exception {
        Activity editor = editor(type, 1, photos(1));
        ImageView overlay = (ImageView) editor.findViewById(id("Overlay"));
        TwoWayGridView categories = grid(editor, "gridviewForBOSTCatagory");
        TwoWayGridView items = grid(editor, "gridviewForBOSTItem");
        editor.findViewById(id("card_view_unselect2")).performClick();
        assertEquals(3, count(categories));

        tap(categories, 1);
        tap(items, 2);
        assertEquals(CollageResources.overlayImages1[2], shadowOf(overlay.getDrawable()).getCreatedFromResId());
        editor.findViewById(id("back")).performClick();
        tap(categories, 2);
        tap(items, 0);
        assertEquals(CollageResources.overlayImages2[0], shadowOf(overlay.getDrawable()).getCreatedFromResId());
        editor.findViewById(id("back")).performClick();
        tap(categories, 0);
        assertEquals(R.drawable.none, shadowOf(overlay.getDrawable()).getCreatedFromResId());
    }

    /**
     * Card 3 opens the sticker tab. Image stickers go to StickerLayout and text stickers to
     * TextLayout, and at most one sticker across both layers shows its controls at a time. A tap
     * on a selected sticker deselects it. Dragging moves it by its margins, the bottom-right
     * corner resizes it, and the top-left corner deletes it.
     */
    @Test
    public void stickersAreAddedSelectedOneAtATimeDraggedResizedAndDeleted() throws Exception {
        Activity editor = editor(type, 1, photos(1));
        FrameLayout layer = (FrameLayout) editor.findViewById(id("StickerLayout"));
        TwoWayGridView categories = grid(editor, "gridviewForBOSTCatagory");
        TwoWayGridView items = grid(editor, "gridviewForBOSTItem");
        editor.findViewById(id("card_view_unselect3")).performClick();
        assertEquals(2, count(categories));
        tap(categories, 1);
        tap(items, 0);
        tap(items, 2);
        assertEquals(2, layer.getChildCount());
        BlurStickerView first = (BlurStickerView) layer.getChildAt(0);
        BlurStickerView second = (BlurStickerView) layer.getChildAt(1);
        TextSticker text = addText(editor, "Hi", Color.RED, "serif");
        idle();
        // New stickers start unselected.
        assertFalse(first.areControlItemsShown() || second.areControlItemsShown() || text.areControlItemsShown());

        tapSticker(first);
        assertTrue(first.areControlItemsShown());
        tapSticker(text);
        assertTrue(text.areControlItemsShown());
        assertFalse(first.areControlItemsShown() || second.areControlItemsShown());
        tapSticker(second);
        assertTrue(second.areControlItemsShown());
        assertFalse(text.areControlItemsShown());
        tapSticker(second);
        assertFalse(second.areControlItemsShown());

        // Down at (60,60) and up at (90,100) is a drag of (30,40); margins starting at 0 end at
        // exactly that offset.
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) first.getLayoutParams();
        touch(first, MotionEvent.ACTION_DOWN, 60, 60);
        touch(first, MotionEvent.ACTION_MOVE, 90, 100);
        touch(first, MotionEvent.ACTION_UP, 90, 100);
        assertEquals(30, place.leftMargin);
        assertEquals(40, place.topMargin);

        // The sticker is selected again and laid out, so its corner handles take touches.
        tapSticker(first);
        idle();
        int width = first.getWidth();
        // Dragging from 5px inside the bottom-right corner 40px to the right widens the sticker by
        // the same 40px.
        touch(first, MotionEvent.ACTION_DOWN, width - 5, first.getHeight() - 5);
        touch(first, MotionEvent.ACTION_MOVE, width + 35, first.getHeight() - 5);
        touch(first, MotionEvent.ACTION_UP, width + 35, first.getHeight() - 5);
        idle();
        assertEquals(width + 40, first.getWidth());

        // A touch at the top-left corner of a selected sticker removes it, leaving only the second
        // image sticker.
        touch(first, MotionEvent.ACTION_DOWN, 5, 5);
        touch(first, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(1, layer.getChildCount());
        assertEquals(second, layer.getChildAt(0));
    }

    /**
     * Card 4 starts the text screen. Done with empty text only shows a toast. Done with text
     * returns text, colour and font, which the editor turns into a TextSticker in TextLayout.
     */
    @Test
    public void textCardOpensTheTextScreenWhoseResultBecomesATextSticker() throws Exception {
        Activity editor = editor(type, 1, photos(1));
        editor.findViewById(id("card_view_unselect4")).performClick();
        // The text screen is started asynchronously after the card click, so the test waits for
        // it.
        waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        TextFormatActivity screen = Robolectric.buildActivity(TextFormatActivity.class, started).setup().get();

        screen.findViewById(id("textDone")).performClick();
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(id("textInput"))).setText("Hello");
        screen.findViewById(id("colorBlue")).performClick();
        ((RadioButton) screen.findViewById(id("fontMono"))).setChecked(true);
        screen.findViewById(id("textDone")).performClick();
        assertTrue(screen.isFinishing());
        shadowOf(editor).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        FrameLayout layer = (FrameLayout) editor.findViewById(id("TextLayout"));
        TextView shown = (TextView) ((TextSticker) layer.getChildAt(0)).getChildAt(0);
        assertEquals("Hello", shown.getText().toString());
        assertEquals(Color.BLUE, shown.getCurrentTextColor());
        // The mono radio button must map to the monospace family, created with the same style
        // TextSticker uses.
        assertEquals(Typeface.create("monospace", Typeface.NORMAL), shown.getTypeface());
    }

    /**
     * Each row is {card, category to open, category count expected after back}. Back must hide the
     * items grid and itself and show that tab's full category list again.
     */
    @Test
    public void backArrowReturnsToTheOpenTabsCategories() throws Exception {
        Activity editor = editor(type, 1, photos(1));
        TwoWayGridView categories = grid(editor, "gridviewForBOSTCatagory");
        TwoWayGridView items = grid(editor, "gridviewForBOSTItem");
        View back = editor.findViewById(id("back"));
        int[][] tabs = {{1, 2, 4}, {2, 1, 3}, {3, 0, 2}};
        for (int[] tab : tabs) {
            editor.findViewById(id("card_view_unselect" + tab[0])).performClick();
            tap(categories, tab[1]);
            assertEquals(View.VISIBLE, items.getVisibility());
            back.performClick();
            assertEquals(View.VISIBLE, categories.getVisibility());
            assertEquals(View.GONE, items.getVisibility());
            assertEquals(View.GONE, back.getVisibility());
            assertEquals(tab[2], count(categories));
        }
    }

    /**
     * Save must fail with a toast while a plain file blocks the output folder. Once the file is
     * removed, save writes one timestamped JPEG the size of the collage view, hides sticker
     * controls before capture, asks the media scanner to index the file and hands its path to the
     * share screen.
     */
    @Test
    public void saveWritesTheCollageAndOpensTheShareScreen() throws Exception {
        Activity editor = editor(type, 1, photos(slots));
        TextSticker text = addText(editor, "Hi", Color.RED, "serif");
        tapSticker(text);
        assertTrue(text.areControlItemsShown());
        File folder = new File(Environment.getExternalStorageDirectory(), "PIPCollage");
        // Replaces the output folder with a regular file of the same name, so the save cannot
        // write there.
        folder.delete();
        folder.createNewFile();
        shadowOf(editor).clickMenuItem(id("save"));
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        folder.delete();
        shadowOf(editor).clickMenuItem(id("save"));

        File[] saved = collages();
        assertEquals(1, saved.length);
        // File name in the form yyyy-MM-dd_HH-mm-ss.jpeg.
        assertTrue(saved[0].getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.jpeg"));
        View picture = editor.findViewById(id("rlout_full_img"));
        Bitmap bitmap = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(picture.getWidth(), bitmap.getWidth());
        assertEquals(picture.getHeight(), bitmap.getHeight());
        assertFalse(text.areControlItemsShown());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved[0].getPath(), scan.getData().getPath());
        Intent share = nextStarted();
        assertEquals(ShareActivitySingle.class.getName(), share.getComponent().getClassName());
        assertEquals(saved[0].getPath(), share.getStringExtra("ImagePath"));
        assertTrue(editor.isFinishing());
    }

    /**
     * Back opens an exit-or-save dialog. Cancel exits without saving. Confirm saves, with a toast
     * if the save fails, and the same dialog turns into a success prompt offering to share. There,
     * confirm opens the share screen with the saved path, and cancel just finishes.
     */
    @Test
    public void backPressOffersExitOrSaveThenShareOrNotNow() throws Exception {
        String[] photos = photos(1);
        Activity editor = editor(type, 1, photos);
        editor.onBackPressed();
        button(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(editor.isFinishing());
        assertEquals(0, collages().length);

        editor = editor(type, 1, photos);
        editor.onBackPressed();
        File folder = new File(Environment.getExternalStorageDirectory(), "PIPCollage");
        folder.delete();
        folder.createNewFile();
        button(cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        folder.delete();
        // The retry succeeds once the blocking file is gone.
        SweetAlertDialog dialog = button(cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals(1, collages().length);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog.getAlerType());
        assertEquals("Share Image?", dialog.getContentText());
        assertFalse(editor.isFinishing());
        button(cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals(collages()[0].getPath(), nextStarted().getStringExtra("ImagePath"));
        assertTrue(editor.isFinishing());

        editor = editor(type, 1, photos);
        editor.onBackPressed();
        button(cn.pedant.SweetAlert.R.id.confirm_button);
        button(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(editor.isFinishing());
        // Cancelling the share prompt must start nothing.
        assertEquals(null, nextStarted());
    }

    /**
     * Clicks a button in the newest SweetAlertDialog and runs queued main-thread work. The dialog
     * is returned because the same dialog object changes type and text after a confirm.
     */
    private static SweetAlertDialog button(int id) {
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
        return dialog;
    }

    /**
     * File.listFiles gives null if the folder is missing, so callers rely on the launcher having
     * created it.
     */
    private static File[] collages() {
        return new File(Environment.getExternalStorageDirectory(), "PIPCollage").listFiles();
    }

    private static TwoWayGridView grid(Activity editor, String name) {
        return (TwoWayGridView) editor.findViewById(id(name));
    }

    /**
     * Touches at (60,30), away from the corners where the resize and delete handles are.
     */
    private static void tapSticker(View sticker) {
        touch(sticker, MotionEvent.ACTION_DOWN, 60, 30);
        touch(sticker, MotionEvent.ACTION_UP, 60, 30);
    }

    /** Opens the text screen the way the Text card does and hands back its result. */
    private static TextSticker addText(Activity editor, String text, int color, String font) throws Exception {
        editor.getClass().getMethod("openTextEditor").invoke(editor);
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra("Text", text).putExtra("Color", color).putExtra("Font", font);
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, result);
        FrameLayout layer = (FrameLayout) editor.findViewById(id("TextLayout"));
        return (TextSticker) layer.getChildAt(layer.getChildCount() - 1);
    }
}
