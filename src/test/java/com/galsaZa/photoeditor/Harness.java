/*
 * Test helpers that drive the app as a user would. They write solid-colour JPEGs into Pictures
 * with ages that fix the picker's order, open editors and wait until their slots load, and send
 * taps, long presses and picker choices. They also check colours with a tolerance for JPEG loss.
 * Background loading is handled by sleeping in real time while advancing the main looper. Every
 * started activity is built from the intent taken off the application's queue, so each intent can
 * be taken only once.
 */
package com.galsaZa.photoeditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jess.ui.TwoWayGridView;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Drives the app as a person would: real photos in Pictures, taps, long presses and picks. */
final class Harness {

    /**
     * Colour of photo i and so of slot i. With five entries, photos() can make at most five
     * photos.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};

    private Harness() {
    }

    static File pictures() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        return folder;
    }

    /** A solid-colour JPEG in Pictures; a larger age puts it further down the picker's list. */
    static File photo(String name, int color, int age) throws Exception {
        // 60x40, so centre() and the picker test read pixel (30,20).
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(pictures(), name + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        // Quality 100 keeps the decoded colour within assertColor's tolerance.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        // Each step of age moves the timestamp one minute (60,000 ms) earlier, so photo0 is the
        // newest.
        file.setLastModified(1_700_000_000_000L - age * 60_000L);
        return file;
    }

    /** Photos photo0..photoN-1 in COLORS order; the picker lists photo0 first. */
    static String[] photos(int count) throws Exception {
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) {
            paths[i] = photo("photo" + i, COLORS[i], i).getAbsolutePath();
        }
        return paths;
    }

    /**
     * Clears Picasso's private static instance by reflection, so the next use builds a new one.
     * This depends on the field name inside the library.
     */
    static void resetPicasso() throws Exception {
        java.lang.reflect.Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 200 rounds: each sleeps 20ms of real time so background threads can finish, then
     * advances the main looper 250ms so posted work runs. The condition is checked once more at
     * the end so that a timeout fails with a message.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue("condition not reached", condition.call());
    }

    /**
     * Passes the frame position and photo paths as the editor's extras. With photos, it draws the
     * window repeatedly until the progress layout is gone, because the slots only load while
     * drawn.
     */
    static <T extends Activity> T editor(Class<T> type, int position, String... paths) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("Position", position);
        intent.putExtra("Path", paths);
        final T editor = Robolectric.buildActivity(type, intent).setup().get();
        if (paths.length > 0) {
            waitFor(() -> {
                draw(editor.getWindow().getDecorView());
                return editor.findViewById(id("processLout")).getVisibility() == View.GONE;
            });
        }
        return editor;
    }

    /**
     * Looks up ids by name, so the tests can build numbered ids like img_main2. An unknown name
     * gives 0, and findViewById then finds nothing.
     */
    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the picker that the last tap opened and taps its row-th photo. */
    static PhotoSelectActivity pick(int row) {
        Intent intent = nextStarted();
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, intent).setup().get();
        if (!picker.isFinishing()) {
            ListView list = (ListView) picker.findViewById(android.R.id.list);
            shadowOf(list).performItemClick(row);
        }
        return picker;
    }

    /**
     * The grid's first child holds the item views; position counts those laid-out children.
     */
    static void tap(TwoWayGridView grid, int position) {
        ((ViewGroup) grid.getChildAt(0)).getChildAt(position).performClick();
    }

    static int count(TwoWayGridView grid) {
        return ((ViewGroup) grid.getChildAt(0)).getChildCount();
    }

    /**
     * Sends one touch event with the same down and event time, then recycles it.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Long-presses a slot and taps the item-th entry of the menu it opens. */
    static AlertDialog slotMenu(View slot, int item) {
        touch(slot, MotionEvent.ACTION_DOWN, 10, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(slot, MotionEvent.ACTION_UP, 10, 10);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu.getListView()).performItemClick(item);
        idle();
        return menu;
    }

    /** Draws the view once, as the screen would: the slot views load their photo while drawn. */
    static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()),
                Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    static void waitForPhoto(View slot) throws Exception {
        waitFor(() -> {
            draw(slot);
            return ((SubsamplingScaleImageView) slot).isImageLoaded();
        });
    }

    /**
     * Reads the middle pixel, (30,20) for a 60x40 file.
     */
    static int centre(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Each RGB channel may differ by up to 11; alpha is ignored.
     */
    static void assertColor(int expected, int actual) {
        assertTrue(String.format("expected %08x, was %08x", expected, actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 12
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    /**
     * Slot 0's temp copy is IMG1.jpeg, matching the 1-based slot view ids.
     */
    static File slotFile(int slot) {
        return new File(Environment.getExternalStorageDirectory(), ".pipcollagetemp/IMG" + (slot + 1) + ".jpeg");
    }
}
