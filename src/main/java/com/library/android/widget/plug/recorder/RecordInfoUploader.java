/*
 * Uploads one recorded zip archive to the server URL held by Recorder over a shared HTTP client,
 * and deletes the local archive only when the server answers with success.
 */
package com.library.android.widget.plug.recorder;

import com.library.android.widget.http.asynchttp.AsyncHttpClientX;
import com.library.android.widget.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.plug.recorder.base.BasicInfoUploadImpl;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.commons.http.AsyncHttpResponse;

import java.io.File;

/**
 * 记录信息上传工具类
 */
public final class RecordInfoUploader implements BasicInfoUploadImpl {
	
	private static AsyncHttpClientX client = AsyncHttpHelper.getNewAsyncHttpClient("mainHttpClient");
	
	static {
		// One connection means queued uploads are sent one at a time rather than in parallel.
		client.setMaxConnections(1);
	}
	
	@Override
	public void upload(String filePath) {
		RequestParams params = new RequestParams();
		File uploadFile = new File(filePath);
		// If the file cannot be attached, the upload is skipped silently and the file stays on
		// disk.
		try {		
			params.put("zipFile", uploadFile);
		} catch (Exception e) {
			return;
		}
		// Recorder.getInstance() creates the singleton and starts its worker thread if none exists
		// yet.
		client.post(Recorder.getInstance().getUploadUrl(), params, new RecordUploadResponse(uploadFile));
	}

	final class RecordUploadResponse extends AsyncHttpResponse{

		private File uploadFile;
		
		RecordUploadResponse(File file){
			super();
			this.uploadFile = file;
		}
		
		@Override
		public void success(String returnValue) {
			// Deleting only on success keeps failed archives in place, so Recorder's next init()
			// finds and re-sends them.
			this.uploadFile.delete();
		}

		@Override
		public void failure(Throwable error) {
		}
		
	}
}
