/*
 * List adapter that shows each operation-manual record by its file name in the row's tv_title
 * view. The row layout is chosen by the caller through the constructor.
 */
package com.sylavex.lawwisdom.activitys.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.bean.SystemOperationBean;

import java.util.List;

public class SystemFileAdapter extends BaseQuickAdapter<SystemOperationBean.DataBean.RecordsBean, BaseViewHolder> {


	public SystemFileAdapter(int layoutResId, List<SystemOperationBean.DataBean.RecordsBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, SystemOperationBean.DataBean.RecordsBean item) {
		baseViewHolder.setText(R.id.tv_title, item.getFileName());

	}
}
