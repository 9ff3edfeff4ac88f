/*
 * DisplayImage records the URL against the view in a weak map, clears the view and starts an
 * AsyncTask. The task's background half downloads and decodes the picture. Its UI half sets the
 * picture only if the map still pairs that view with the same URL, so a later call for the view
 * makes earlier results drop.
 */
package com.dalriria.lazy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows pictures from their URLs in ImageViews. Each picture is downloaded and decoded off the UI
 * thread and set on the UI thread, unless the view was handed another URL meanwhile, as a
 * recycled list row is. List thumbnails (size 0) are decoded scaled down, the article picture (1)
 * whole.
 */
public class ImageLoader {

	/* the longest side a thumbnail is scaled down towards */
	static final int THUMBNAIL_SIZE = 140;

	/* the URL each view shows last */
	private Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView,
			final int size) {
		imageViews.put(imageView, url);
		// Cleared at once, so a recycled view shows nothing rather than its previous picture while
		// this one loads, or if this download fails.
		imageView.setImageDrawable(null);
		// THREAD_POOL_EXECUTOR lets several rows' pictures download at once instead of one after
		// another, as on AsyncTask's default serial executor.
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					return decode(url, size == 0);
				} catch (IOException e) {
					// A failed download gives null, which onPostExecute ignores, so the view stays
					// empty.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null && url.equals(imageViews.get(imageView))) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private static Bitmap decode(String url, boolean thumbnail)
			throws IOException {
		InputStream in = new URL(url).openStream();
		byte[] bytes;
		try {
			// Read whole into memory because a thumbnail's bytes are decoded twice, first for
			// bounds and then for pixels, and a stream can be read only once.
			bytes = in.readAllBytes();
		} finally {
			in.close();
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (thumbnail) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
			// The longest side divided by 140, at least 1. For 1000x600 this is 7, which
			// BitmapFactory rounds down to a power of two, 4, giving 250x150; any side up to 279
			// gives 1, full size.
			options.inSampleSize = Math.max(1,
					Math.max(options.outWidth, options.outHeight) / THUMBNAIL_SIZE);
			options.inJustDecodeBounds = false;
		}
		// Bytes that cannot be decoded give null here, which leaves the view empty.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
	}
}
