package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.WenShuBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the four detail screens of a police-assistance request (extra "id", optional
 * "noticeid" of the pushed notice): the case and the person, the documents sent, the state, and
 * the police's answer with the officer to call. Subclasses give the layout, the title and the
 * part of the request that is theirs (showRequest).
 */
public abstract class PoliceAssistDetailsBaseActivity extends MvpActivity<PoliceAssistDetailsPresenter> implements PoliceAssistDetailsContract.View {
    private String policePhone;

    protected abstract int layoutId();

    protected abstract String title();

    /** Shows what this kind of request asked for. */
    protected abstract void showRequest(PoliceAssistDetailBean.DataBean data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        TopViewLayout topView = findViewById(R.id.topview);
        topView.setFinishActivity(this);
        topView.setTitle(title());
        findViewById(R.id.iv_call_phone).setOnClickListener(v -> callPolice());
        mvpPresenter.getDetail(getIntent().getStringExtra("id"), getIntent().getStringExtra("noticeid"));
    }

    @Override
    protected PoliceAssistDetailsPresenter createPresenter() {
        return new PoliceAssistDetailsPresenter(this);
    }

    @Override
    public void setDetail(PoliceAssistDetailBean.DataBean data) {
        text(R.id.tv_ah, "案号：", data.anhao);
        text(R.id.tv_be_excuted, "被执行人：", data.beizhixingren);
        text(R.id.tv_card_id, "证件号码：", data.shenfenzhenghaoma);
        text(R.id.tv_address, "登记住址：", data.dengjizhuzhi);
        text(R.id.tv_case_court, "执行法院：", data.fayuan);
        text(R.id.tv_case_director, "承办人：", data.chengbanren);
        showRequest(data);

        ImageView state = findViewById(R.id.tv_state);
        state.setImageResource("2".equals(data.state) ? R.drawable.have_feedback : R.drawable.need_feedback);
        text(R.id.tv_police_feedback_info, "", TextUtils.isEmpty(data.fankuixinxi) ? "暂无反馈" : data.fankuixinxi);
        text(R.id.tv_police_name, "警员：", data.jingyuanxingming);
        text(R.id.tv_police_phone, "电话：", data.jingyuandianhua);
        policePhone = data.jingyuandianhua;
        findViewById(R.id.ll_phone_layout).setVisibility(TextUtils.isEmpty(policePhone) ? View.GONE : View.VISIBLE);

        List<WenShuBean> documents = data.wenShuList == null ? new ArrayList<>() : data.wenShuList;
        ((HorizontalListView) findViewById(R.id.hv_image_list))
                .setAdapter(new DocumentDtailsHorizontalListViewAdapter(this, this, documents));
        images(R.id.hv_police_image_list, data.jingfangtupian);
    }

    /** Shows stored pictures (paths on the file server) in a horizontal list. */
    protected void images(int listId, List<String> paths) {
        List<String> urls = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                urls.add(path.startsWith("http") ? path : Constants.HTTPIMAGEURL + path);
            }
        }
        ((HorizontalListView) findViewById(listId)).setAdapter(new PolicePhotoHorizontalListViewAdapter(this, urls, urls));
    }

    /** Sets label + value, or the label alone when the value is empty. */
    protected void text(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(label + (value == null ? "" : value));
    }

    /** "1" reads as 是, anything else as 否. */
    protected static String yes(String flag) {
        return "1".equals(flag) ? "是" : "否";
    }

    protected void callPolice() {
        if (!TextUtils.isEmpty(policePhone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + policePhone)));
        }
    }
}
