/*
 * Marks the app's Glide module for Glide's annotation processor.
 */
package com.miredor.smkputrapena.util

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
