/*
 * List adapter for video records that shows each file name and a thumbnail image. The thumbnail
 * address is built from the record's file URL, and the row layout is supplied by the caller.
 */
package com.sylavex.lawwisdom.activitys.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.bean.SystemOperationBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.List;

public class SystemVideoAdapter extends BaseQuickAdapter<SystemOperationBean.DataBean.RecordsBean, BaseViewHolder> {


	public SystemVideoAdapter(int layoutResId, List<SystemOperationBean.DataBean.RecordsBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, SystemOperationBean.DataBean.RecordsBean item) {
		baseViewHolder.setText(R.id.tv_title, item.getFileName());
		ImageView imageView = baseViewHolder.getView(R.id.iv_image);
		// The address is Constants.HTTPIMAGEURL + fileUrl + Constants.THUMBNAIL, so a stored path
		// like "v/a.mp4" gets the server prefix in front and the thumbnail suffix appended.
		LawUtils.loadNetImage(imageView, Constants.HTTPIMAGEURL + item.getFileUrl()+Constants.THUMBNAIL);
		PLog.i("dev.log", "");
	}
}
