/*
 * Extends Glide's AppGlideModule without overriding any of its configuration methods.
 */
package com.miredor.sman17bekasi.util

class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
