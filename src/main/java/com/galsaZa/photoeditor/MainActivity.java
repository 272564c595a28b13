/*
 * Lists sixteen collage frames, eight for three photos followed by eight for five, and opens the
 * photo picker when a row is tapped. The row position travels as the picker's request code.
 * pickCallback turns it back into an editor class and a frame number within that editor, then
 * starts that editor with the picked path. onCreate also creates two folders on external storage
 * and builds themeConfig and functionConfig once; every tap reuses them in a new picker session.
 */
package com.galsaZa.photoeditor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.b.b;
import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.i;

import com.galsaZa.photoeditor.collage.FiveCollageFrame;
import com.galsaZa.photoeditor.collage.ThreeCollageFrame;
import com.galsaZa.photoeditor.options.DefaultImageLoader;
import com.galsaZa.photoeditor.options.PickOptions;

import id.selfieCamera.new2017.photoFrame.free.terbaru.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Each half of the list has this many rows. Codes below it open ThreeCollageFrame and the rest
     * open FiveCollageFrame, and the code modulo it is the frame number, so both name loops must
     * use it.
     */
    private static final int FRAMES_PER_EDITOR = 8;

    ListView frameList;
    ArrayList<String> frameNames;

    cn.finalteam.galleryfinal.a_2 gallerySession;
    i themeConfig;
    b_2 functionConfig;

    /**
     * the picker reports back with the request code it was opened with, which is the tapped row:
     * 0..7 are the three-photo frames, 8..15 the five-photo frames
     */
    private cn.finalteam.galleryfinal.c_2.a pickCallback = new cn.finalteam.galleryfinal.c_2.a() {
        @Override
        public void a(int requestCode, String errorMsg) {
            // On error, only a short toast with the message appears and no editor starts.
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void a(int requestCode, List<b> resultList) {

            // Only the first picked result is used; it is sent as a one-element array under Path.
            String imagePath = resultList.get(0).a();

            Intent intent;
            if (requestCode < FRAMES_PER_EDITOR) {
                intent = new Intent(getApplicationContext(), ThreeCollageFrame.class);
            } else {
                intent = new Intent(getApplicationContext(), FiveCollageFrame.class);
            }
            // Example: row 10 is not below 8, so FiveCollageFrame opens with Position 10 % 8 = 2.
            intent.putExtra("Position", requestCode % FRAMES_PER_EDITOR);
            intent.putExtra("Path", new String[]{imagePath});
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // mkdirs runs on every launch and its result is ignored, so existing folders cause no
        // error.
        new File(Environment.getExternalStorageDirectory(), "PIPCollage").mkdirs();
        new File(Environment.getExternalStorageDirectory(), ".pipcollagetemp").mkdirs();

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

        functionConfig = new b_2.a()
                .d(true).a(true).b(true).c(true).h(true).f(false).e(false).g(false).a();

        // Three-photo names are added first so that the row order matches the split in
        // pickCallback.
        frameNames = new ArrayList<String>();
        for (int i = 1; i <= FRAMES_PER_EDITOR; i++) {
            frameNames.add("3 photos - frame " + i);
        }
        for (int i = 1; i <= FRAMES_PER_EDITOR; i++) {
            frameNames.add("5 photos - frame " + i);
        }

        frameList = (ListView) findViewById(R.id.frameList);
        frameList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, frameNames));

        frameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each tap builds a new session from the shared configs, with a PickOptions whose
                // flags pause DefaultImageLoader during flings but not during plain scrolls.
                gallerySession = new cn.finalteam.galleryfinal.a_2.a(getApplicationContext(), new DefaultImageLoader(), themeConfig)
                        .a(functionConfig)
                        .a(new PickOptions(false, true))
                        .a();
                cn.finalteam.galleryfinal.c_2.a(gallerySession);

                cn.finalteam.galleryfinal.c_2.a(position, functionConfig, pickCallback);
            }
        });
    }
}
