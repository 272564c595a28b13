// Plain stand-in for an ad service's interstitial (ad services are not rebuilt): it only logs that it was shown.
package ads.standin;

import android.content.Context;
import android.util.Log;

public class Interstitial {

    private boolean loaded;

    public Interstitial(Context context) {
    }

    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("Interstitial", "Interstitial shown");
        loaded = false;
    }
}
