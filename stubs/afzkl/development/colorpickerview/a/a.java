// Stand-in for the ColorPickerView library's colour picker dialog: red, green, blue (and alpha) sliders with a preview.
package afzkl.development.colorpickerview.a;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class a extends DialogFragment {

    public interface a_2 {
        void a(int dialogId, int color);

        void a(int dialogId);
    }

    private static final String ARG_ID = "id";
    private static final String ARG_TITLE = "title";
    private static final String ARG_OK = "ok";
    private static final String ARG_COLOR = "color";
    private static final String ARG_ALPHA = "alpha";

    private int color;
    private View preview;

    public static a a(int dialogId, String title, String okText, int initialColor, boolean showAlpha) {
        Bundle args = new Bundle();
        args.putInt(ARG_ID, dialogId);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_OK, okText);
        args.putInt(ARG_COLOR, initialColor);
        args.putBoolean(ARG_ALPHA, showAlpha);
        a dialog = new a();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final boolean showAlpha = args.getBoolean(ARG_ALPHA);
        color = args.getInt(ARG_COLOR);
        if (!showAlpha) {
            color = color | 0xFF000000;
        }

        String title = args.getString(ARG_TITLE);
        if (getDialog() != null) {
            getDialog().setTitle(title != null ? title : "Pick a colour");
        }

        int padding = dp(16);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        preview = new View(getActivity());
        preview.setTag("preview");
        preview.setBackgroundColor(color);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        addChannel(root, "Red", "red", 16);
        addChannel(root, "Green", "green", 8);
        addChannel(root, "Blue", "blue", 0);
        if (showAlpha) {
            addChannel(root, "Alpha", "alpha", 24);
        }

        Button ok = new Button(getActivity());
        ok.setTag("ok");
        String okText = args.getString(ARG_OK);
        ok.setText(okText != null ? okText : "OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((a_2) getActivity()).a(args.getInt(ARG_ID), color);
                dismiss();
            }
        });
        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        okParams.topMargin = padding;
        root.addView(ok, okParams);
        return root;
    }

    private void addChannel(LinearLayout root, String label, String tag, final int shift) {
        TextView name = new TextView(getActivity());
        name.setText(label);
        root.addView(name);

        SeekBar bar = new SeekBar(getActivity());
        bar.setTag(tag);
        bar.setMax(255);
        bar.setProgress((color >>> shift) & 0xFF);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                color = (color & ~(0xFF << shift)) | ((progress & 0xFF) << shift);
                preview.setBackgroundColor(color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((a_2) getActivity()).a(getArguments().getInt(ARG_ID));
    }
}
