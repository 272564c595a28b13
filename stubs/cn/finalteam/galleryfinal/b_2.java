// Stand-in for the GalleryFinal library's function configuration: the picker's feature switches; this single-photo picker has none of those features, so they are accepted and not used.
package cn.finalteam.galleryfinal;

public class b_2 {

    private b_2() {
    }

    public static class a {

        public a a(boolean enabled) {
            return this;
        }

        public a b(boolean enabled) {
            return this;
        }

        public a c(boolean enabled) {
            return this;
        }

        public a d(boolean enabled) {
            return this;
        }

        public a e(boolean enabled) {
            return this;
        }

        public a f(boolean enabled) {
            return this;
        }

        public a g(boolean enabled) {
            return this;
        }

        public a h(boolean enabled) {
            return this;
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
