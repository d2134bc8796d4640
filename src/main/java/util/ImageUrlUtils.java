/*
 * Adds width and quality query parameters to image URLs so the server returns scaled images.
 * resizeUrl reads the screen width and density once from the window manager, caches them
 * statically, and passes them to buildResizedUrl, which picks a width from the view size class
 * before addImageParams rewrites the URL.
 */
package util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ImageUrlUtils {

	/**
	 * -1 marks "not yet read"; both values are filled together from the display metrics.
	 */
	private static int screenWidth = -1;
	private static float screenDensity = -1f;

	public static String addImageParams(String urlStr, int width, int quality) {
		// A non-positive width or an empty URL returns the input unchanged.
		if (width > 0 && !StringUtils.isNullOrEmpty(urlStr)) {
			// Add query params to specify image transformation
			Uri uri = Uri.parse(urlStr);

			Uri.Builder builder;
			String rect = uri.getQueryParameter("rect");
			// Crop-to-faces parameters are added only when the URL has no "rect" region of its
			// own.
			if (TextUtils.isEmpty(rect)) {
				builder = uri.buildUpon()
						.appendQueryParameter("fit", "crop")
						.appendQueryParameter("crop", "faces");
			} else {
				builder = uri.buildUpon();
			}
			builder.appendQueryParameter("w", Integer.toString(width))
					.appendQueryParameter("q", Integer.toString(quality));

			Uri uri2 = builder.build();
			urlStr = uri2.toString();
		}

		return urlStr;
	}

	public static String buildResizedUrl(String urlStr, int viewSize, int screenWidth, float screenDensity) {
		// Without screen density assume some low res mobile
		int quality = screenDensity < 0 ? 30 : 70;
		int width;

		// Size class 0 uses a quarter of the screen width, 1 uses half, and any other value uses
		// the full width. On a 1080-pixel screen, class 1 gives 540.
		switch (viewSize) {
		case 0:
			width = screenWidth / 4;
			break;
		case 1:
			width = screenWidth / 2;
			break;
		default:
			width = screenWidth;
			break;
		}

		return addImageParams(urlStr, width, quality);
	}

	public static String resizeUrl(String urlStr, int viewSize, Context context) {
		// results in width and densitiy
		if (ImageUrlUtils.screenWidth < 0 || ImageUrlUtils.screenDensity < 0) {
			DisplayMetrics metrics = new DisplayMetrics();
			final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (wm != null) {
				wm.getDefaultDisplay().getMetrics(metrics);
				ImageUrlUtils.screenWidth = metrics.widthPixels;
				ImageUrlUtils.screenDensity = metrics.scaledDensity;
			}
		}

		// If the metrics are still unknown, the URL is returned without size parameters.
		if (ImageUrlUtils.screenWidth >= 0 || ImageUrlUtils.screenDensity >= 0) {
			urlStr = ImageUrlUtils.buildResizedUrl(urlStr, viewSize, ImageUrlUtils.screenWidth,
					ImageUrlUtils.screenDensity);
		}

		return urlStr;
	}

}
