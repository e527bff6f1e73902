package com.mivorio.dev375438.app352931;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads colours from the context's theme.
 */
public final class ThemeColorResolver {
    private ThemeColorResolver() {
    }

    /** The theme's accent colour. */
    public static int resolve(Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, value, true);
        return value.data;
    }
}
