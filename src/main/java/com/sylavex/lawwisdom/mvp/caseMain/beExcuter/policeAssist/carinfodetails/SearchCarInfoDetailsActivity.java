/*
 * Fills the vehicle-search detail screen on top of the shared base, which sets the layout, title
 * and call button and requests the detail. showRequest writes six labelled vehicle fields and a
 * strip of vehicle photos; the base calls it from setDetail before showing the state and the
 * police's answer.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.carinfodetails;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistDetailsBaseActivity;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Detail of a vehicle search (协助车辆查询): plate, type, model, VIN, owner, description and the
 * vehicle photos, besides the common part.
 */
public class SearchCarInfoDetailsActivity extends PoliceAssistDetailsBaseActivity {
    TopViewLayout mTopView;
    TextView tv_ah;
    TextView tv_be_excuted;
    TextView tv_card_id;
    TextView tv_address;
    TextView tv_case_court;
    TextView tv_case_director;
    TextView tv_car_number;
    TextView tv_car_type;
    TextView tv_car_version;
    TextView tv_car_identity;
    TextView tv_car_holder;
    TextView tv_car_desc;
    TextView tv_police_feedback_info;
    ImageView tv_state;
    TextView tv_police_name;
    TextView tv_police_phone;
    HorizontalListView listView;
    HorizontalListView policeListView;
    HorizontalListView photoListView;
    LinearLayout ll_phone_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate because the base sets the content view there, and
        // ButterKnife looks up its views in it.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.search_car_info_details_activity;
    }

    @Override
    protected String title() {
        return "协助车辆查询";
    }

    @Override
    protected void showRequest(PoliceAssistDetailBean.DataBean data) {
        // A null value leaves only the label; for example, no plate shows just 车牌号：.
        text(R.id.tv_car_number, "车牌号：", data.chepaihao);
        text(R.id.tv_car_type, "车辆类型：", data.cheliangleixing);
        text(R.id.tv_car_version, "品牌型号：", data.pinpaixinghao);
        text(R.id.tv_car_identity, "识别代码：", data.shibiema);
        text(R.id.tv_car_holder, "所有人：", data.suoyouren);
        text(R.id.tv_car_desc, "描述：", data.miaoshu);
        // Relative photo paths get Constants.HTTPIMAGEURL in front, and paths starting with http
        // are kept as they are; a null list gives an empty strip.
        images(R.id.hv_car_image_list, data.cheliangtupian);
    }

    /** Bound to iv_call_phone by the view binding. */
    void iv_call_phone() {
        callPolice();
    }
}
