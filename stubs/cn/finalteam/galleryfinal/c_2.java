// Stand-in for the GalleryFinal library's entry point: keeps the configuration and opens the single-photo picker.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import java.util.List;

public class c_2 {

    public interface a {
        void a(int requestCode, List<cn.finalteam.galleryfinal.b.b> list);

        void a(int requestCode, String errorMsg);
    }

    static a_2 config;
    static int requestCode;
    static a callback;

    private c_2() {
    }

    public static void a(a_2 coreConfig) {
        config = coreConfig;
    }

    public static void a(int code, b_2 functionConfig, a resultCallback) {
        requestCode = code;
        callback = resultCallback;
        Intent intent = new Intent(config.context, PhotoSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        config.context.startActivity(intent);
    }
}
