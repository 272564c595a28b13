// Stand-in for the GalleryFinal library's image-loader interface: shows one picker thumbnail.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface e {
    void a(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height);
}
