/*
 * Builds the save path for a compressed image by inserting a suffix before the file extension.
 */
package com.library.android.widget.utils;

/**
 * 框架常量
 */
public class BasicConstants {

	public static final String IMAGE_COMPRESS_SUFFIX = "_compress";

	/**
	 * 压缩图片的保存路径：原文件名加后缀，如 a.png -> a_compress.png
	 */
	public static String getImageCompressPath(String path) {
		if (path == null) {
			return null;
		}
		int dot = path.lastIndexOf('.');
		// A dot at or before the last slash belongs to a folder name or is absent, so the suffix
		// goes at the end; for example, dir.v/file becomes dir.v/file_compress.
		if (dot <= path.lastIndexOf('/')) {
			return path + IMAGE_COMPRESS_SUFFIX;
		}
		return path.substring(0, dot) + IMAGE_COMPRESS_SUFFIX + path.substring(dot);
	}
}
