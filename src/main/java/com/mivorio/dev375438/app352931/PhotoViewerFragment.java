/*
 * Builds one viewer page from its arguments bundle. The photo comes from the ImageCache on a hit,
 * or from an ImageLoadTask that fills the view later, matched through the view's tag, which holds
 * the asset path. captionVisible outlives the view and saved state; the activity flips it through
 * setCaptionVisible, which updates the live caption view when there is one and otherwise only the
 * flag that the next onCreateView reads.
 */
package com.mivorio.dev375438.app352931;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the photo viewer: the photo, its title and its caption. A long press on the photo
 * opens the viewer's context menu.
 */
public class PhotoViewerFragment extends Fragment {
    private static final String ARG_PATH = "path";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    private static final String STATE_CAPTION_VISIBLE = "captionVisible";

    private ImageCache imageCache;
    private boolean captionVisible = true;
    private TextView captionView;

    public static PhotoViewerFragment newInstance(String path, String title, String caption,
            boolean captionVisible, ImageCache imageCache) {
        final PhotoViewerFragment fragment = new PhotoViewerFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        fragment.setArguments(args);
        // captionVisible and imageCache are set on the instance, not in the arguments, so a
        // fragment the system recreates lacks them; onCreate then takes the flag from saved state
        // and fetches the shared cache.
        fragment.captionVisible = captionVisible;
        fragment.imageCache = imageCache;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The saved value wins over the one from newInstance; with no saved key the field
            // keeps its current value.
            captionVisible = savedInstanceState.getBoolean(STATE_CAPTION_VISIBLE, captionVisible);
        }
        if (imageCache == null) {
            imageCache = ImageCache.getInstance(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        final Bundle args = getArguments();
        final String path = args.getString(ARG_PATH);

        final ImageView photo = view.findViewById(R.id.photo);
        // The tag is set before the load starts because ImageLoadTask sets the photo only while
        // the tag still equals this path.
        photo.setTag(path);
        final BitmapDrawable drawable = imageCache.get(path, new ImageLoadTask(photo, path));
        if (drawable != null) {
            photo.setImageDrawable(drawable);
        }
        // Registering the photo makes a long press open the hosting activity's context menu.
        registerForContextMenu(photo);

        ((TextView) view.findViewById(R.id.title)).setText(args.getString(ARG_TITLE));
        captionView = view.findViewById(R.id.caption);
        captionView.setText(args.getString(ARG_CAPTION));
        captionView.setVisibility(captionVisible ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a setCaptionVisible call between onDestroyView and the next onCreateView
        // changes only the flag and touches no dead view.
        captionView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_CAPTION_VISIBLE, captionVisible);
    }

    /**
     * Shows or hides the caption. With notificationRequired a caption that appears fades in, so
     * the user sees the change on the page in view.
     */
    public void setCaptionVisible(boolean visible, boolean notificationRequired) {
        captionVisible = visible;
        if (captionView != null) {
            captionView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible && notificationRequired) {
                final AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setDuration(300);
                captionView.startAnimation(fadeIn);
            }
        }
    }
}
