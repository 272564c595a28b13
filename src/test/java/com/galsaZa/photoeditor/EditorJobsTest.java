package com.galsaZa.photoeditor;

import static com.galsaZa.photoeditor.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import ads.standin.AdBanner;

import com.galsaZa.photoeditor.collage.FiveCollageFrame;
import com.galsaZa.photoeditor.collage.ThreeCollageFrame;
import com.jess.ui.TwoWayGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;

/** The jobs that both editors share, each run on ThreeCollageFrame and FiveCollageFrame. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditorJobsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> editors() {
        return Arrays.asList(new Object[][]{
                {"three", ThreeCollageFrame.class, 3}, {"five", FiveCollageFrame.class, 5}});
    }

    private final Class<? extends Activity> type;
    private final int slots;

    public EditorJobsTest(String name, Class<? extends Activity> type, int slots) {
        this.type = type;
        this.slots = slots;
    }

    @Before
    public void launch() throws Exception {
        resetPicasso();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void clearPicasso() throws Exception {
        resetPicasso();
    }

    private View slot(Activity editor, int i) {
        return editor.findViewById(id("img_main" + (i + 1)));
    }

    private View plus(Activity editor, int i) {
        return editor.findViewById(id("img_main_select" + (i + 1)));
    }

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
                    assertTrue(drawn(slot(editor, i)).contains(slotFile(i).getPath()));
                } else {
                    assertEquals(View.VISIBLE, plus(editor, i).getVisibility());
                }
            }
            assertEquals(View.GONE, editor.findViewById(id("processLout")).getVisibility());
            LinearLayout banner = (LinearLayout) editor.findViewById(id("BannerAd"));
            assertTrue(banner.getChildAt(0) instanceof AdBanner);
        }
    }

    @Test
    public void slotTakesAPhotoFromTheGalleryByPlusAndByChange() throws Exception {
        String[] photos = photos(3);
        Activity editor = editor(type, 1, photos[0]);

        plus(editor, 1).performClick();
        pick(1);
        waitFor(() -> drawn(slot(editor, 1)).contains(slotFile(1).getPath()));
        assertColor(COLORS[1], centre(slotFile(1)));
        assertEquals(View.GONE, plus(editor, 1).getVisibility());

        slotMenu(slot(editor, 0), 1);
        pick(2);
        idle();
        assertColor(COLORS[2], centre(slotFile(0)));
        assertColor(COLORS[1], centre(slotFile(1)));

        for (String photo : photos) {
            new File(photo).delete();
        }
        plus(editor, 2).performClick();
        pick(0);
        assertEquals("No photos found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, plus(editor, 2).getVisibility());
    }

    @Test
    public void textCardAddsATextSticker() throws Exception {
        Activity editor = editor(type, 1, photos(1));
        editor.findViewById(id("card_view_unselect4")).performClick();
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(TextFormatActivity.class.getName(), started.getComponent().getClassName());
    }
}
