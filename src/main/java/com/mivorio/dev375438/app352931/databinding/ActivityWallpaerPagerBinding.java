/*
 * Binds the activity_wallpaer_pager layout, a RelativeLayout root containing a ViewPager, a banner
 * ad view, frames, a button, text and images, to final fields. Both inflate overloads inflate that
 * layout and forward the root to bind, which can also be called directly on an existing root. bind
 * looks up eight children one after another and constructs the binding only when all are present,
 * so no public field is ever null. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.mivorio.dev375438.app352931.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivorio.dev375438.app352931.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class ActivityWallpaerPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerAdView adContainerView;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout linerImageBack;

  /**
   * Holds the root itself, the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView spaceAdFullWallpaper;

  @NonNull
  public final Button textButton2;

  @NonNull
  public final FrameLayout textMore2;

  /**
   * Found under the viewPager id like the other children, so a layout without it makes bind throw.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityWallpaerPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerAdView adContainerView, @NonNull FrameLayout frame2, @NonNull ImageView iv,
      @NonNull LinearLayout linerImageBack, @NonNull RelativeLayout relativeLayout3,
      @NonNull TextView spaceAdFullWallpaper, @NonNull Button textButton2,
      @NonNull FrameLayout textMore2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.frame2 = frame2;
    this.iv = iv;
    this.linerImageBack = linerImageBack;
    this.relativeLayout3 = relativeLayout3;
    this.spaceAdFullWallpaper = spaceAdFullWallpaper;
    this.textButton2 = textButton2;
    this.textMore2 = textMore2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is used to add the root.
   */
  @NonNull
  public static ActivityWallpaerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only borrows parent's layout params; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_wallpaer_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaerPagerBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks here with id unchanged; if frame2 and viewPager
    // were both absent, the message would name frame2.
    missingId: {
      id = R.id.ad_container_view;
      BannerAdView adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.frame2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.linerImageBack;
      LinearLayout linerImageBack = ViewBindings.findChildViewById(rootView, id);
      if (linerImageBack == null) {
        break missingId;
      }

      // The cast runs only after four lookups pass, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the not-found error.
      RelativeLayout relativeLayout3 = (RelativeLayout) rootView;

      id = R.id.space_ad_full_wallpaper;
      TextView spaceAdFullWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (spaceAdFullWallpaper == null) {
        break missingId;
      }

      id = R.id.textButton2;
      Button textButton2 = ViewBindings.findChildViewById(rootView, id);
      if (textButton2 == null) {
        break missingId;
      }

      id = R.id.text_more_2;
      FrameLayout textMore2 = ViewBindings.findChildViewById(rootView, id);
      if (textMore2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWallpaerPagerBinding((RelativeLayout) rootView, adContainerView, frame2, iv,
          linerImageBack, relativeLayout3, spaceAdFullWallpaper, textButton2, textMore2, viewPager);
    }
    // Resolves id to its package:type/entry name so the message shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
