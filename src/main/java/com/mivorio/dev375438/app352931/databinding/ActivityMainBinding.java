/*
 * Binds the main layout, a RelativeLayout root with a SpinKitView and two TextViews, to final
 * fields. inflate creates the view tree and hands it to bind, which checks the three children in a
 * fixed order and stops at the first one it cannot find.
 */
package com.mivorio.dev375438.app352931.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivorio.dev375438.app352931.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView splashname1;

  /**
   * Like the other view fields, this is set only once bind has found it, so it is never null.
   */
  @NonNull
  public final TextView wall2;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull SpinKitView spinKit, @NonNull TextView splashname1, @NonNull TextView wall2) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.spinKit = spinKit;
    this.splashname1 = splashname1;
    this.wall2 = wall2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; with the one-argument overload the root
   * stays detached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root doubles as rootLayout, so a root that is not a RelativeLayout fails this cast
    // before any lookup runs.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    // Each failed check breaks here with id left on the view that was not found; if both spin_kit
    // and wall2 were absent, only spin_kit would be reported.
    missingId: {
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.splashname1;
      TextView splashname1 = ViewBindings.findChildViewById(rootView, id);
      if (splashname1 == null) {
        break missingId;
      }

      id = R.id.wall2;
      TextView wall2 = ViewBindings.findChildViewById(rootView, id);
      if (wall2 == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, rootLayout, spinKit, splashname1,
          wall2);
    }
    // getResourceName gives the full package:type/entry name, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
