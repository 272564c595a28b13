// Stand-in for picasso-transformations' blur under its shortened name: jp.wasabeef.picasso.transformations.BlurTransformation.
package jp.a.a.a;

import android.content.Context;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class a_2 extends BlurTransformation {

    public a_2(Context context, int radius, int sampling) {
        super(context, radius, sampling);
    }
}
