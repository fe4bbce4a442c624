/*
 * Wraps a local file picked for the page and turns it into a JSON reply. The constructor reads the
 * file's size, name and extension and may load a downscaled bitmap; toJsonObject then writes
 * these, or an error message, into the same request JSON and returns it.
 */
package com.library.android.ui.browser.model;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.utils.basic.WidgetImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 文件操作封装类
 */
public class XFile {
	private static final String[] IMAGE_TYPE_LIST = { "png", "jpg", "jpeg", "gif", "bmp", "wbmp" };
	/** 图片类型文件 */
	public static final int IMG_TYPE = 0;
	/** 通用文件 */
	public static final int FILE_TYPE = 1;
	
	/** 文件路径 */
	private String mFilePath;
	/** 文件名称 */
	private String mFileName;
	/** 文件类型：.txt,.jpg等 */
	private String mFileType;
	/** 文件大小（字节） */
	private long mFileSize;
	/** 图片内容 */
	private Bitmap img;
	/** 文件类型 */
	private int mType;
	/** 操作状态 */
	private boolean isSuccess = true;
	private boolean needFileStream = false;
	/** 错误信息 */
	private String errorMessage = null;
	private JSONObject requestParams;
	
	/**
	 * requestParams must not be null, since initResource reads fileType and needFileStream from it
	 * at once.
	 */
	public XFile(String filePath,JSONObject requestParams) {
		this.requestParams = requestParams;
		initResource(filePath);
	}
	
	public void initResource(String filePath) {
		mFilePath = StringUtils.isBlank(filePath) ? "" : filePath;
		if ("file/*".equals(requestParams.getString("fileType"))) {
			mType = FILE_TYPE;
		} else {
			mType = IMG_TYPE;
		}
		
		if(requestParams.getBooleanValue("needFileStream")){
			this.needFileStream = true;
		}

		// A blank path becomes an empty path, which fails exists() and marks the result as failed.
		File file = new File(mFilePath);
		// 文件不存在
		if (!file.exists()) {
			isSuccess = false;
			return;
		} else {
			isSuccess = true;
		}
		
		mFileSize = file.length();
		mFileName = file.getName();
		// For photo.JPG the dot is at index 5, giving JPG, which isPictureType lower-cases before
		// matching; a name with no dot gets an empty extension.
		int startOfFileType = file.getName().lastIndexOf(".");
		if (startOfFileType > -1 && startOfFileType < file.getName().length()) {
			mFileType = file.getName().substring(startOfFileType + 1);
		} else {
			mFileType = "";
		}
		if (mType == IMG_TYPE) {
			img = WidgetImageUtils.getLoacalBitmap(mFilePath,400,800);
		} else {
			// 如果请求文件是图片类型
			if (isPictureType(mFileType)) {
				img = WidgetImageUtils.getLoacalBitmap(mFilePath,400,800);
			}
		}
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	/**
	 * Mutates and returns requestParams, replacing its fileType with the extension that was found.
	 */
	public JSONObject toJsonObject(){
		requestParams.put("isSuccess", isSuccess);
		if (isSuccess) {
			if (img != null && needFileStream) {
				try{
					// Any failure while compressing or encoding is swallowed, so the reply simply
					// has no img key.
					byte[] data = compressImage(img);
					requestParams.put("img",
							Base64.encodeToString(data, Base64.NO_WRAP));
				}catch(Exception e){
				}
			}
			requestParams.put("fileName", mFileName);
			requestParams.put("fileType", mFileType);
			requestParams.put("fileLength", mFileSize);
			requestParams.put("filePath", mFilePath);
		} else {
			if (StringUtils.isBlank(errorMessage)) {
				errorMessage = "找不到对应文件，或者无权限.";
			}
			requestParams.put("errorMessage", errorMessage);
		}
		return requestParams;
	}
	
	private byte[] compressImage(Bitmap bitmap) {
		// OPTIONS_RECYCLE_INPUT recycles the source bitmap, so img is unusable afterwards; the
		// result is a 100x100 center crop encoded as JPEG at quality 100.
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, 100, 100, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);  
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
        return baos.toByteArray();
	}

	private static boolean isPictureType(String fileType) {
		if (StringUtils.isBlank(fileType)) {
			return false;
		}
		fileType = fileType.toLowerCase();
		boolean exist = ArrayUtils.contains(IMAGE_TYPE_LIST, fileType);
		if (exist) {
			return true;
		} else {
			return false;
		}
	}

}
