/*
 * Robolectric tests for the screens around the collage editors: the launcher's frame list and how
 * a picked frame and photo reach the right editor, the photo picker's thumbnail holding during
 * flings, the short slot menu of the first three-photo frame, and the share screen's chooser
 * intent. They rely on Harness for the sample photos, view ids, picks and long-press menus.
 */
package com.galsaZa.photoeditor;

import static com.galsaZa.photoeditor.Harness.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galsaZa.photoeditor.collage.FiveCollageFrame;
import com.galsaZa.photoeditor.collage.ThreeCollageFrame;

import id.selfieCamera.new2017.photoFrame.free.terbaru.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The start, the picker's thumbnails, the first three-photo frame's own menu and the share screen. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherListsTheFramesAndOpensThePickedFrameWithThePhoto() throws Exception {
        // Two photos, so the picker lists photo0 then photo1, and a pick of row 1 means photos[1].
        String[] photos = photos(2);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView frames = (ListView) launcher.findViewById(id("frameList"));
        // Eight three-photo frames followed by eight five-photo frames, 16 rows in all.
        assertEquals(16, frames.getCount());
        assertEquals("3 photos - frame 1", frames.getItemAtPosition(0));
        assertEquals("5 photos - frame 8", frames.getItemAtPosition(15));
        // Starting the launcher creates the output folder and the hidden temp folder that the
        // editors and the save path use.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PIPCollage").isDirectory());
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".pipcollagetemp").isDirectory());

        // Row 10 is the third five-photo frame, so FiveCollageFrame must receive Position 2 (10 -
        // 8), not the row index.
        shadowOf(frames).performItemClick(10);
        pick(1);
        // The picker's result goes back through the launcher, which then starts the editor with
        // the picked path.
        Intent editor = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FiveCollageFrame.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, editor.getIntExtra("Position", -1));
        assertArrayEquals(new String[]{photos[1]}, editor.getStringArrayExtra("Path"));

        // Rows below 8 keep their index as the position in ThreeCollageFrame.
        shadowOf(frames).performItemClick(7);
        pick(0);
        editor = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ThreeCollageFrame.class.getName(), editor.getComponent().getClassName());
        assertEquals(7, editor.getIntExtra("Position", -1));
    }

    /**
     * Row 0 of the picker must show the real thumbnail while the list is dragged, a placeholder
     * during a fling, and the real bitmap again once scrolling stops.
     */
    @Test
    public void pickerHoldsThumbnailsBackWhileItsListFlings() throws Exception {
        photos(1);
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf((ListView) launcher.findViewById(id("frameList"))).performItemClick(0);
        // The picker is built from the intent the launcher started, so it lists what photos(1)
        // wrote.
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, nextStarted()).setup().get();
        ListView list = (ListView) picker.findViewById(android.R.id.list);
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();

        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        assertTrue(thumbnail(list) instanceof BitmapDrawable);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        // A fresh row view is built here, so it reflects the adapter's state during the fling, not
        // a cached view.
        ImageView held = (ImageView) ((LinearLayout) list.getAdapter().getView(0, null, list)).getChildAt(0);
        assertEquals(R.drawable.background_image, shadowOf(held.getDrawable()).getCreatedFromResId());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Pixel (30, 20) is the centre of the 60x40 sample photo, checked against photo0's colour.
        assertColor(COLORS[0], ((BitmapDrawable) held.getDrawable()).getBitmap().getPixel(30, 20));
    }

    /**
     * Builds row 0 anew and returns the drawable of the row's first child, which is the thumbnail.
     */
    private static Object thumbnail(ListView list) {
        return ((ImageView) ((LinearLayout) list.getAdapter().getView(0, null, list)).getChildAt(0)).getDrawable();
    }

    /**
     * Frame 0 of the three-photo editor has no background and a four-entry slot menu. There, entry
     * 3 rotates and entry 2 deletes, while in the other frames rotate and delete are entries 4 and
     * 3.
     */
    @Test
    public void firstThreePhotoFrameHidesTheBackgroundAndItsShortMenuActsOnTheRightSlot() throws Exception {
        Activity editor = editor(ThreeCollageFrame.class, 0, photos(3));
        assertEquals(View.GONE, editor.findViewById(id("rlout_background")).getVisibility());
        SubsamplingScaleImageView second = (SubsamplingScaleImageView) editor.findViewById(id("img_main2"));

        assertEquals(4, slotMenu(second, 3).getListView().getCount());
        // One rotation step is 90 degrees.
        assertEquals(90, second.getOrientation());
        slotMenu(editor.findViewById(id("img_main3")), 2);
        // Deleting slot 3 hides it and shows its plus button in its place; slot 2 is untouched.
        assertEquals(View.GONE, editor.findViewById(id("img_main3")).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(id("img_main_select3")).getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
    }

    @Test
    public void shareScreenSendsTheSavedPictureThroughTheChooser() throws Exception {
        // Puts a real JPEG into the output folder under a timestamped name, as the save path
        // would.
        File saved = new File(Environment.getExternalStorageDirectory(), "PIPCollage/2026-01-01_10-00-00.jpeg");
        saved.getParentFile().mkdirs();
        Files.copy(new File(photos(1)[0]).toPath(), saved.toPath());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShareActivitySingle.class)
                .putExtra("ImagePath", saved.getPath());
        Activity share = Robolectric.buildActivity(ShareActivitySingle.class, open).setup().get();
        share.findViewById(id("shareButton")).performClick();

        // The share button must wrap a single JPEG send intent in a chooser.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream has to be a content URI from the app's FileProvider, mapped under the
        // external storage root, rather than a file path.
        assertEquals("content://id.selfieCamera.new2017.photoFrame.free.terbaru.fileprovider/external/"
                + "PIPCollage/2026-01-01_10-00-00.jpeg", stream.toString());
    }
}
