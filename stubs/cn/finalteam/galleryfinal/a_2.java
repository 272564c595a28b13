// Stand-in for the GalleryFinal library's core configuration: the context, thumbnail loader, theme and scroll listener the picker uses.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class a_2 {

    final Context context;
    final e imageLoader;
    final i theme;
    final PauseOnScrollListener pauseOnScrollListener;

    private a_2(a builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        theme = builder.theme;
        pauseOnScrollListener = builder.pauseOnScrollListener;
    }

    public static class a {

        private final Context context;
        private final e imageLoader;
        private final i theme;
        private PauseOnScrollListener pauseOnScrollListener;

        public a(Context context, e imageLoader, i theme) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.theme = theme;
        }

        public a a(b_2 functionConfig) {
            return this;
        }

        public a a(PauseOnScrollListener listener) {
            pauseOnScrollListener = listener;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
