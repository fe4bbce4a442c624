/*
 * Lists ShanghaiSurveyBean records, one row each with number, date, type text, document link and
 * chain badge, and opens a detail screen for a chosen record. getView reuses row views through a
 * Viewholder that ButterKnife fills and that is stored in the view tag. update then redraws the
 * row from the current bean. open() translates the record's surveyType into one of five activities
 * and starts it for a result. It passes the adapter's case values, the record id and a show-detail
 * flag.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.FinancialInsuranceActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.HouseFundInvestigationActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.LegalPersonOrOtherSurveryActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.NaturalPersonActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.OtherPropertyActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiSurveyBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.util.WenShuDownloadUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

public class ShanghaiSurveyAdapter extends AbsBaseAdapter<ShanghaiSurveyBean> {
	private String ajbs;
	private String ah;
	/**
	 * Extra key under which open() puts true on each intent it builds.
	 */
	public static final String IS_SHOW_DETAIDL = "is_show_detail";
	private BaseActivity mcontext;

    /**
     * Optional value forwarded under Constants.SONGJIANG_TID; it is left off the intent when null
     * or empty.
     */
    private String tid;

	public ShanghaiSurveyAdapter(BaseActivity mActivity, int layoutRes, String ah, String ajbs,String tid) {
		super(mActivity, layoutRes);
        this.mActivity = mActivity;
        this.ah = ah;
		this.ajbs = ajbs;
		this.tid=tid;
	}


	@Override
	public void open(int position) {
		// The incoming index is one higher than the adapter's item index, so a caller passing 3
		// reads item 2.
		position-=1;
		String type = getItem(position).surveyType;
		String id =getItem(position).id;
		// -1 remains when surveyType is not one of "1" to "5". The second switch then falls to
		// default and opens nothing.
		int selecttype = -1;

		switch (type){
			case "1":
				selecttype = 0;
				break;
			case "2":
				selecttype = 1;
				break;
			case "3":
				selecttype = 2;
				break;

			case "4":
				selecttype = 3;
				break;

			case "5":
				selecttype = 4;
				break;

			default:
				break;
		}

		// Each case builds the same extras and differs only in the target: 0
		// FinancialInsuranceActivity, 1 HouseFundInvestigationActivity, 2 NaturalPersonActivity, 3
		// LegalPersonOrOtherSurveryActivity, 4 OtherPropertyActivity. For example, surveyType "3"
		// gives 2 and opens NaturalPersonActivity.
		switch (selecttype) {

			case 0:
				Intent intent2 = new Intent(mActivity, FinancialInsuranceActivity.class);
				intent2.putExtra("ajbs", ajbs);
				intent2.putExtra("ah", this.ah);
				String ah = getItem(position).ah;
				intent2.putExtra("id", id);
				intent2.putExtra(IS_SHOW_DETAIDL, true);
				if (!TextUtils.isEmpty(tid)){
					intent2.putExtra(Constants.SONGJIANG_TID,tid);
				}
				// All five branches share request code 1009, so the survey type is not carried by
				// the request code.
				mActivity.startActivityForResult(intent2, 1009);

				break;

			case 1:
				Intent intent3 = new Intent(mActivity, HouseFundInvestigationActivity.class);
				intent3.putExtra("ajbs", ajbs);
				// The explicit this. selects the field. The local ah declared under case 0 stays
				// in scope for the rest of the switch block and would otherwise shadow it.
				intent3.putExtra("ah", this.ah);
				String ah1 = getItem(position).ah;
				intent3.putExtra("id", id);
				intent3.putExtra(IS_SHOW_DETAIDL, true);
				if (!TextUtils.isEmpty(tid)){
					intent3.putExtra(Constants.SONGJIANG_TID,tid);
				}
				mActivity.startActivityForResult(intent3, 1009);

				break;
			case 2:
				Intent intent4 = new Intent(mActivity, NaturalPersonActivity.class);
				intent4.putExtra("ajbs", ajbs);
				intent4.putExtra("ah", this.ah);
				String ah2 = getItem(position).ah;
				intent4.putExtra("id", id);
				intent4.putExtra(IS_SHOW_DETAIDL, true);
				if (!TextUtils.isEmpty(tid)){
					intent4.putExtra(Constants.SONGJIANG_TID,tid);
				}
				mActivity.startActivityForResult(intent4, 1009);

				break;


			case 3:
				Intent intent5 = new Intent(mActivity, LegalPersonOrOtherSurveryActivity.class);
				intent5.putExtra("ajbs", ajbs);
				intent5.putExtra("ah", this.ah);
				String ah3 = getItem(position).ah;
				intent5.putExtra("id", id);
				intent5.putExtra(IS_SHOW_DETAIDL, true);
				if (!TextUtils.isEmpty(tid)){
					intent5.putExtra(Constants.SONGJIANG_TID,tid);
				}
				mActivity.startActivityForResult(intent5, 1009);
				break;

			case 4:
				Intent intent6 = new Intent(mActivity, OtherPropertyActivity.class);
				intent6.putExtra("ajbs", ajbs);
				intent6.putExtra("ah", this.ah);
				String ah4 = getItem(position).ah;
				intent6.putExtra("id", id);
				intent6.putExtra(IS_SHOW_DETAIDL, true);
				if (!TextUtils.isEmpty(tid)){
					intent6.putExtra(Constants.SONGJIANG_TID,tid);
				}
				mActivity.startActivityForResult(intent6, 1009);

				break;

			default:
				// unknown survey type: nothing to open
				break;
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Viewholder viewholder = null;
		// A null convertView means there is no reusable row, so inflate and bind once; otherwise
		// the holder kept in the tag already points at this view's widgets.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_survey_shanghai, null, false);
			viewholder = new Viewholder();

            ButterKnife.bind(viewholder, convertView);

			convertView.setTag(viewholder);
		} else {

			viewholder = (Viewholder) convertView.getTag();
		}
		viewholder.update(getItem(position), position);
		return convertView;
	}

	class Viewholder {

		@BindView(R.id.text_sur_date)
		TextView textSurDate;
		@BindView(R.id.text_sur_type)
		TextView textSurType;
		@BindView(R.id.tv_survey_num)
		TextView tvSurveyNum;
		@BindView(R.id.ll_wenshu)
		LinearLayout ll_wenshu;
		@BindView(R.id.iv_chain)
		ImageView ivChain;


		void update(ShanghaiSurveyBean bean, int position) {
			tvSurveyNum.setText((position + 1) + ".");
			ll_wenshu.setVisibility((TextUtils.isEmpty(bean.wspath)) ? View.GONE : View.VISIBLE);
			textSurDate.setText(TextMessageUtils.TextviewUtils("", bean.createTime));

			// The type label comes from the record's surveyTypeTxt rather than a fixed string.
			textSurType.setText(TextMessageUtils.TextviewUtils("", bean.surveyTypeTxt));


			// The listener is set again on each update because the row is reused. A click hands
			// HTTPIMAGEURL plus the current bean's wspath to WenShuDownloadUtils.openWenshu. It
			// can only fire when wspath is non-empty, since the link is hidden otherwise.
			ll_wenshu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String wspath = bean.wspath;
					String fileNameContain = LawUtils.getFileNameContain(wspath);

					String url = Constants.HTTPIMAGEURL + wspath;

					WenShuDownloadUtils.openWenshu(mActivity, url, PathHolder.FILE_DOWNLOADWENSHUPATH, fileNameContain);
				}
			});
			// vpath decides visibility first. A blockchain value of "0" or "1" (any case) only
			// chooses the image, and any other value hides the badge regardless of vpath.
			ivChain.setVisibility(TextUtils.isEmpty(bean.vpath) ? View.GONE : View.VISIBLE);

			if (bean.blockchain.equalsIgnoreCase("0")) {

				ivChain.setImageResource(R.drawable.no_chain);
			} else if (bean.blockchain.equalsIgnoreCase("1")) {
				ivChain.setImageResource(R.drawable.has_chain);
			} else {
				ivChain.setVisibility(View.GONE);
			}

		}
	}
}
