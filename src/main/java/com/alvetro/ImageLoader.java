/*
 * Wraps the process-wide universal image loader. Constructing an ImageLoader configures that
 * singleton once, and DisplayImage then hands each address and view to it with the shared
 * memory-and-disc options.
 */
package com.alvetro;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows a remote image in an ImageView: the shared universal image loader fetches it off the main
 * thread, caches it in memory and on disc (the caches the detail screens clear on back) and sets
 * it on the main thread.
 */
public class ImageLoader {
	/**
	 * This is static, so every instance and every call shares the one options object.
	 */
	private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory().cacheOnDisc().build();
	private final com.nostra13.universalimageloader.core.ImageLoader imageLoader =
			com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	public ImageLoader(Context context) {
		// Init is skipped on a singleton that is already configured. The first ImageLoader built
		// in the process therefore fixes the thread pool and the cache directory, and later
		// contexts don't change them.
		if (!imageLoader.isInited()) {
			// Sets five worker threads below normal priority, and a disc cache in the app's cache
			// directory with no size limit.
			imageLoader.init(new ImageLoaderConfiguration.Builder(context)
					.threadPriority(Thread.NORM_PRIORITY - 2).threadPoolSize(5)
					.discCache(new UnlimitedDiscCache(context.getCacheDir())).build());
		}
	}

	public void DisplayImage(String url, ImageView imageView) {
		imageLoader.displayImage(url, imageView, options);
	}
}
