/*
 * Fetches a bitmap from a URL on a pool of three threads shared by every loader, then sets it on
 * the view on the UI thread. The map from view to last requested URL lets a late result be
 * dropped. DisplayImage records the URL before submitting, and the UI-thread step sets the bitmap
 * only if that view still maps to the same URL.
 */
package com.ps.dto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches images off the main thread and sets them on the main thread. Each view remembers the URL
 * it was last given, so a recycled row ends with its own image and drops a late one.
 */
public class ImageLoader {

	private Activity mainActivity;
	/**
	 * Weak keys let a view be collected once nothing else holds it, so the map does not keep the
	 * views of closed screens alive.
	 */
	private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	// One pool serves every loader, so each screen that is opened adds no threads of its own.
	private static final ExecutorService executorService = Executors.newFixedThreadPool(3);

	public ImageLoader(Activity activity) {
		mainActivity = activity;
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		imageViews.put(imageView, url);
		executorService.submit(new Runnable() {
			public void run() {
				final Bitmap bitmap = getBitmap(url);
				mainActivity.runOnUiThread(new Runnable() {
					public void run() {
						// For example, a row asked for a.jpg and then b.jpg discards a.jpg's
						// bitmap even if it arrives last.
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	/**
	 * Returns null when the connection or the read fails, and also when BitmapFactory cannot
	 * decode the bytes.
	 */
	private Bitmap getBitmap(String url) {
		try {
			InputStream in = new URL(url).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			System.out.println("ImageLoader " + e);
			return null;
		}
	}
}
