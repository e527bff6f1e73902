/*
 * Starts the given intent from the given activity and adds nothing to it.
 */
package com.mivorio.dev375438.app352931;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens screens.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void open(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
