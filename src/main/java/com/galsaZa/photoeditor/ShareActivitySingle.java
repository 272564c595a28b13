/*
 * Shows the image at the path in the ImagePath extra and, when the button is pressed, offers it to
 * other apps through the system chooser. The file is passed as a FileProvider content URI with a
 * temporary read grant rather than as a raw file path.
 */
package com.galsaZa.photoeditor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import id.selfieCamera.new2017.photoFrame.free.terbaru.R;

import java.io.File;

public class ShareActivitySingle extends AppCompatActivity {

    /**
     * Must match the authority of a FileProvider declared for this app, or getUriForFile fails.
     */
    private static final String AUTHORITY = "id.selfieCamera.new2017.photoFrame.free.terbaru.fileprovider";

    ImageView shareImage;
    Button shareButton;
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        shareImage = (ImageView) findViewById(R.id.shareImage);
        shareButton = (Button) findViewById(R.id.shareButton);

        imagePath = getIntent().getStringExtra("ImagePath");

        shareImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri contentUri = FileProvider.getUriForFile(ShareActivitySingle.this, AUTHORITY, new File(imagePath));

                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/jpeg");
                send.putExtra(Intent.EXTRA_STREAM, contentUri);
                // Without this grant, the receiving app could not open the content URI.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, "Share image"));
            }
        });
    }
}
