/*
 * Shows a read-only detail page for one item, fetched by the "id" extra of the launching intent.
 * onCreate binds views, writes the field labels, and creates one attachment grid per section. It
 * hides every optional section and then posts the id to the detail endpoint. When the response
 * succeeds, setDetail fills the base fields and reveals each section only when its part of the
 * response is present. Tapping the chain icon on any attachment asks the presenter for that file's
 * chain record, which comes back through setChainMag as a centred popup. A nested adapter draws
 * one card per auction round.
 */
package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.bean.PgpmDateBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail.AImageAdapter;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements EvaluationView, but only setChainMag does any work here; the picker, date and person
 * callbacks are left empty because nothing on this screen is editable.
 */
public class EvationDetailActivity extends MvpActivity<EvaluationPreseter> implements EvaluationView {

    @BindView(R.id.tv_pmrq_input)
    TextView tvPmrqInput;
    @BindView(R.id.tv_qpj_input)
    TextView tvQpjInput;
    @BindView(R.id.tv_syqr_input)
    TextView tvSyqrInput;
    @BindView(R.id.tv_bdwqksm_input)
    TextView tvBdwqksmInput;
    @BindView(R.id.tv_kzfs_input)
    TextView tvKzfsInput;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.rcv_transfer)
    RecyclerView rcvTransfer;
    @BindView(R.id.rcv_pgpmresult)
    RecyclerView rcvPgpmresult;
    @BindView(R.id.rcv_img_ann)
    RecyclerView rcvImgAnn;
    @BindView(R.id.et_sdpgjgrq_input)
    TextView etSdpgjgrqInput;
    @BindView(R.id.tv_cdrq_input)
    TextView tvCdrqInput;
    @BindView(R.id.tv_input_pmfs)
    TextView tvInputPmfs;
    @BindView(R.id.rec_acction)
    RecyclerView recAcction;
    @BindView(R.id.tv_lxr_choose)
    TextView tvLxrChoose;
    @BindView(R.id.tv_lxdh_choose)
    TextView tvLxdhChoose;
    @BindView(R.id.tv_ggrq_text)
    TextView tvGgrqText;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_pmrq)
    TextView tvPmrq;
    @BindView(R.id.tv_qpj)
    TextView tvQpj;
    @BindView(R.id.tv_syqr)
    TextView tvSyqr;
    @BindView(R.id.tv_bdwqksm)
    TextView tvBdwqksm;
    @BindView(R.id.tv_kzfs)
    TextView tvKzfs;
    @BindView(R.id.tv_xdfs)
    TextView tvXdfs;
    @BindView(R.id.tv_yspgrq)
    TextView tvYspgrq;
    @BindView(R.id.tv_pgfy1)
    TextView tvPgfy1;
    @BindView(R.id.tv_sdpgjgrq)
    TextView tvSdpgjgrq;
    @BindView(R.id.tv_pgjg_result)
    TextView tvPgjgResult;
    @BindView(R.id.tv_pgjieguo_pgjg)
    TextView tvPgjieguoPgjg;
    @BindView(R.id.tv_pgjgsm)
    TextView tvPgjgsm;
    @BindView(R.id.tv_cdrq)
    TextView tvCdrq;
    @BindView(R.id.tv_pmjg)
    TextView tvPmjg;
    @BindView(R.id.tv_pmjg_input)
    TextView tvPmjgInput;
    @BindView(R.id.tv_pmfs)
    TextView tvPmfs;
    @BindView(R.id.tv_lxr)
    TextView tvLxr;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.tv_ggrq)
    TextView tvGgrq;
    @BindView(R.id.rcv_cdws)
    RecyclerView rcvCdws;
    /**
     * Holds the launching intent, read once in onCreate to decide whether a detail request is
     * made.
     */
    Intent intent;
    @BindView(R.id.tv_xdpgjj)
    TextView tvXdpgjj;
    @BindView(R.id.tv_choose_xdfs)
    TextView tvChooseXdfs;
    @BindView(R.id.tv_pgrq)
    TextView tvPgrq;
    @BindView(R.id.tv_pgfy)
    TextView tvPgfy;
    @BindView(R.id.tv_pgj)
    TextView tvPgj;
    @BindView(R.id.tv_pgjgsm_one)
    TextView tvPgjgsmOne;
    @BindView(R.id.tv_pgjg)
    TextView tvPgjg;
    @BindView(R.id.et_pgjgmc)
    TextView etPgjgmc;
    @BindView(R.id.line_transfer)
    LinearLayout lineTransfer;
    @BindView(R.id.line_evaresult)
    LinearLayout lineEvaresult;
    @BindView(R.id.line_ann)
    LinearLayout lineAnn;
    @BindView(R.id.tv_pgwts)
    TextView tvPgwts;
    @BindView(R.id.rel_cdws)
    RelativeLayout relCdws;
    @BindView(R.id.tv_cdws)
    TextView tvCdws;
    @BindView(R.id.view_cdws)
    View view_cdws;
    private EvationDetailBean databean;
    Unbinder unbinder;
    AuctionResultAdapter auctionResultAdapter;
    /**
     * Each MediaChainAdapter is built over exactly one of the path lists below and keeps that list
     * as its backing data; setNewData is later called with the same list after it has been filled.
     */
    MediaChainAdapter aImageAdapter;
    MediaChainAdapter aImageAdapter2;
    MediaChainAdapter pgpmListAdapter;
    MediaChainAdapter pmggListAdapter;
    MediaChainAdapter cdwsListAdapter;

   /**
    * Stays empty unless the intent carries an "id" extra; without one no request is sent and only
    * the labels appear.
    */
   String id="";
    /**
     * setDetail only appends to these lists and never clears them, so every call adds its entries
     * after whatever is already shown.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    private ArrayList<ChainPathBean> yspgpaths = new ArrayList<>();
    private ArrayList<ChainPathBean> pgpmpaths = new ArrayList<>();
    private ArrayList<ChainPathBean> pmggpaths = new ArrayList<>();
    private ArrayList<ChainPathBean> cdwspaths = new ArrayList<>();

    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    private ArrayList<String> dragImages2 = new ArrayList<>();
    private ArrayList<String> pgpmList = new ArrayList<>();
    private ArrayList<String> pmgglist = new ArrayList<>();
    private ArrayList<String> cdwslist = new ArrayList<>();

    @Override
    protected EvaluationPreseter createPresenter() {
        // Passes this activity for both constructor arguments; results of presenter calls such as
        // getBlockChainState come back through the EvaluationView methods implemented below.
        return new EvaluationPreseter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evationdetail);
        // Must run before any @BindView field is touched, including the topview calls just below;
        // before it, every bound field is still null.
        unbinder = ButterKnife.bind(this);
        topview.setTitle("标的物详情");
        topview.setFinishActivity(this);

        // Label text is written before any data arrives, so the captions are in place even if the
        // request fails.
        initTextTypeStyle();
        intent = getIntent();
        // The adapters have to exist before the request is sent, because the success callback
        // calls setNewData on them.
        initRecycleview();
        // All optional sections start hidden, so they stay hidden when the response omits them or
        // the request fails; setDetail reveals them one by one.
        lineTransfer.setVisibility(View.GONE);
        lineEvaresult.setVisibility(View.GONE);
        lineAnn.setVisibility(View.GONE);
        relCdws.setVisibility(View.GONE);
        view_cdws.setVisibility(View.GONE);
        if(intent.hasExtra("id")){
            id=intent.getStringExtra("id");
            // The response is handled asynchronously in getShowDetail's callback; onCreate returns
            // without waiting for it.
            getShowDetail(id,Constants.PGPM_PGPMDETAIL);
        }
    }

    /**
     * Builds five attachment grids, one per section, plus the layout manager for the auction
     * result list. Each grid uses the same item layout and the same click handling, differing only
     * in its backing list.
     */
    private void initRecycleview() {
        //附件列表图片适配器
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        // Five columns, laid out vertically, so a section with 7 attachments shows two rows of 5
        // and 2.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        aImageAdapter.notifyDataSetChanged();
        // iv_delete and iv_chain are child views of an attachment cell; the position is the cell
        // index within this grid's list.
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);
                    break;
                case R.id.iv_chain:
                    // Removes the image URL prefix that setDetail put in front of each path, so
                    // the presenter receives the path as the server sent it; for example, a stored
                    // value of HTTPIMAGEURL + "x.jpg" is sent as "x.jpg".
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL,""));
                    break;
            }
        });

        aImageAdapter2 = new MediaChainAdapter(R.layout.item_attachment_layout, yspgpaths, this);
        rcvTransfer.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvTransfer.setAdapter(aImageAdapter2);
        rcvTransfer.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvTransfer.setAdapter(aImageAdapter2);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        aImageAdapter2.notifyDataSetChanged();
        // The chain lookup here reads yspgpaths, the list behind this grid, so the position maps
        // to the tapped cell.
        aImageAdapter2.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    aImageAdapter2.setNewData(yspgpaths);
                    break;
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(yspgpaths.get(position).getPath().replace(Constants.HTTPIMAGEURL,""));
                    break;

            }
        });

        pgpmListAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, pgpmpaths, this);
        rcvPgpmresult.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvPgpmresult.setAdapter(pgpmListAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        pgpmListAdapter.notifyDataSetChanged();
        // Chain lookups in this grid read pgpmpaths, the list backing the evaluation result
        // attachments.
        pgpmListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    pgpmListAdapter.setNewData(pgpmpaths);
                    break;
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(pgpmpaths.get(position).getPath().replace(Constants.HTTPIMAGEURL,""));
                    break;

            }
        });

        pmggListAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, pmggpaths, this);
        rcvImgAnn.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImgAnn.setAdapter(pmggListAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        pmggListAdapter.notifyDataSetChanged();
        // Chain lookups in this grid read pmggpaths, the list backing the announcement
        // attachments.
        pmggListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    pmggListAdapter.setNewData(pmggpaths);
                    break;
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(pmggpaths.get(position).getPath().replace(Constants.HTTPIMAGEURL,""));
                    break;

            }
        });

        cdwsListAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, cdwspaths, this);
        rcvCdws.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvCdws.setAdapter(cdwsListAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        cdwsListAdapter.notifyDataSetChanged();
        // Chain lookups in this grid read cdwspaths, which is filled only when the announcement
        // carries a non-empty cdws value.
        cdwsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    cdwsListAdapter.setNewData(cdwspaths);
                    break;
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(cdwspaths.get(position).getPath().replace(Constants.HTTPIMAGEURL,""));
                    break;

            }
        });

        // Only the layout manager is set here; the result adapter is attached in setDetail, and
        // only when the response has at least one result.
        recAcction.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Every caption goes through justifyString with width 9 so the value columns line up across
     * rows; the nested adapter uses width 8 for its own rows.
     */
    private void initTextTypeStyle() {
        tvPmrq.setText(TextMessageUtils.justifyString("标的物类型：",9));
        tvQpj.setText(TextMessageUtils.justifyString("标的物名称：",9));
        tvSyqr.setText(TextMessageUtils.justifyString("所有权人：",9));


        tvBdwqksm.setText(TextMessageUtils.justifyString("标的物情况说明：",9));
        tvKzfs.setText(TextMessageUtils.justifyString("控制方式：",9));
        etPgjgmc.setText(TextMessageUtils.justifyString("选定评估机构：",9));
        tvYspgrq.setText(TextMessageUtils.justifyString("移送评估日期：",9));
        tvPgfy1.setText(TextMessageUtils.justifyString("评估费用：",9));

        // This label is justified in place from the text it already has in the layout, instead of
        // from a literal passed here.
        TextMessageUtils.justifyTextString(tvXdfs,9);
        tvSdpgjgrq.setText(TextMessageUtils.justifyString("收到评估结果日期：",9));
        tvPgjgResult.setText(TextMessageUtils.justifyString("评估结果：",9));
        tvPgjieguoPgjg.setText(TextMessageUtils.justifyString("评估价格：",9));
        tvPgjgsm.setText(TextMessageUtils.justifyString("评估结果说明：",9));
        tvCdrq.setText(TextMessageUtils.justifyString("拍卖裁定日期：",9));
        tvPmjg.setText(TextMessageUtils.justifyString("拍卖机构：",9));
        tvPmfs.setText(TextMessageUtils.justifyString("拍卖方式：",9));

        tvLxr.setText(TextMessageUtils.justifyString("联系人：",9));
        tvLxdh.setText(TextMessageUtils.justifyString("联系电话：",9));
        tvGgrq.setText(TextMessageUtils.justifyString("公告日期：",9));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * These EvaluationView callbacks belong to editing flows and intentionally do nothing on this
     * read-only page.
     */
    @Override
    public void getinverType(ArrayList<String> types) {

    }

    @Override
    public void setPickerRange(PgpmDateBean bean) {

    }

    @Override
    public void setInvesPerson(ArrayList<String> ids) {

    }

    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        if (bean.getData() != null) {
            showChainMsg(bean);
        }
    }

    /**
     * Builds a new popup for every chain lookup, fills it from bean.getData(), dims the window
     * behind it, and restores full brightness when it is dismissed.
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popwindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving the popup a background drawable is what lets outside touches and the back key
        // dismiss it on older Android versions, together with setOutsideTouchable and setFocusable
        // below.
        popwindow.setBackgroundDrawable(new BitmapDrawable());

        TextView tv_chain_ah = inflate.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = inflate.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = inflate.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = inflate.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = inflate.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = inflate.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = inflate.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = inflate.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = inflate.findViewById(R.id.tv_chain_hashcode);

        // Optional rows (case number, submitter, device number, location) are hidden when their
        // value is empty, rather than showing a caption with nothing after it.
        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tv_chain_ah.setVisibility(View.GONE);
        } else {
            tv_chain_ah.setText("案号：" + bean.getData().getAnhao());
        }
        List<String> openTypes = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        List<String> peoples = new ArrayList<>();
        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tv_commit_uesr.setVisibility(View.GONE);
        } else {
            tv_commit_uesr.setVisibility(View.VISIBLE);
            tv_commit_uesr.setText("提交人：" + bean.getData().getUserName());
        }
        // The type is read from the file URL: audio is checked first, then picture, then video. If
        // none matches, the row keeps whatever text the layout gave it.
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：视频");
        }

        // This row is fixed text, the same for every attachment on this screen.
        tv_chain_measure.setText("执行措施：评估拍卖");
        // The consistency value and the upload time are always shown; a null value is concatenated
        // as the text "null".
        tv_chain_check.setText("一致性校验：" + bean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(bean.getData().getSbhm())) {
            tv_chain_device.setVisibility(View.GONE);
        } else {
            tv_chain_device.setVisibility(View.VISIBLE);
            tv_chain_device.setText("设备号码：" + bean.getData().getSbhm());
        }
        tv_chain_date.setText("上链时间：" + bean.getData().getUploadTime());
        if (TextUtils.isEmpty(bean.getData().getLocaleName())) {
            tv_chain_address.setVisibility(View.GONE);
        } else {
            tv_chain_address.setVisibility(View.VISIBLE);
            tv_chain_address.setText("采集地点：" + bean.getData().getLocaleName());
        }

        tv_chain_hashcode.setText(bean.getData().getBlockchainHash());
        popwindow.setOutsideTouchable(true);
        popwindow.setFocusable(true);
        // Centred over the whole decor view. The window behind it is dimmed to 0.4 alpha right
        // after it opens.
        popwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        // Without this listener the activity would stay dimmed after the popup closes, since
        // nothing else resets the alpha to 1.0.
        popwindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(EvationDetailActivity.this, 1.0f);
        });
    }

    //获取竞拍详情信息
    private void getShowDetail(String id,String url) {
        // Sends a single form field, id, to the given endpoint. On success with iserror false the
        // data goes to setDetail; an iserror response is turned into an Error with code 50 and the
        // serve_fail string, so it takes the same handleError path as a network failure.
        HashMap<String,String> map=new HashMap<>();
        map.put("id",id);
        HttpWorkUtils.getInstance().post(url,map, new BeanCallBack<GetEvationDetailBean>() {
            @Override
            public void onSuccess(GetEvationDetailBean result) {
                // iserror is a server-side flag inside a response that arrived successfully;
                // transport failures arrive in onFail instead.
                if(!result.iserror){
                    setDetail(result.data);
                }else{
                    com.sylavex.lawwisdom.Base.Error error=new com.sylavex.lawwisdom.Base.Error(50,getString(R.string.serve_fail));
                    handleError(error);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
            }
        },GetEvationDetailBean.class);
    }

    /**
     * Fills the base fields unconditionally, then handles four optional parts: yspg, pgjg, pmgg
     * (with its nested cdws block) and the pmjg list. Each part is shown only when present. Every
     * attachment becomes a ChainPathBean with a full URL, deletion turned off, and a chain flag.
     */
    private void setDetail(EvationDetailBean data) {
        //标的物基本信息

        tvPmrqInput.setText(TextMessageUtils.TextviewUtils(data.bdwlxTxt));
        tvQpjInput.setText(TextMessageUtils.TextviewUtils(data.bdwmc));
        tvSyqrInput.setText(TextMessageUtils.TextviewUtils(data.syqr));
        tvBdwqksmInput.setText(TextMessageUtils.TextviewUtils(data.bdwqksm));
        tvKzfsInput.setText(TextMessageUtils.TextviewUtils(data.kzfsTxt));

        // The chain flag is true only for state exactly "Y"; "y", "N", an empty string or null all
        // give false. For example, path "a.jpg" with state "Y" becomes HTTPIMAGEURL + "a.jpg",
        // chained.
        if (data.fjList != null) {
            for (EvationDetailBean.FjBean fjbean : data.fjList) {
                ChainPathBean chainpath = new ChainPathBean();
                chainpath.setPath(Constants.HTTPIMAGEURL+fjbean.path);
                chainpath.setCanDelete(false);
                if ("Y".equals(fjbean.state)) {
                    chainpath.setChainSate(true);
                } else {
                    chainpath.setChainSate(false);
                }
                paths.add(chainpath);
            }
            aImageAdapter.setNewData(paths);
        }
        // Runs even when fjList is null, in which case the grid simply stays empty.
        aImageAdapter.notifyDataSetChanged();

        // A null yspg hides the whole section, so the user sees no empty captions for it.
        if (data.yspg != null) {
            lineTransfer.setVisibility(View.VISIBLE);

            tvXdpgjj.setText(TextMessageUtils.TextviewUtils(data.yspg.xdpgjg));
            tvChooseXdfs.setText(TextMessageUtils.TextviewUtils(data.yspg.xdfstxt));
            tvPgrq.setText(TextMessageUtils.TextviewUtils(data.yspg.yspgdate));
            // Money values go through TextviewUtilsAddYuan rather than TextviewUtils, so they are
            // shown with a currency unit.
            tvPgfy.setText(TextMessageUtils.TextviewUtilsAddYuan(data.yspg.pgfy));

            if (data.yspg.fjList != null) {
                for (EvationDetailBean.YspgBean.FjBean fjbean : data.yspg.fjList) {
                    ChainPathBean chainpath = new ChainPathBean();
                    chainpath.setPath(Constants.HTTPIMAGEURL+fjbean.path);
                    chainpath.setCanDelete(false);
                    if ("Y".equals(fjbean.state)) {
                        chainpath.setChainSate(true);
                    } else {
                        chainpath.setChainSate(false);
                    }
                    yspgpaths.add(chainpath);
                }
                aImageAdapter2.setNewData(yspgpaths);
            }
            aImageAdapter2.notifyDataSetChanged();
        } else {
            lineTransfer.setVisibility(View.GONE);
        }

        // The evaluation result section follows the same rule: a null pgjg hides it, and otherwise
        // its fields and attachments are filled.
        if (data.pgjg != null) {
            lineEvaresult.setVisibility(View.VISIBLE);
            tvPgjg.setText(TextMessageUtils.TextviewUtils(data.pgjg.pgjgtxt));
            tvPgj.setText(TextMessageUtils.TextviewUtilsAddYuan(data.pgjg.price));
            etSdpgjgrqInput.setText(TextMessageUtils.TextviewUtils(data.pgjg.sdpgjgdate));
            tvPgjgsmOne.setText(TextMessageUtils.TextviewUtils(data.pgjg.pgjgsm));
            if (data.pgjg.fjList != null) {
                for (EvationDetailBean.PgjgBean.FjBean fjbean : data.pgjg.fjList) {
                    ChainPathBean chainpath = new ChainPathBean();
                    chainpath.setPath(Constants.HTTPIMAGEURL+fjbean.path);
                    chainpath.setCanDelete(false);
                    if ("Y".equals(fjbean.state)) {
                        chainpath.setChainSate(true);
                    } else {
                        chainpath.setChainSate(false);
                    }
                    pgpmpaths.add(chainpath);
                }
                pgpmListAdapter.setNewData(pgpmpaths);
            }
            pgpmListAdapter.notifyDataSetChanged();
        } else {
            lineEvaresult.setVisibility(View.GONE);
        }

        // The announcement section shows its text fields whenever pmgg is present; its cdws
        // sub-block has a separate rule below.
        if (data.pmgg != null) {
            lineAnn.setVisibility(View.VISIBLE);

            tvCdrqInput.setText(TextMessageUtils.TextviewUtils(data.pmgg.pmcdrq));
            tvInputPmfs.setText(TextMessageUtils.TextviewUtils(data.pmgg.pmfsTxt));
            tvPmjgInput.setText(TextMessageUtils.TextviewUtils(data.pmgg.pmjg));
            tvLxrChoose.setText(TextMessageUtils.TextviewUtils(data.pmgg.lxr));
            tvLxdhChoose.setText(TextMessageUtils.TextviewUtils(data.pmgg.lxdh));
            tvGgrqText.setText(TextMessageUtils.TextviewUtils(data.pmgg.ggrq));
            if (data.pmgg.fjList != null) {
                for (EvationDetailBean.PmggBean.FjBean fjbean : data.pmgg.fjList) {
                    ChainPathBean chainpath = new ChainPathBean();
                    chainpath.setPath(Constants.HTTPIMAGEURL+fjbean.path);
                    chainpath.setCanDelete(false);
                    if ("Y".equals(fjbean.state)) {
                        chainpath.setChainSate(true);
                    } else {
                        chainpath.setChainSate(false);
                    }
                    pmggpaths.add(chainpath);
                }
                pmggListAdapter.setNewData(pmggpaths);
            }
            pgpmListAdapter.notifyDataSetChanged();

           // The cdws row and its divider appear only when the cdws text is non-empty. Its
           // attachments are read from cdwsFjList, so attachments sent with an empty cdws stay
           // hidden.
           if(!TextUtils.isEmpty(data.pmgg.cdws)){
                relCdws.setVisibility(View.VISIBLE);
               view_cdws.setVisibility(View.VISIBLE);
                if (data.pmgg.cdwsFjList != null) {
                    for (EvationDetailBean.PmggBean.CdwsFjList Cs : data.pmgg.cdwsFjList) {
                        ChainPathBean chainpath = new ChainPathBean();
                        chainpath.setPath(Constants.HTTPIMAGEURL+Cs.path);
                        chainpath.setCanDelete(false);
                        if ("Y".equals(Cs.state)) {
                            chainpath.setChainSate(true);
                        } else {
                            chainpath.setChainSate(false);
                        }
                        cdwspaths.add(chainpath);
                    }
                    cdwsListAdapter.setNewData(cdwspaths);
                }
               cdwsListAdapter.notifyDataSetChanged();
            }else{
               relCdws.setVisibility(View.GONE);
               view_cdws.setVisibility(View.GONE);
            }
        } else {
            lineAnn.setVisibility(View.GONE);
        }

        // A null or empty pmjg leaves recAcction without an adapter, so the result area renders
        // nothing. A new adapter is created on every call.
        if(data.pmjg!=null&&data.pmjg.size()!=0) {
            auctionResultAdapter = new AuctionResultAdapter(EvationDetailActivity.this, data.pmjg);
            recAcction.setAdapter(auctionResultAdapter);
            auctionResultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Another editing callback with no effect on this page.
     */
    @Override
    public void setDate(String date, int index) {

    }

    @Override
    public void setShowDetail(TransferEvaluationBean bean) {

    }

    /**
     * Renders one card per auction round from the pmjg list. Each row's labels and values are
     * rewritten on every bind, because holders are reused for other positions.
     */
    class AuctionResultAdapter extends RecyclerView.Adapter<AuctionResultAdapter.Viewholder> {

        private BaseActivity mcontext;
        private List<EvationDetailBean.PmjgBean> pmjgBeans;
        AImageAdapter adapter;
        /**
         * Reassigned on each bind that has cjqrs data; it shadows the activity field of the same
         * name.
         */
        private ArrayList<String> prevImages = new ArrayList<>();


        public AuctionResultAdapter(BaseActivity activity, List<EvationDetailBean.PmjgBean> details) {
            this.mcontext = activity;
            this.pmjgBeans = details;
        }

        @Override
        public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_acction, parent, false);
            Viewholder viewholder = new Viewholder(inflate);
            // Fills the holder's @BindView fields from the inflated row; the Viewholder
            // constructor does not do this, so the holder must not be used before this call.
            ButterKnife.bind(viewholder,inflate);
            viewholder.rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
            return viewholder;
        }

        @Override
        public void onBindViewHolder(@NonNull AuctionResultAdapter.Viewholder holder, int position) {
            // The card title carries the round number from recursion; for example, recursion 2
            // produces "拍卖结果信息(第2次)".
            holder.tvPmjgCount.setText(TextMessageUtils.TextviewUtils("拍卖结果信息(第" + pmjgBeans.get(position).recursion + "次)"));
            holder.tvPmrqInputOne.setText(TextMessageUtils.TextviewUtils(pmjgBeans.get(position).pmrq));
            holder.tvQpjInput.setText(TextMessageUtils.TextviewUtilsAddYuan(pmjgBeans.get(position).qpj));
            holder.tvBljInput.setText(TextMessageUtils.TextviewUtilsAddYuan(pmjgBeans.get(position).blj));
            holder.tvPmjgInput.setText(TextMessageUtils.TextviewUtils(pmjgBeans.get(position).pmjgTxt));
            holder.tvLpyyInput.setText(TextMessageUtils.TextviewUtils(pmjgBeans.get(position).lpyy));
            holder.tvCjjInput.setText(TextMessageUtils.TextviewUtilsAddYuan(pmjgBeans.get(position).cjj));
            holder.tvSmrChoose.setText(TextMessageUtils.TextviewUtils(pmjgBeans.get(position).smr));
            holder.tvZjlxChoose.setText(TextMessageUtils.TextviewUtils(pmjgBeans.get(position).zjzlTxt));
            holder.tvZjhmInput.setText(TextMessageUtils.TextviewUtils(pmjgBeans.get(position).zjhm));

            // The cjqrs string is split into full image URLs only when it is non-empty.
            if (!TextUtils.isEmpty(pmjgBeans.get(position).cjqrs)) {
                prevImages = TextMessageUtils.imageUrlFormat(pmjgBeans.get(position).cjqrs);
                ArrayList<ChainPathBean> cjqrsPaths = new ArrayList<>();
                for (String url : prevImages) {
                    ChainPathBean chainpath = new ChainPathBean();
                    chainpath.setPath(url);
                    chainpath.setCanDelete(false);
                    chainpath.setChainSate(false);
                    cjqrsPaths.add(chainpath);
                }
                holder.rcvImg.setAdapter(new MediaChainAdapter(R.layout.item_attachment_layout, cjqrsPaths, EvationDetailActivity.this));
            }
            // pmjg must be non-null here because equals is called on it. The value "1" hides the
            // failure-reason row and its divider; any other value shows them.
            if (pmjgBeans.get(position).pmjg.equals("1")) {
                holder.viewLpyy.setVisibility(View.GONE);
                holder.relLpyy.setVisibility(View.GONE);
            } else {
                holder.viewLpyy.setVisibility(View.VISIBLE);
                holder.relLpyy.setVisibility(View.VISIBLE);
            }

            // Captions are reset on every bind with width 8, which is narrower than the activity's
            // width 9.
            holder.tvPmrq.setText(TextMessageUtils.justifyString("拍卖日期:",8));
            holder.tvQpj.setText(TextMessageUtils.justifyString("起拍价:",8));
            holder.tvBlj.setText(TextMessageUtils.justifyString("保留价:",8));
            holder.tvPmjg.setText(TextMessageUtils.justifyString("拍卖结果:",8));
            holder.tvLpyy.setText(TextMessageUtils.justifyString("流拍原因:",8));
            holder.tvCjj.setText(TextMessageUtils.justifyString("成交价:",8));
            holder.tvSmr.setText(TextMessageUtils.justifyString("买受人:",8));
            holder.tvZjlx.setText(TextMessageUtils.justifyString("证件类型:",8));
            holder.tvZjhm.setText(TextMessageUtils.justifyString("证件号码:",8));

        }

        @Override
        public int getItemCount() {
            // The list is never null here, because setDetail creates this adapter only for a
            // non-null, non-empty list.
            return pmjgBeans.size();
        }


        protected ArrayList<String> imageUrlFormat(String paths) {
            // Turns a comma-separated path string into full URLs. An empty or null input gives an
            // empty list, "a.jpg" gives one URL, and "a.jpg,b.jpg" gives HTTPIMAGEURL + "a.jpg"
            // and HTTPIMAGEURL + "b.jpg". String.split drops trailing empty pieces, so "a.jpg,"
            // still yields one entry.
            ArrayList<String> returnList = new ArrayList<>();
            if (TextUtils.isEmpty(paths)) {
                return returnList;
            } else if (paths.contains(",")) {
                String[] split = paths.split(",");
                for (int i = 0; i < split.length; i++) {
                    returnList.add(Constants.HTTPIMAGEURL+split[i]);
                }
            } else {
                returnList.add(Constants.HTTPIMAGEURL+paths);
            }
            return returnList;
        }

        /**
         * Its fields are filled by ButterKnife.bind in onCreateViewHolder, not by the constructor.
         */
        class Viewholder extends RecyclerView.ViewHolder {



            @BindView(R.id.tv_pmjg_input)
            TextView tvPmjgInput;
            @BindView(R.id.tv_blj_input)
            TextView tvBljInput;
            @BindView(R.id.tv_lpyy_input)
            TextView tvLpyyInput;
            @BindView(R.id.rcv_img)
            RecyclerView rcvImg;
            @BindView(R.id.tv_cjj_input)
            TextView tvCjjInput;
            @BindView(R.id.tv_smr_choose)
            TextView tvSmrChoose;
            @BindView(R.id.tv_zjlx_choose)
            TextView tvZjlxChoose;
            @BindView(R.id.tv_zjhm_input)
            EditText tvZjhmInput;
            @BindView(R.id.tv_pmrq_input_one)
            TextView tvPmrqInputOne;
            @BindView(R.id.tv_qpj_input)
            TextView tvQpjInput;
            @BindView(R.id.tv_pmjg_count)
            TextView tvPmjgCount;
            @BindView(R.id.rel_lpyy)
            RelativeLayout relLpyy;
            @BindView(R.id.view_lpyy)
            View viewLpyy;

            /**
             * These caption views get their justified text in onBindViewHolder, not from the row
             * layout.
             */
            public @BindView(R.id.tv_pmrq)
            TextView tvPmrq;
            public @BindView(R.id.tv_qpj)
            TextView tvQpj;
            public @BindView(R.id.tv_blj)
            TextView tvBlj;
            public @BindView(R.id.tv_pmjg)
            TextView tvPmjg;
            public @BindView(R.id.tv_lpyy)
            TextView tvLpyy;
            public @BindView(R.id.tv_cjj)
            TextView tvCjj;
            public @BindView(R.id.tv_smr)
            TextView tvSmr;
            public @BindView(R.id.tv_zjlx)
            TextView tvZjlx;
            public @BindView(R.id.tv_zjhm)
            TextView tvZjhm;

            public Viewholder(@NonNull View itemView) {
                super(itemView);

            }

        }
    }
}
