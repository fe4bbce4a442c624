/*
 * Shows a file inside a TbsReaderView and falls back to other viewers for formats the reader
 * cannot handle. onCreate adds the reader to tbsParent. If the "nim" extra is present it opens
 * that local path directly; otherwise it passes the "path" extra to downloadFile. downloadFile
 * opens an existing local file, then a cached copy, and otherwise downloads with OkGo before
 * calling openFile. Downloads are tagged with the activity so that onDestroy can cancel them.
 * openFile asks the reader to pre-open the file by its extension, and if that fails it routes the
 * file by type to another screen or app.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.details.ShowWebImageActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDisplayActivity extends Activity implements TbsReaderView.ReaderCallback {
	private final String TAG = "FileDisplayActivity";
	private TbsReaderView mTbsReaderView;
	LinearLayout tbsParent;
	TextView tvInfomation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file_display);
		// A missing extra becomes "" because new File(null) would throw a NullPointerException in
		// downloadFile.
		String path = getIntent().getStringExtra("path");
		if (path == null) {
			path = "";
		}
		tbsParent = (LinearLayout) findViewById(R.id.tbsParent);
		tvInfomation = (TextView) findViewById(R.id.tv_information);
		tbsParent = (LinearLayout) findViewById(R.id.tbsParent);
		mTbsReaderView = new TbsReaderView(this, this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		tbsParent.addView(mTbsReaderView, params);
		// When "nim" is present, the "path" extra is ignored entirely.
		if (getIntent().hasExtra("nim")) {
			openFile(getIntent().getStringExtra("nim"));
		} else {
			downloadFile(path);
		}
	}

	private void openFile(String filePath) {
		File file = new File(filePath);
		// A missing file only shows a message; the reader view stays empty and the activity stays
		// open.
		if (!(file.exists())) {
			tvInfomation.setVisibility(View.VISIBLE);
			tvInfomation.setText("文件不存在");
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("filePath", filePath);
		// The reader is given the external storage root as its working directory.
		bundle.putString("tempPath", Environment.getExternalStorageDirectory()
				.getPath());
		String format = parseFormat(filePath);
		// preOpen reports whether the reader supports this extension, and the file is opened in
		// place only when it does.
		boolean isOk = mTbsReaderView.preOpen(format, false);
		Log.e(TAG, file.getName() + "文件格式:" + format + "预加载结果" + isOk);
		if (isOk) {
			tvInfomation.setVisibility(View.GONE);
			mTbsReaderView.openFile(bundle);
		} else {
			tvInfomation.setVisibility(View.VISIBLE);

			// The type checks are tried in order and the first match wins. The PDF branch and the
			// unsupported branch leave this activity open; the others finish it after handing off.
			if (FTPUtils.isWordOrOthers(filePath, this)) {
				openAssignFolder(filePath);
				finish();
			} else if (FTPUtils.isPdf(filePath)) {
				Intent intent = new Intent(this, PdfviewActivity.class);
				intent.putExtra("content", filePath);
				startActivity(intent);
			} else if (FTPUtils.isPicture(filePath) || FTPUtils.isGIfNim(filePath)) {
				// The image viewer reads a one-item list under "list_image" and the start position
				// under "index", both packed inside the "bundle" extra.
				ArrayList<String> sir = new ArrayList<>();
				sir.add(filePath);
				Intent intent = new Intent();
				Bundle bundle1 = new Bundle();
				bundle1.putStringArrayList("list_image",sir);
				bundle1.putInt("index",0);
				intent.putExtra("bundle",bundle1);
				intent.setClass(this, ShowWebImageActivity.class);
				startActivity(intent);
				finish();
			} else if (FTPUtils.isAudio(filePath)) {
				IntentUtils.playAudio(this, filePath, "", Constants.MEDIA_TYPE_3GP);
				finish();
			} else if (FTPUtils.isVideo(filePath)) {
				PlayActivity.intentTo(this, filePath, "");
				finish();
			} else {

				CustomToast.showToastMultipleClicks("暂不支持此类文件查看");
			}
		}
	}

	/**
	 * Returns the text after the last dot: "/x/report.docx" gives "docx". With no dot, lastIndexOf
	 * gives -1, so the whole string comes back, for example "README".
	 */
	private String parseFormat(String fileName) {
		return fileName.substring(fileName.lastIndexOf(".") + 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling by tag stops pending downloads, so their callbacks do not reach views of a
		// destroyed activity. The reader is then stopped and detached.
		OkGo.getInstance().cancelTag(this);
		mTbsReaderView.onStop();
		tbsParent.removeView(mTbsReaderView);
	}

	/**
	 * Reader callback events are ignored.
	 */
	@Override
	public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

	}

	private void downloadFile(String fileUrl) {
		PLog.d("YUNXIN", "下载链接：：" + fileUrl);
		File file = new File(fileUrl);
		// A path that already names a local file is opened at once, with no loading dialog.
		if (file.exists() && file.isFile()) {
			openFile(fileUrl);
			return;
		}
		final LoadDialog alertDialog = new LoadDialog(this, R.style.MyDialog, R.layout.dialog_loading_cover);//loading框
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
		// The last path segment of the URL is appended to the cache directory path to look for a
		// copy that is already stored.
		String fileName = new File(fileUrl).getName();
		String filePath = getCacheDir().getAbsolutePath() + fileName;
		File mfile = new File(filePath);
		if (mfile.exists()) {
			openFile(mfile.getAbsolutePath());
		} else {
			// OkGo saves the body through FileCallback, and onSuccess opens whatever file the
			// response points to.
			OkGo.<File>get(fileUrl)
					.tag(this)
					.execute(new FileCallback() {
						@Override
						public void onSuccess(Response<File> response) {
							//file 即为文件数据
							if (response.body().exists()) {
								openFile(response.body().getAbsolutePath());
								alertDialog.dismiss();
							}
						}

						@Override
						public void onError(Response<File> response) {
							super.onError(response);
							Log.e(TAG, "onError:downloadProgress ---" + response.getException().getMessage());
							Log.e(TAG, "onError: 下载失败");
							alertDialog.dismiss();
							tvInfomation.setVisibility(View.VISIBLE);
							tvInfomation.setText("文件下载失败");
						}

						@Override
						public void downloadProgress(Progress progress) {
							super.downloadProgress(progress);
							//这里回调下载进度
							Log.e(TAG, "onError:downloadProgress ---" + progress.currentSize);
						}
					});
		}


	}

	/**
	 * Follows the same sequence as downloadFile, except that a failed download only closes the
	 * dialog and shows no message.
	 */
	private void downloadYunXinFile(String fileUrl) {
		PLog.d("YUNXIN", "下载链接：：" + fileUrl);
		File file = new File(fileUrl);
		if (file.exists() && file.isFile()) {
			openFile(fileUrl);
			return;
		}
		final LoadDialog alertDialog = new LoadDialog(this, R.style.MyDialog, R.layout.dialog_loading_cover);//loading框
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
		String fileName = new File(fileUrl).getName();
		String filePath = getCacheDir().getAbsolutePath() + fileName;
		File mfile = new File(filePath);
		if (mfile.exists()) {
			openFile(mfile.getAbsolutePath());
		} else {
			OkGo.<File>get(fileUrl)
					.tag(this)
					.execute(new FileCallback() {
						@Override
						public void onSuccess(Response<File> response) {
							//file 即为文件数据
							if (response.body().exists()) {
								openFile(response.body().getAbsolutePath());
								alertDialog.dismiss();
							}
						}

						@Override
						public void onError(Response<File> response) {
							super.onError(response);
							Log.e(TAG, "onError:downloadProgress ---" + response.getException().getMessage());
							Log.e(TAG, "onError: 下载失败");
							alertDialog.dismiss();
						}

						@Override
						public void downloadProgress(Progress progress) {
							super.downloadProgress(progress);
							//这里回调下载进度
							Log.e(TAG, "onError:downloadProgress ---" + progress.currentSize);
						}
					});
		}


	}

	/**
	 * With only "path" set, the activity goes through downloadFile.
	 */
	public static void openActivity(Context context, String urlString) {
		Intent intent = new Intent(context, FileDisplayActivity.class);
		intent.putExtra("path", urlString);
		context.startActivity(intent);
	}

	/**
	 * Setting "nim" makes onCreate open that local path directly instead of downloading.
	 */
	public static void openActivity(Context context, String urlString, String nim) {
		Intent intent = new Intent(context, FileDisplayActivity.class);
		intent.putExtra("path", urlString);
		intent.putExtra("nim", nim);
		context.startActivity(intent);
	}

	/**
	 * 直接跳转对应路径下的文件
	 */
	private void openAssignFolder(String path) {
		// A path that does not exist does nothing here. The caller still finishes the activity
		// afterwards.
		File file = new File(path);
		if (!file.exists())
			return;
		String packageNAME = "cn.wps.moffice_eng";
		// If the package is installed, its launch intent is redirected to a specific activity in
		// that package with the path as data; if not, a market page for the package is opened. In
		// both cases ActivityNotFoundException is caught and only printed.
		if (isAvilible(this, packageNAME)) {
			Intent intent = getPackageManager().getLaunchIntentForPackage(packageNAME);
			Bundle mBundle = new Bundle();
			intent.setClassName(packageNAME, "cn.wps.moffice.documentmanager.PreStartActivity2");
			intent.setData(Uri.parse(path));
			intent.putExtras(mBundle);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			Uri uri = Uri.parse("market://details?id=" + packageNAME);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	private boolean isAvilible(Context context, String packageName) {
		// Scans every installed package and compares names without regard to case; flag 0 asks
		// only for basic package info.
		List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);                //获取所有已安装程序的包信息
		//逐一比较包名，忽略大小写
		for (int i = 0; i < pinfo.size(); i++) {
			if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
				return true;
			}
		}
		return false;
	}
}
