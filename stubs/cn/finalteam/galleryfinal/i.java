// Stand-in for the GalleryFinal library's theme: the picker's look; this picker uses only the default thumbnail drawable.
package cn.finalteam.galleryfinal;

import android.graphics.drawable.Drawable;

public class i {

    final Drawable defaultDrawable;

    private i(Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    public static class a {

        private Drawable defaultDrawable;

        public a a(Drawable drawable) {
            defaultDrawable = drawable;
            return this;
        }

        // The other drawable and the colours style chrome that this plain picker does not draw.
        public a b(Drawable drawable) {
            return this;
        }

        public a a(int color) {
            return this;
        }

        public a b(int color) {
            return this;
        }

        public a c(int color) {
            return this;
        }

        public a d(int color) {
            return this;
        }

        public a g(int color) {
            return this;
        }

        public i a() {
            return new i(defaultDrawable);
        }
    }
}
