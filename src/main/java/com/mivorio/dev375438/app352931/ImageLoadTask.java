/*
 * Loads one asset photo for an ImageView. doInBackground opens and decodes the asset on a worker
 * thread; onPostExecute, on the main thread, puts any decoded drawable into the shared ImageCache
 * and sets it on the view only if the view is still reachable and its tag still equals this task's
 * path. A failed open or decode gives null, so nothing is cached or shown.
 */
package com.mivorio.dev375438.app352931;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Decodes an asset photo off the main thread, puts it in the ImageCache and sets it on the view,
 * unless the view's tag has meanwhile been changed to another path.
 */
public class ImageLoadTask extends AsyncTask<Void, Void, BitmapDrawable> {
    /**
     * A weak reference lets a closed or discarded view be collected while the decode runs.
     */
    private final WeakReference<ImageView> imageViewRef;
    private final Context context;
    private final String path;

    public ImageLoadTask(ImageView imageView, String path) {
        this.imageViewRef = new WeakReference<ImageView>(imageView);
        this.context = imageView.getContext().getApplicationContext();
        this.path = path;
    }

    @Override
    protected BitmapDrawable doInBackground(Void... params) {
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode, and that null skips caching in
            // onPostExecute.
            return (bitmap != null) ? new BitmapDrawable(context.getResources(), bitmap) : null;
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    protected void onPostExecute(BitmapDrawable drawable) {
        if (drawable != null) {
            ImageCache.getInstance(context).put(path, drawable);
            final ImageView imageView = imageViewRef.get();
            if ((imageView != null) && path.equals(imageView.getTag())) {
                imageView.setImageDrawable(drawable);
            }
        }
    }
}
