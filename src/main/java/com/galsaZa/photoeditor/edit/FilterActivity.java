/*
 * Previews four colour filters on the image named by the image extra and returns the chosen
 * result. Each filter is a 4x5 ColorMatrix that applyMatrix applies pixel by pixel into a new
 * bitmap. showFilter highlights the tapped button and replaces filteredBitmap. The done button
 * writes filteredBitmap as a JPEG named filtered.jpeg in the cache directory and returns its file
 * URI string under ImageUri.
 */
package com.galsaZa.photoeditor.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import id.selfieCamera.new2017.photoFrame.free.terbaru.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FilterActivity extends AppCompatActivity {

    ImageView filterImage;
    Button originalButton, greyButton, sepiaButton, invertButton, doneButton;
    Button[] filterButtons;

    /**
     * Decoded once and never changed, so every filter starts from it and filters never stack.
     */
    Bitmap originalBitmap;
    /**
     * Output of the last showFilter call, and the bitmap that done saves.
     */
    Bitmap filteredBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        filterImage = (ImageView) findViewById(R.id.filterImage);
        originalButton = (Button) findViewById(R.id.filterOriginal);
        greyButton = (Button) findViewById(R.id.filterGrey);
        sepiaButton = (Button) findViewById(R.id.filterSepia);
        invertButton = (Button) findViewById(R.id.filterInvert);
        doneButton = (Button) findViewById(R.id.filterDone);
        filterButtons = new Button[]{originalButton, greyButton, sepiaButton, invertButton};

        originalBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("image"));

        originalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An identity matrix, so the preview is an unchanged copy.
                showFilter(originalButton, new ColorMatrix());
            }
        });

        greyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorMatrix grey = new ColorMatrix();
                // Saturation 0 makes R, G and B the same weighted sum of the input channels.
                grey.setSaturation(0);
                showFilter(greyButton, grey);
            }
        });

        sepiaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row weighs input R, G and B into one output channel, and alpha passes
                // through. Example: for white, red becomes 255 × 1.351, about 345, which clamp
                // cuts to 255.
                showFilter(sepiaButton, new ColorMatrix(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0}));
            }
        });

        invertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each colour channel becomes 255 minus itself and alpha is kept, so red 200
                // becomes 55.
                showFilter(invertButton, new ColorMatrix(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0}));
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The file name is fixed, so each done overwrites the previous result.
                File filteredFile = new File(getCacheDir(), "filtered.jpeg");
                try {
                    FileOutputStream fos = new FileOutputStream(filteredFile);
                    // JPEG stores no alpha channel, so any transparency is lost here.
                    filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Intent result = new Intent();
                result.putExtra("ImageUri", Uri.fromFile(filteredFile).toString());
                setResult(RESULT_OK, result);
                finish();
            }
        });

        // Runs last, once filterButtons and originalBitmap exist, so the screen opens on the
        // unfiltered image.
        showFilter(originalButton, new ColorMatrix());
    }

    private void showFilter(Button chosen, ColorMatrix matrix) {

        for (int i = 0; i < filterButtons.length; i++) {
            filterButtons[i].setSelected(filterButtons[i] == chosen);
            // Buttons are matched by identity; the unchosen ones are dimmed to 60% opacity.
            filterButtons[i].setAlpha(filterButtons[i] == chosen ? 1f : 0.6f);
        }

        filteredBitmap = applyMatrix(originalBitmap, matrix);
        filterImage.setImageBitmap(filteredBitmap);
    }

    /**
     * each output channel is the matching row of the 4x5 matrix applied to (R, G, B, A, 1),
     * clamped to 0..255
     */
    private static Bitmap applyMatrix(Bitmap source, ColorMatrix matrix) {

        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        float[] m = matrix.getArray();

        for (int i = 0; i < pixels.length; i++) {

            int color = pixels[i];
            // The & 0xFF masks keep each channel in 0..255 whatever the sign of the packed int.
            int a = (color >>> 24) & 0xFF;
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;

            int newR = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int newG = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int newB = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int newA = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);

            // No masking is needed here because clamp already bounds each channel to 0..255.
            pixels[i] = (newA << 24) | (newR << 16) | (newG << 8) | newB;
        }

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(float value) {

        // Rounds first, so 255.4 gives 255 and -0.6 gives -1, which then becomes 0.
        int rounded = Math.round(value);
        if (rounded < 0) {
            return 0;
        }
        if (rounded > 255) {
            return 255;
        }
        return rounded;
    }
}
