/*
 * Binds the second-page layout, a RelativeLayout root holding a banner ad view, a RecyclerView, a
 * button, frames, images and text, to final fields. inflate builds the tree and passes its root to
 * bind, and bind also accepts a root inflated elsewhere. bind looks up eight children in a fixed
 * order, and the private constructor runs only when all are found, so every public field is
 * non-null on any binding that exists. The first child not found aborts with a
 * NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivorio.dev375438.app352931.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class ActivitySecongPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout PrivacyClick;

  @NonNull
  public final TextView SpaceAdsSecondPage;

  /**
   * Backed by the ad_container_view id; the field name is its camel-case form.
   */
  @NonNull
  public final BannerAdView adContainerView;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView rcvMain;

  /**
   * Refers to the same view as rootView, not to a child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button textGoMarketSecondPage;

  @NonNull
  public final FrameLayout textMore1;

  private ActivitySecongPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout PrivacyClick, @NonNull TextView SpaceAdsSecondPage,
      @NonNull BannerAdView adContainerView, @NonNull FrameLayout frame1, @NonNull ImageView iv,
      @NonNull RecyclerView rcvMain, @NonNull RelativeLayout rootLayout,
      @NonNull Button textGoMarketSecondPage, @NonNull FrameLayout textMore1) {
    this.rootView = rootView;
    this.PrivacyClick = PrivacyClick;
    this.SpaceAdsSecondPage = SpaceAdsSecondPage;
    this.adContainerView = adContainerView;
    this.frame1 = frame1;
    this.iv = iv;
    this.rcvMain = rcvMain;
    this.rootLayout = rootLayout;
    this.textGoMarketSecondPage = textGoMarketSecondPage;
    this.textMore1 = textMore1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecongPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since parent.addView would
   * otherwise fail.
   */
  @NonNull
  public static ActivitySecongPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent without being
    // added twice.
    View root = inflater.inflate(R.layout.activity_secong_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecongPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null breaks out with id still set to that view, so
    // if PrivacyClick and rcvMain were both absent only PrivacyClick is reported.
    missingId: {
      id = R.id.PrivacyClick;
      LinearLayout PrivacyClick = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyClick == null) {
        break missingId;
      }

      id = R.id.SpaceAdsSecondPage;
      TextView SpaceAdsSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (SpaceAdsSecondPage == null) {
        break missingId;
      }

      id = R.id.ad_container_view;
      BannerAdView adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.frame1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rcvMain;
      RecyclerView rcvMain = ViewBindings.findChildViewById(rootView, id);
      if (rcvMain == null) {
        break missingId;
      }

      // The cast runs only after the first six lookups pass, so a root that is not a
      // RelativeLayout throws ClassCastException here, while a failed earlier lookup throws the
      // not-found error first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.textGoMarketSecondPage;
      Button textGoMarketSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (textGoMarketSecondPage == null) {
        break missingId;
      }

      id = R.id.text_more_1;
      FrameLayout textMore1 = ViewBindings.findChildViewById(rootView, id);
      if (textMore1 == null) {
        break missingId;
      }

      return new ActivitySecongPageBinding((RelativeLayout) rootView, PrivacyClick,
          SpaceAdsSecondPage, adContainerView, frame1, iv, rcvMain, rootLayout,
          textGoMarketSecondPage, textMore1);
    }
    // Maps the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
