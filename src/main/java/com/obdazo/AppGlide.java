package com.obdazo;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's module of the app; Glide's compiler generates GlideApp from it.
 */
@GlideModule
public final class AppGlide extends AppGlideModule {
}
