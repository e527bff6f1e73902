/*
 * Binds the info-page layout, a RelativeLayout root holding a WebView, to typed fields. Both
 * inflate overloads end in bind, which either returns a binding with every field set or throws, so
 * holders never see a null view.
 */
package com.mivorio.dev375438.app352931.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivorio.dev375438.app352931.R;

public final class ActivityInfoPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout infoRootLayout;

  @NonNull
  public final WebView privacy;

  private ActivityInfoPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout infoRootLayout, @NonNull WebView privacy) {
    this.rootView = rootView;
    this.infoRootLayout = infoRootLayout;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false; otherwise it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so parent only supplies layout params, and the attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoPageBinding bind(@NonNull View rootView) {
    // Same object as rootView; this throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout infoRootLayout = (RelativeLayout) rootView;

    int id;
    // Breaking out of this block means a lookup failed, and id then names the view that could not
    // be found.
    missingId: {
      id = R.id.privacy;
      WebView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      return new ActivityInfoPageBinding((RelativeLayout) rootView, infoRootLayout, privacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
