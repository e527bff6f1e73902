/*
 * Implements a Glide interface; its a method stores PREFER_ARGB_8888 in the builder's g field.
 */
package com.mivorio.dev375438.app352931;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements com.bumptech.glide.d.a_2 {
  @Override
  public final void a(f_2 builder) {
    // Decode bitmaps with 32 bits per pixel.
    builder.g = DecodeFormat.PREFER_ARGB_8888;
  }
}
