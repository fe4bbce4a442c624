/*
 * Entry screen that asks for storage, phone, audio, camera and location permissions, then checks
 * the launch token with the server before opening the web screen. Permission results come from the
 * grant library callback or from onRequestPermissionsResult, and both lead to initPermissionPlug.
 * That method sets up the file and photo plugs once, then calls afterView, with isJump keeping it
 * to one call. afterView caches the token and sends it as a header to the verify path, and
 * JsonHandler picks the success or fail page for WebActivity. A denied permission or a blank token
 * shows a toast and opens system settings after two seconds.
 */
package com.melvinex.android.zgydzx.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.library.android.ui.browser.cache.db.LocalCacheDbHelper;
import com.library.android.ui.photo.delegate.PhotoPlugOutlet;
import com.library.android.widget.http.asynchttp.AsyncHttpClientX;
import com.library.android.widget.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.library.android.widget.permission.PermissionHelper;
import com.library.android.widget.plug.file.delegate.FilePlugOutlet;
import com.library.android.widget.utils.natives.WidgetDialogUtils;
import com.library.android.widget.utils.properties.WidgetPropertiesUtils;
import com.melvinex.android.zgydzx.utils.Constants;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;

public class EntranceActivity extends Activity {

	// 服务器地址取自assets/config.properties的zgydzx.server.url
	private String url = StringUtils.defaultIfBlank(WidgetPropertiesUtils.getProperty(WidgetPropertiesUtils.Properties.DEFAULT_CONFIG_PROP_FILE_NAME, Constants.BASE_URL_KEY), "http://app-server.example/");
	/**
	 * Filled in afterView from the intent extra that EntranceUtil.StartApp sets under the same
	 * key.
	 */
	private String token = "";
	/**
	 * Set at the start of afterView, so a second pass through initPermissionPlug does not send the
	 * token check again.
	 */
	private Boolean isJump = false;
	private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
			@Override
			public void onGranted() {
				initPermissionPlug();
			}

			@Override
			public void onDenied(String permission) {
				//TODO:没有权限的处理
			}
		});
	}

	public void afterView() {
		isJump = true;
		// The token is written to the disk cache even when it is blank, so a failed launch
		// overwrites any earlier value.
		token = getIntent().getExtras().getString(Constants.TOKEN_KEY);
		LocalCacheDbHelper.getInstance(this).updateDiskCache(Constants.TOKEN_KEY, token);
		if (StringUtils.isNotBlank(token)) {
			AsyncHttpClientX client = new AsyncHttpClientX(false, AsyncHttpHelper.HTTP_PORT, AsyncHttpHelper.HTTPS_PORT);
			// 10 * 1000 gives a timeout of 10000 ms.
			client.setTimeout(10 * 1000);
			client.addHeader("token", token);
			Log.d("zennotec-url",url+Constants.TOKEN_VERIFY_PATH);
			// The verify path has no leading slash, so it relies on the base url ending with "/",
			// as the default does.
			client.get(url+Constants.TOKEN_VERIFY_PATH, new JsonHandler());
			WidgetDialogUtils.showProgress(this);
		} else {
			WidgetDialogUtils.showToastText(this, "获取token失败");
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(Settings.ACTION_SETTINGS);
					startActivity(intent);
					finish();
				}
			}, 2000);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
		for (int i = 0; i < permissions.length; i++) {
		}
		// Stops at the first denial. With seven permissions and the third denied, permissionFinish
		// runs, grantedCount stays at 2 and the plugs are not set up. An empty result array gives
		// 0 == 0 and goes on to initPermissionPlug.
		int grantedCount = 0;
		for (int i = 0; i < permissions.length; i++) {
			if(grantResults[i] == PackageManager.PERMISSION_DENIED){
				permissionFinish();
				break;
			}
			grantedCount++;
		}
		if (grantedCount == permissions.length) {
			initPermissionPlug();
		}


	}

	/**
	 * 缺少权限处理
	 */
	private void permissionFinish(){
		WidgetDialogUtils.showToastText(this, "缺少系统相关权限，请到系统设置中设置 ");
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				startActivity(intent);
				finish();
			}
		}, 2000);
	}


	private void initPermissionPlug() {
		// The flag is set only after both plugs start without an exception. If one throws, it
		// stays false and the next call tries both again.
		if (!PermissionHelper.isIsPermissionPlugOutletInited()) {
			FilePlugOutlet filePlugOutlet;
			try {
				filePlugOutlet = new FilePlugOutlet();
				filePlugOutlet.initPlug(getApplication(),
						PermissionHelper.getNameSpace());
				PhotoPlugOutlet photoPlugOutlet = new PhotoPlugOutlet();
				photoPlugOutlet.initPlug(getApplication(),
						PermissionHelper.getNameSpace());
				PermissionHelper.setIsPermissionPlugOutletInited(true);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		if (!isJump) {
			afterView();
		}
	}

	/**
	 * Turns the verify response into a page choice. Any failure shows a toast and closes this
	 * screen after two seconds.
	 */
	class JsonHandler extends AsyncHttpResponseJsonHandler {

		@Override
		public void onAsyncFailure(int statusCode, Header[] headers, JSONObject errorResponse, Throwable e) {
			WidgetDialogUtils.hideProgress();
			WidgetDialogUtils.showToastText(EntranceActivity.this, "网络错误，请检查设置后重试");
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 2000);
		}

		@Override
		public void onAsyncSuccess(int statusCode, Header[] headers, JSONObject response) {
			WidgetDialogUtils.hideProgress();
			String code = "";
			try {
				// A missing or unreadable code leaves "" here, which counts as a failure below.
				code = response.getString("code");
			} catch (Exception e) {
				Log.e(TAG, "onAsyncSuccess: token验证获取code失败");
			}
			// The code is compared as a string, so only the exact text "200" selects the success
			// page.
			if (StringUtils.equals(code, "200")) {
				url += Constants.SUCCESS_PATH;
			} else {
				url += Constants.FAIL_PATH;
			}
			Intent intent = new Intent();
			intent.putExtra(Constants.URL_KEY, url);
			intent.setClass(EntranceActivity.this, WebActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			super.onFailure(statusCode, headers, responseString, throwable);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			super.onSuccess(statusCode, headers, responseString);
		}

	}
}
