/*
 * Asks the app platform server for the newest build of the running app and offers an upgrade
 * dialog when that build is newer than the installed one. execute posts the request through
 * AppUpgradeUtils. The HTTP callbacks only put the decoded body or the error text into a Message
 * for UpgradeHandler, which parses the reply and reports to the IUpgradeCallback. The same
 * callback is handed to the dialog's DefaultPositiveListener and DefaultNegativeListener.
 */
package com.zennotec.android.platform.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.zennotec.android.commons.utils.HttpResultParseUtils;

import java.io.UnsupportedEncodingException;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;

public class AppAutoUpgrade {
	private Activity activity;
	private int appIconResId;
	private Context applicationContext;
	private UpgradeHandler upgradeHandler;
	private IUpgradeCallback upgradeCallback;
	
	/**
	 * Message.what values that tell UpgradeHandler whether obj holds a response body or an error
	 * text.
	 */
	private static final int CODE_SUCCESS = 1;
	private static final int CODE_FAIL = 2;
	
	public AppAutoUpgrade(Activity mainActivity, int appIconResId){
		this(mainActivity, appIconResId, null);
	}
	
	public AppAutoUpgrade(Activity mainActivity, int appIconResId, IUpgradeCallback upgradeCallback){
		this.activity = mainActivity;
		this.appIconResId = appIconResId;
		this.applicationContext = mainActivity.getApplicationContext();
		// Handler() binds to the Looper of the thread running this constructor, so reply handling,
		// including the dialog, runs on that thread; construct this object on the UI thread.
		upgradeHandler = new UpgradeHandler();
		// A null callback becomes DefaultUpgradeCallback, so upgradeCallback is non-null once the
		// constructor returns.
		if(upgradeCallback == null){
			upgradeCallback = new DefaultUpgradeCallback(mainActivity);
		}
		this.upgradeCallback = upgradeCallback;
	}
	
	public void execute(){
		AppUpgradeUtils.getLatestVersion(applicationContext, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					// Decoded with the handler's response charset and passed as text to the
					// handler's thread, where the parsing and UI work happen.
					String resultText = new String(responseBody, getCharset());
					Message message = new Message();
					message.what = CODE_SUCCESS;
					message.obj = resultText;
					upgradeHandler.sendMessage(message);
				} catch (UnsupportedEncodingException e) {
				}
				
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				String message = error.getMessage();
				if(StringUtils.isBlank(message)){
					// Fixed server-unknown-error text used when the error carries no message.
					message = "服务器未知错误";
				}
				Message msg = new Message();
				msg.what = CODE_FAIL;
				msg.obj = message;
				upgradeHandler.sendMessage(msg);
			}
		});
	}
	
	private class UpgradeHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case CODE_SUCCESS:
				handleSuccess(msg);
				break;
			case CODE_FAIL:
				String message = msg.obj.toString();
				upgradeCallback.afterUpgrade(false, message);
			}
			super.handleMessage(msg);
		}

		private void handleSuccess(Message msg) {
			// A body that does not parse to a JSON object is reported as no update.
			JSONObject rawResult = HttpResultParseUtils.toJSONOObject(msg.obj.toString());
			if(rawResult != null){
				if(HttpResultParseUtils.isSuccess(rawResult)){
					//既然返回了success,说明肯定有data属性 
					JSONObject data = (JSONObject)HttpResultParseUtils.getData(rawResult);
					AppLatestVersionInfo latestVersionInfo = AppUpgradeUtils.parseResult(data);
					// If beforeUpgrade returns false, this ends here with no dialog and no
					// afterUpgrade call.
					if(upgradeCallback == null || upgradeCallback.beforeUpgrade(latestVersionInfo)){
						//如果新版本比当前版本高
						OnClickListener upgradeListener = new DefaultPositiveListener(activity, latestVersionInfo, appIconResId,upgradeCallback);
						OnClickListener doNothingListener = new DefaultNegativeListener(upgradeCallback);
						// Compares version codes, not names: latest 12 against installed 11 shows
						// the dialog, while 11 against 11 reports no update.
						if(AppUpgradeUtils.isNewVersion(activity, latestVersionInfo)){
							AppUpgradeUtils.showUpgradeDialog(activity, latestVersionInfo, upgradeListener, doNothingListener);
						}else{
							upgradeCallback.afterUpgrade(false, "暂无更新");
						}
					}
				}else{
					// A reply that is not a success uses the server's message, or falls back to
					// the no-update text when that message is blank.
					String resultMessage = HttpResultParseUtils.getMessage(rawResult);
					if(StringUtils.isBlank(resultMessage)){
						resultMessage = "暂无更新";
					}
					upgradeCallback.afterUpgrade(false, resultMessage);
				}
			}else{
				upgradeCallback.afterUpgrade(false, "暂无更新");
			}
		}
		
	}
}
