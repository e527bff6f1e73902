package com.mivorio.dev375438.app352931;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The viewer's pager. The viewer clears activeTarget whenever another page is selected.
 */
public class PhotoViewPager extends ViewPager {
    public View activeTarget;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
