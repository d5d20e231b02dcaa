package com.miredor.smpwb.util

/**
 * Glide config setup should be overriden in this class.
 */
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
