/*
 * Contract for uploading a record file given its path.
 */
package com.library.android.widget.plug.recorder.base;

/**
 * 记录文件的上传方式
 */
public interface BasicInfoUploadImpl {

	void upload(String filePath);
}
