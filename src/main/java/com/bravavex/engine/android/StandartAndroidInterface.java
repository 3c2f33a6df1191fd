package com.bravavex.engine.android;

import android.app.Activity;
import android.widget.Toast;

public class StandartAndroidInterface implements AndroidInterface {
    private final Activity activity;

    public StandartAndroidInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * The game calls from the GL thread, and a Toast has to be made on the UI thread.
     */
    @Override
    public void toastLong(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
