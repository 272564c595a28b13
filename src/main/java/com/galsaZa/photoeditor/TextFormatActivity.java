/*
 * Collects caption text with a colour chosen from six swatches and a font chosen from three radio
 * options, previewing both on the input field as they change. selectColor and the font listener
 * keep selectedColor and selectedFont in step with the preview. The done button returns them with
 * the trimmed text as the result; empty or whitespace-only text gets a toast and the screen stays
 * open.
 */
package com.galsaZa.photoeditor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import id.selfieCamera.new2017.photoFrame.free.terbaru.R;

public class TextFormatActivity extends AppCompatActivity {

    EditText textInput;
    RadioGroup fontGroup;
    Button doneButton;

    /**
     * swatchIds and swatchColors go together by index
     */
    int[] swatchIds = {R.id.colorBlack, R.id.colorWhite, R.id.colorRed,
            R.id.colorGreen, R.id.colorBlue, R.id.colorYellow};
    int[] swatchColors = {Color.BLACK, Color.WHITE, Color.RED,
            Color.GREEN, Color.BLUE, Color.YELLOW};
    /**
     * Filled by the loop in onCreate, so it holds nulls until then.
     */
    View[] swatches = new View[swatchIds.length];

    /**
     * These defaults match the initial selectColor and fontGroup.check calls.
     */
    int selectedColor = Color.BLACK;
    String selectedFont = "sans-serif";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_format);

        textInput = (EditText) findViewById(R.id.textInput);
        fontGroup = (RadioGroup) findViewById(R.id.fontGroup);
        doneButton = (Button) findViewById(R.id.textDone);

        for (int i = 0; i < swatchIds.length; i++) {

            // A final copy on each pass gives each listener its own colour, which the anonymous
            // class requires.
            final int color = swatchColors[i];
            swatches[i] = findViewById(swatchIds[i]);
            swatches[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectColor(color);
                }
            });
        }
        // Called after the loop so that every swatch view exists before selectColor draws its
        // border.
        selectColor(Color.BLACK);

        fontGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.fontSerif) {
                    selectedFont = "serif";
                } else if (checkedId == R.id.fontMono) {
                    selectedFont = "monospace";
                } else {
                    // Any other id, fontSans included, falls back to sans-serif.
                    selectedFont = "sans-serif";
                }
                textInput.setTypeface(Typeface.create(selectedFont, Typeface.NORMAL));
            }
        });
        // Set after the listener is attached, so checking fontSans can apply the preview typeface.
        fontGroup.check(R.id.fontSans);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String text = textInput.getText().toString().trim();

                if (text.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent result = new Intent();
                result.putExtra("Text", text);
                result.putExtra("Color", selectedColor);
                result.putExtra("Font", selectedFont);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    /**
     * the chosen swatch gets a thick dark border and is marked selected, the others a thin grey one
     */
    private void selectColor(int color) {

        selectedColor = color;
        textInput.setTextColor(color);

        float density = getResources().getDisplayMetrics().density;

        for (int i = 0; i < swatches.length; i++) {

            // Swatches are matched by colour value rather than index, so duplicate colours would
            // both show as chosen.
            boolean chosen = swatchColors[i] == color;

            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(swatchColors[i]);
            if (chosen) {
                // Example: at density 2 the chosen border is 8 px.
                swatch.setStroke((int) (4 * density), Color.DKGRAY);
            } else {
                // Math.max keeps the thin border at least 1 px; at density 0.75 the cast alone
                // would give 0.
                swatch.setStroke((int) Math.max(1, density), Color.LTGRAY);
            }
            swatches[i].setBackground(swatch);
            swatches[i].setSelected(chosen);
        }
    }
}
