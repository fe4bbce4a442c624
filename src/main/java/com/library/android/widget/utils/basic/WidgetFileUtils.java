/*
 * Static file helpers built around one private stream copy. They copy files and asset files,
 * choose a cache directory on external storage with an internal fallback, delete recursively or
 * singly, read a serialized object from assets, and append to or rewrite the tail of a text file.
 * IO failures are logged and turned into false or null, or ignored when closing.
 */
package com.library.android.widget.utils.basic;

import android.content.Context;
import android.os.Environment;

import com.library.android.widget.config.WidgetConfigProperties;
import com.library.android.widget.outlet.OutletCenter;
import com.library.android.widget.utils.log.WidgetLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * 文件工具
 */
public class WidgetFileUtils {

	private static final String TAG = "WidgetFileUtils";

	/**
	 * 取缓存目录：存储卡可写时在存储卡根目录下，否则在程序缓存目录下
	 */
	public static File getOwnCacheDirectory(Context context, String cacheDir) {
		File dir = null;
		// External storage is tried only when it is mounted; otherwise dir stays null and the
		// internal cache folder is used.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = new File(Environment.getExternalStorageDirectory(), cacheDir);
		}
		// Falls back when the external folder is missing and mkdirs cannot create it.
		if (dir == null || (!dir.exists() && !dir.mkdirs())) {
			dir = new File(context.getCacheDir(), cacheDir);
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 拍照图片的保存路径
	 */
	public static String getTakePicPath(Context context, String fileExt) {
		File dir = getOwnCacheDirectory(context, WidgetConfigProperties.PICS_DIR);
		// The name is the current time in milliseconds plus the lowercased extension; at time 123
		// with JPG this gives 123.jpg. fileExt must not be null.
		return new File(dir, System.currentTimeMillis() + "." + fileExt.toLowerCase()).getAbsolutePath();
	}

	/**
	 * 删除文件或目录（含其内容）
	 */
	public static boolean deleteDir(File dir) {
		if (dir == null || !dir.exists()) {
			return false;
		}
		// listFiles gives null for a plain file, so a file goes straight to delete. A folder is
		// emptied first because delete removes only an empty folder.
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				// The child results are ignored, so the return value reports only whether the top
				// entry was removed.
				deleteDir(child);
			}
		}
		return dir.delete();
	}

	public static boolean deleteFile(String path) {
		// Returns false for a null path or when delete fails, for example on a missing file.
		return path != null && new File(path).delete();
	}

	public static boolean copyFileTo(String srcPath, String destPath) {
		try {
			// A missing source throws FileNotFoundException, which is an IOException, so that case
			// also returns false.
			copy(new FileInputStream(srcPath), new File(destPath));
			return true;
		} catch (IOException e) {
			WidgetLogger.e(TAG, e);
			return false;
		}
	}

	/**
	 * 把assets中的文件复制到程序缓存目录
	 */
	public static File getAssetFileToCacheDir(Context context, String assetName) {
		File file = new File(context.getCacheDir(), assetName);
		try {
			// Overwrites any earlier copy with the same name in the cache folder.
			copy(context.getAssets().open(assetName), file);
		} catch (IOException e) {
			WidgetLogger.e(TAG, e);
			// Removes a partly written copy so that a truncated file is not left behind.
			file.delete();
			return null;
		}
		return file;
	}

	/**
	 * 读取assets中序列化保存的对象，没有或读取失败时返回null
	 */
	public static Object readObjectFromAssetsFile(String assetName) {
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(OutletCenter.getHappOutlet().getApplication().getAssets().open(assetName));
			// Any failure, including a missing asset or an unknown class, returns null; the stream
			// is closed either way.
			return in.readObject();
		} catch (Exception e) {
			return null;
		} finally {
			close(in);
		}
	}

	/**
	 * 在文件末尾追加内容
	 */
	public static void writeAppendFile(String path, String content) {
		FileWriter writer = null;
		try {
			// The true flag opens the file in append mode and creates it if it is absent.
			writer = new FileWriter(path, true);
			writer.write(content);
		} catch (IOException e) {
			WidgetLogger.e(TAG, e);
		} finally {
			close(writer);
		}
	}

	/**
	 * 覆盖文件末尾的backLength个字节后写入内容（如替换结尾的"]"）
	 */
	public static void writeAppendFile(long backLength, String path, String content) {
		RandomAccessFile file = null;
		try {
			file = new RandomAccessFile(path, "rw");
			byte[] data = content.getBytes("UTF-8");
			// Clamped at zero, so a backLength larger than the file rewrites it from the start.
			// For example, length 10 with backLength 1 gives start 9.
			long start = Math.max(0, file.length() - backLength);
			// Truncates first, so old tail bytes cannot remain when the new content is shorter
			// than the part cut off.
			file.setLength(start);
			file.seek(start);
			file.write(data);
		} catch (IOException e) {
			WidgetLogger.e(TAG, e);
		} finally {
			close(file);
		}
	}

	private static void copy(InputStream in, File dest) throws IOException {
		// Creates missing parent folders so the output stream can open.
		if (dest.getParentFile() != null) {
			dest.getParentFile().mkdirs();
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(dest);
			// Copies in 4 KB chunks until read returns -1 at the end of the stream.
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} finally {
			// Both streams are closed even when reading or writing throws, so callers hand
			// ownership of the input stream to this method.
			close(in);
			close(out);
		}
	}

	/** Closes a stream, if any, and ignores a failure to close it. */
	public static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}
}
