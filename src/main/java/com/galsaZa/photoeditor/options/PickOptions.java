/*
 * Forwards the picker's scroll pause and resume to DefaultImageLoader's static methods, so every
 * loader's decoding is held and then released together.
 */
package com.galsaZa.photoeditor.options;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

public class PickOptions extends PauseOnScrollListener {

    public PickOptions(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void resume() {
        DefaultImageLoader.resume();
    }

    @Override
    public void pause() {
        DefaultImageLoader.pause();
    }
}
