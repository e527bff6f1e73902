/*
 * Binds pager_adapter_item, a RelativeLayout root with four ImageViews and a TextView, to final
 * fields. The inflate overloads build that layout and pass the root to bind. bind finds the five
 * children in order and builds the binding only if each exists, so callers can use every field
 * without null checks.
 */
package com.mivorio.dev375438.app352931.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivorio.dev375438.app352931.R;

public final class PagerAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView download;

  /**
   * Backed by the set_wallpaper id; the field name is its camel-case form.
   */
  @NonNull
  public final ImageView setWallpaper;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView simpleImage;

  @NonNull
  public final TextView textLoading;

  private PagerAdapterItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView download,
      @NonNull ImageView setWallpaper, @NonNull ImageView share, @NonNull ImageView simpleImage,
      @NonNull TextView textLoading) {
    this.rootView = rootView;
    this.download = download;
    this.setWallpaper = setWallpaper;
    this.share = share;
    this.simpleImage = simpleImage;
    this.textLoading = textLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Give a non-null parent when attachToParent is true, because it is dereferenced to attach the
   * root.
   */
  @NonNull
  public static PagerAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params and leaves the
    // add to the code below.
    View root = inflater.inflate(R.layout.pager_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still on that view; with share and textLoading both absent,
    // share is the one reported.
    missingId: {
      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.set_wallpaper;
      ImageView setWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaper == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.simpleImage;
      ImageView simpleImage = ViewBindings.findChildViewById(rootView, id);
      if (simpleImage == null) {
        break missingId;
      }

      id = R.id.textLoading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      // The root is cast here, after all five lookups, so a root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new PagerAdapterItemBinding((RelativeLayout) rootView, download, setWallpaper, share,
          simpleImage, textLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
