package com.miredor.smpwb.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options type that GlideRequests stores; plain RequestOptions are applied onto a new
 * instance of it.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
