/*
 * Decodes images from a file path or a content Uri at reduced size, and saves bitmaps as JPEG.
 * Both decoders read the image twice. A bounds-only pass fills outWidth and outHeight, sampleSize
 * picks a power-of-two reduction from those values, and a second pass decodes the pixels.
 */
package com.library.android.widget.utils.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.library.android.widget.utils.log.WidgetLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具
 */
public class WidgetImageUtils {

	private static final String TAG = "WidgetImageUtils";

	/**
	 * 按不超过width x height的尺寸读取本地图片，读取失败返回null
	 */
	public static Bitmap getLoacalBitmap(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// In the bounds pass no bitmap is returned; only the size fields are filled.
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap getDecodeStreamBitmapByUri(Context context, Uri uri, int width, int height) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			decode(context, uri, options);
			options.inSampleSize = sampleSize(options, width, height);
			options.inJustDecodeBounds = false;
			// The Uri is opened again because decode closed the first stream after the bounds
			// pass.
			return decode(context, uri, options);
		} catch (IOException e) {
			WidgetLogger.e(TAG, e);
			return null;
		}
	}

	/**
	 * 以JPEG按质量压缩后保存
	 */
	public static boolean compressBitmapQualityAndSave(Bitmap bitmap, int quality, String path) {
		if (bitmap == null) {
			return false;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			// The return value is compress's own success flag; quality is passed through
			// unchanged.
			return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} catch (IOException e) {
			WidgetLogger.e(TAG, e);
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}

	private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}

	private static int sampleSize(BitmapFactory.Options options, int width, int height) {
		int sampleSize = 1;
		// Doubles the sample while halving again would still reach a positive target in either
		// dimension. For a 4000-wide image with width 1000: 4000/2 and 4000/4 reach 1000 but
		// 4000/8 does not, so the result is 4. A non-positive width or height is ignored, and if
		// both are non-positive the result is 1.
		while ((width > 0 && options.outWidth / (sampleSize * 2) >= width)
				|| (height > 0 && options.outHeight / (sampleSize * 2) >= height)) {
			sampleSize *= 2;
		}
		return sampleSize;
	}
}
