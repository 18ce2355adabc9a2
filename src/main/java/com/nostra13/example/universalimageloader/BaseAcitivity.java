/*
 * Base activity for screens that show images. getImageLoader builds a loader configuration,
 * initialises the shared ImageLoader singleton with it and returns that singleton. The options
 * menu is inflated from main_menu.
 */
package com.nostra13.example.universalimageloader;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.Menu;

import com.alvetro.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public abstract class BaseAcitivity extends Activity {

	SharedPreferences prefs;

	protected ImageLoader getImageLoader() {
		// Loader threads run at priority 3 (NORM_PRIORITY 5 minus 2). Images cached on disc get
		// file names derived from MD5 and are written within 800 by 800 as PNG at quality 100.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getBaseContext())
				.threadPriority(Thread.NORM_PRIORITY - 2).memoryCache(new UsingFreqLimitedMemoryCache(2 * 1000 * 1000)).memoryCache(new WeakMemoryCache())
				.denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).enableLogging()
				.discCacheExtraOptions(800, 800, Bitmap.CompressFormat.PNG, 100).build();

		ImageLoader _imageLoader = ImageLoader.getInstance();
		_imageLoader.init(config);

		return _imageLoader;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}
}
