/*
 * Shows a paged list of evidence attachments waiting to be linked to cases, lets the user select
 * rows, link them to chosen cases and an enforcement measure, and delete them. onCreateView builds
 * the adapter and loads page 1 through getMyWaitingBind, and scrolling calls onLoadMoreRequested
 * for further pages. Picking cases opens CaseSearchActivity, whose result in onActivityResult
 * stores the cases on rows and opens a measure screen; the measure result stores a label and calls
 * bindForensicRecord, which posts the link and reloads page 1. recordsBeans, number, vposition,
 * caseBeanList and incidentType are shared across these callbacks, and number > 1 switches every
 * step from the tapped row to all selected rows.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.ExecutiveMeasureActivity;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.bean.RelateBeanJson;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.EexecueBerelatedAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ToRelatedBean;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;
import com.sylavex.lawwisdom.mvp.news.details.ShowWebImageActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 待关联
 */
public class ToBeRelateFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Select-all icon; its image is set from isAll wherever that flag is recomputed.
     */
    @BindView(R.id.iv_to_upload_all)
    ImageView ivToUploadAll;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    /**
     * Tapping this container toggles selection of every loaded row in onViewClicked.
     */
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Opens the delete confirmation, but only when at least one row is selected.
     */
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll)
    LinearLayout ll;
    private Unbinder unbinder;
    private Context mContext;
    private FtpAdapterUtils mFtpAdapterUtils;
    private String userId;//execue_userInfo : id
    private EexecueBerelatedAdapter adapter;
    /**
     * The fragment's own list of loaded rows, appended in the same order as the adapter's data so
     * positions from adapter callbacks index it directly; selection flags live on the row objects
     * themselves.
     */
    private List<ToRelatedBean.DataBean.RecordsBean> recordsBeans;
    /**
     * 1-based page most recently requested; rolled back when a later page fails.
     */
    int current = 1;
    int pageSize = 10;
    /**
     * Total page count reported by the server, compared with current to decide when loading more
     * ends.
     */
    int lastPage = 1;
    /**
     * Cases for the pending link, taken from a tapped row or from the case search result, and read
     * by bindForensicRecord to build the case id list.
     */
    private List<ExecuteCaseListBean.DataBean.RecordsBean> caseBeanList;
    /**
     * Row index targeted when fewer than two rows are selected; also the row whose location fields
     * bindForensicRecord sends.
     */
    private int vposition;
    /**
     * Measure returned by the measure screen; its value becomes measureType in the bind request.
     */
    private ExexutiveMeasureBean.DataBean incidentType;
    /**
     * True when every loaded row is selected; drives the select-all icon and is toggled by the
     * select-all button.
     */
    private boolean isAll = false;
    /**
     * Count of selected rows, recomputed after every selection change; any value above 1 makes
     * linking apply to all selected rows instead of the row at vposition.
     */
    private int number;

    /**
     * fragment  的实例化  后续  如果有需求需要传递参数  可以在传递
     *
     * @return
     */
    public static ToBeRelateFragment newInstance() {

        // Arguments are empty; the bundle only gives a place for future parameters.
        Bundle args = new Bundle();

        ToBeRelateFragment fragment = new ToBeRelateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.e_fragment_toberelate, container, false);
        // Resets paging so a recreated view starts again from page 1 rather than the page count
        // left in this fragment instance.
        current = 1;

        unbinder = ButterKnife.bind(this, v);
        mContext = getContext();
        mFtpAdapterUtils = new FtpAdapterUtils(getActivity(), new FTPUtils());
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // The adapter must exist before the first request, because the response callback fills it.
        initAdapter();
        // 获取数据
        getMyWaitingBind(current, pageSize);
        return v;
    }

    private void initAdapter() {
        recordsBeans = new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts on recordsBeans, but the first successful page replaces its data with
        // the response list.
        adapter = new EexecueBerelatedAdapter(R.layout.e_item_torelated, recordsBeans);
        recycle.setAdapter(adapter);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        adapter.setLoadMoreView(customLoadMoreView);
        // Load more is tied to this RecyclerView and reported through onLoadMoreRequested.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycle);
        adapter.setOnClickListen(new EexecueBerelatedAdapter.OnClickListen() {
            @Override
            public void onClick(int position) {
                // With several rows selected, a tap asks first whether they should all share the
                // same cases and measure; otherwise only the tapped row is handled.
                if (number > 1) {
                    showMoreSelected();
                } else {
                    // vposition must be set before the search opens, because onActivityResult
                    // writes the chosen cases to this index.
                    vposition = position;
                    Intent intent = new Intent(mContext, CaseSearchActivity.class);
                    intent.putExtra("isSelected", true);
                    intent.putExtra("select_more", true);
                    startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.ll_case://选择案件
                    case R.id.tv_ll_case:
                        if (number > 1) {
                            showMoreSelected();
                        } else {
                            vposition = position;
                            Intent intent = new Intent(mContext, CaseSearchActivity.class);
                            intent.putExtra("isSelected", true);
                            intent.putExtra("select_more", true);
                            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                        }
                        break;
                    case R.id.ll_measure://执行措施
                        // caseBeanList is set here so that, when the measure result comes back,
                        // bindForensicRecord links this row's existing cases.
                        vposition = position;
                        caseBeanList = recordsBeans.get(position).getCaseBean();
                        // A measure can only be picked after the row has at least one case.
                        if (caseBeanList == null || caseBeanList.size() == 0) {
                            CustomToast.showToastMultipleClicks("请先选择案号");
                            return;
                        }
                        Intent intent;
                        // b becomes true as soon as one case number contains none of the five
                        // listed markers. Example: cases whose numbers contain a marker and no
                        // marker respectively give b = true and ExecutiveMeasureActivity; if every
                        // case number contains a marker, b stays false and
                        // NewExecutiveMeasureActivity opens.
                        boolean b = false;
                        for (ExecuteCaseListBean.DataBean.RecordsBean bean : caseBeanList) {
                            String anhao = bean.getAnhao();
                            if (anhao.contains("执异") || anhao.contains("执复") || anhao.contains("执监") || anhao.contains("执他") || anhao.contains("执协")) {
                                b = false;
                            } else {
                                b = true;
                                break;
                            }
                        }
                        if (!b) {
                            intent = new Intent(mContext, NewExecutiveMeasureActivity.class);
                            intent.putParcelableArrayListExtra("caseInfoList", (ArrayList<? extends Parcelable>) caseBeanList);
                        } else {
                            intent = new Intent(mContext, ExecutiveMeasureActivity.class);
                            intent.putParcelableArrayListExtra("caseInfoList", (ArrayList<? extends Parcelable>) caseBeanList);
                        }
                        intent.putExtra("isShowSave", true);
                        // The chosen measure returns to onActivityResult under
                        // CASE_SELECT_MEASURE, which then triggers binding.
                        startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_MEASURE);
                        break;
                    case R.id.iv_upload_thumb://查看图片
                        // Rows hold a relative path, so the image base URL is prefixed; lookOver
                        // later strips the same prefix for audio files.
                        lookOver(Constants.HTTPIMAGEURL + recordsBeans.get(position).getPath());
                        break;
                    case R.id.iv_isSelected://是否选中
                        // This branch updates the selection count and, like a row tap, the
                        // select-all icon.
                        if (recordsBeans.get(position).isSelected()) {
                            recordsBeans.get(position).setSelected(false);
                        } else {
                            recordsBeans.get(position).setSelected(true);
                        }
                        // Redraws so the tapped row shows its new selection state.
                        adapter.notifyDataSetChanged();

                        number = 0;
                        for (ToRelatedBean.DataBean.RecordsBean bean : recordsBeans) {
                            if (bean.isSelected()) {
                                number++;
                            }
                        }
                        // Example: 3 of 3 rows selected gives isAll true; 2 of 3 gives false.
                        isAll = number == recordsBeans.size();
                        ivToUploadAll.setImageResource(isAll ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row body toggles its selection, like the checkbox child view.
                if (recordsBeans.get(position).isSelected()) {
                    recordsBeans.get(position).setSelected(false);
                } else {
                    recordsBeans.get(position).setSelected(true);
                }
                adapter.notifyDataSetChanged();
                // isAll is recomputed as "no row unselected" rather than by counting, then number
                // is counted separately; both must stay current because number decides single or
                // multi linking and isAll decides the next select-all toggle.
                isAll = true;
                for (ToRelatedBean.DataBean.RecordsBean bean : recordsBeans) {
                    if (!bean.isSelected()) {
                        isAll = false;
                    }
                }
                adapter.notifyDataSetChanged();
                if (isAll) {
                    ivToUploadAll.setImageResource(R.drawable.contacts_selected);
                } else {
                    ivToUploadAll.setImageResource(R.drawable.contacts_no_selected);
                }

                number = 0;
                for (ToRelatedBean.DataBean.RecordsBean bean : recordsBeans) {
                    if (bean.isSelected()) {
                        number++;
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 待关联列表   分页
     */
    public void getMyWaitingBind(final int current, int size) {
        showDialog();
        // Example: current 2 and size 10 produce a query of "?current=2&size=10".
        String url = ExecuteConstants.GET_MYWAITING_BIND + "?current=" + current + "&size=" + size;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ToRelatedBean>() {
            @Override
            public void onSuccess(ToRelatedBean obj) {
                hideDialog();
                // A page-1 response replaces all rows, so earlier selection state is cleared along
                // with the icon.
                if (current == 1) {
                    number = 0;
                    isAll = false;
                    ivToUploadAll.setImageResource(R.drawable.contacts_no_selected);
                }
                // An empty later page leaves the loaded rows and empty view as they are; only an
                // empty first page clears the list and shows the empty view.
                if (obj.getData() == null || obj.getData().getRecords() == null || obj.getData().getRecords().size() == 0) {
                    if (current == 1) {
                        recordsBeans.clear();
                        adapter.setNewData(recordsBeans);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyView.setVisibility(View.GONE);
                    // Stored so onLoadMoreRequested and the end check below know how many pages
                    // exist.
                    lastPage = obj.getData().getPages();
                    List<ToRelatedBean.DataBean.RecordsBean> records = obj.getData().getRecords();

                    // Rows that already carry a case number get a one-element case list built from
                    // their ajbs and anhao, so the measure button works on them without a case
                    // search.
                    for (ToRelatedBean.DataBean.RecordsBean record : records) {
                        if (!TextUtils.isEmpty(record.getAnhao())) {
                            ExecuteCaseListBean.DataBean.RecordsBean recordsBean =
                                    new ExecuteCaseListBean.DataBean.RecordsBean(record.getAjbs(), record.getAnhao());
                            ArrayList<ExecuteCaseListBean.DataBean.RecordsBean> list = new ArrayList<>();
                            list.add(recordsBean);
                            record.setCaseBean(list);
                        }
                    }
                    // recordsBeans is cleared and refilled from records below, so it and the
                    // adapter's data become separate lists holding the same row objects in the
                    // same order.
                    if (current == 1) {
                        recordsBeans.clear();
                        // setNewData  会覆盖原有数据
                        adapter.setNewData(records);
                        // Stops the load-more footer from firing when the first page does not fill
                        // the screen.
                        adapter.disableLoadMoreIfNotFullPage(recycle);
                    } else {
                        adapter.addData(records);
                    }
                    // Appending after the adapter keeps indices from adapter callbacks valid for
                    // recordsBeans.
                    recordsBeans.addAll(records);
                    adapter.loadMoreComplete();
                    // Example: pages 3 and current 3 shows the end tip instead of another
                    // load-more prompt.
                    if (lastPage == current) {
                        adapter.loadMoreEnd(false);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                hideDialog();
                CustomToast.showToastMultipleClicks(error.errorMessage);
                // The parameter shadows the field, hence the qualified name. Example: page 3
                // fails, current returns to 2, and the next scroll requests page 3 again.
                if (current > 1) {
                    ToBeRelateFragment.this.current = current - 1;
                    adapter.loadMoreFail();
                }
            }
        }, ToRelatedBean.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: lastPage 3 and current 1 advances to page 2 before requesting it; at current 3
        // the list is marked as ended.
        if (current >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            current++;
            getMyWaitingBind(current, pageSize);
        }
    }


    public void lookOver(String url) {
        String video = "";
        // Types are tested in the order video, document, picture, audio, and the first match
        // decides; anything else only gets a toast.
        if (FTPUtils.isVideo(url)) {
            video = url;
            PlayActivity.intentTo(mContext, video, "");
        } else if (FTPUtils.isWordOrOthers(url, mContext)) {
            FileDisplayActivity.openActivity(mContext, url);
        } else if (FTPUtils.isPicture(url)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list_image", list);
            bundle.putInt("index", 0);
            intent.putExtra("bundle", bundle);
            intent.setClass(mContext, ShowWebImageActivity.class);
            startActivity(intent);
        } else if (FTPUtils.isAudio(url)) {
            // Audio without the base URL is played from the given path as is; audio under the base
            // URL is mapped to a local cache file first.
            if (!url.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, url, url, Constants.MEDIA_TYPE_3GP);
            } else {
                // Example: base URL + "a/b.3gp" gives path "a/b.3gp" and a cache file at
                // PathHolder.CATCH + "a/b.3gp".
                String path = url.replace(Constants.HTTPIMAGEURL, "");
                String targetFilePath = PathHolder.CATCH + path;
                File file = new File(targetFilePath);
                // A cached copy is played locally with the remote URL passed alongside it;
                // otherwise the file is fetched through mFtpAdapterUtils.
                if (file.exists()) {
                    IntentUtils.playAudio(mContext, targetFilePath, url, Constants.MEDIA_TYPE_3GP);
                } else {
                    String s = "";
                    if (url.contains(Constants.HTTPIMAGEURL)) {
                        s = url.replace(Constants.HTTPIMAGEURL, "");
                    }
                    // s equals the relative path here, since this branch is reached only when the
                    // URL contains the base URL; progress updates are ignored.
                    mFtpAdapterUtils.playFile(s,
                            targetFilePath, new DownLoadProgressCallback() {
                                @Override
                                public void onProgress(int progress, int max) {
                                }
                            });
                }
            }
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }

    /**
     * 案件，执行措施  后的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens or results without data change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Result of a case search, reached from the single-row path or from showMoreSelected.
        if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
            caseBeanList = data.getParcelableArrayListExtra("caseInfoList");
            Intent intent;
            boolean b = false;
            // A null or empty case list leaves b false, so NewExecutiveMeasureActivity opens; the
            // marker test is otherwise the same as for the measure button.
            if (caseBeanList != null && caseBeanList.size() > 0) {
                for (ExecuteCaseListBean.DataBean.RecordsBean bean : caseBeanList) {
                    String anhao = bean.getAnhao();
                    if (anhao.contains("执异") || anhao.contains("执复") || anhao.contains("执监") || anhao.contains("执他") || anhao.contains("执协")) {
                        b = false;
                    } else {
                        b = true;
                        break;
                    }
                }
            }
            if (!b) {
                intent = new Intent(mContext, NewExecutiveMeasureActivity.class);
                intent.putParcelableArrayListExtra("caseInfoList", (ArrayList<? extends Parcelable>) caseBeanList);
            } else {
                intent = new Intent(mContext, ExecutiveMeasureActivity.class);
                intent.putParcelableArrayListExtra("caseInfoList", (ArrayList<? extends Parcelable>) caseBeanList);
            }
            intent.putExtra("isShowSave", true);

            // With several rows selected the chosen cases go to every selected row; otherwise only
            // to the row at vposition.
            if (number > 1) {
                for (ToRelatedBean.DataBean.RecordsBean bean : recordsBeans) {
                    if (bean.isSelected()) {
                        bean.setCaseBean(caseBeanList);
                    }
                }
            } else {
                recordsBeans.get(vposition).setCaseBean(caseBeanList);
            }
            adapter.notifyDataSetChanged();
            // Case selection leads straight into measure selection, so one case pick is always
            // followed by a measure pick before binding.
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_MEASURE);
        } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_MEASURE) {
            // Kept in a field because bindForensicRecord reads its value for measureType.
            incidentType = data.getParcelableExtra("incidentType");
            PLog.d("执行措施::" + incidentType.getLabel());
            // Labels follow the same single or multi rule as the case lists above.
            if (number > 1) {
                for (ToRelatedBean.DataBean.RecordsBean bean : recordsBeans) {
                    if (bean.isSelected()) {
                        bean.setLabel(incidentType.getLabel());
                    }
                }
            } else {
                recordsBeans.get(vposition).setLabel(incidentType.getLabel());
            }
            adapter.notifyDataSetChanged();
            // Binding depends on caseBeanList, incidentType, vposition and number all being set by
            // the preceding case or measure steps.
            bindForensicRecord();
        }
    }

    /**
     * 取证记录绑定案件和附件
     */
    public void bindForensicRecord() {
        showDialog();


        RelateBeanJson json = new RelateBeanJson();
        // Location and position come from the row at vposition even when several attachments are
        // sent.
        json.setLat(recordsBeans.get(vposition).getLat());
        json.setLng(recordsBeans.get(vposition).getLng());
        json.setPosition(recordsBeans.get(vposition).getPosition());
        json.setSbhm(Utils.getDivicesNumbr(mContext));
        // Measure type is the value of the measure returned by the measure screen.
        json.setMeasureType(incidentType.getValue());

        List<String> ajbsList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // The case id list holds each selected case's id, in the order the search returned them.
        for (ExecuteCaseListBean.DataBean.RecordsBean bean : caseBeanList) {
            ajbsList.add(bean.getId());
        }
        json.setAjbsList(ajbsList);
        List<String> attachmentIds = new ArrayList<>();
        // Attachment ids use the same rule as onActivityResult: every selected row when number >
        // 1, else just the row at vposition.
        if (number > 1) {
            for (ToRelatedBean.DataBean.RecordsBean bean : recordsBeans) {
                if (bean.isSelected()) {
                    attachmentIds.add(bean.getId());
                }
            }
        } else {
            attachmentIds.add(recordsBeans.get(vposition).getId());
        }
        json.setAttachmentIds(attachmentIds);
        // The request body is the Gson serialization of the RelateBeanJson built above, posted as
        // JSON.
        String s = new Gson().toJson(json);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.BIND_FORENSIC_RECORD, s, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean obj) {
                hideDialog();
                // A code of 0 counts as success; reloading page 1 also clears selection state and
                // the select-all icon in getMyWaitingBind.
                if (obj.getCode() == 0) {
                    CustomToast.showToastMultipleClicks("关联成功");
                    current = 1;
                    getMyWaitingBind(current, pageSize);
                    if (recordsBeans.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    CustomToast.showToastMultipleClicks(obj.getMsg());
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                hideDialog();
                CustomToast.showToastMultipleClicks(error.errorMessage);

            }
        }, ExecuteBaseBean.class);
    }

    @OnClick({R.id.ll_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all://全选
                // Nothing to toggle when no rows are loaded.
                if (recordsBeans.size() == 0) {
                    return;
                }
                // Flips isAll and applies it to every row. Example: 4 rows with 1 selected and
                // isAll false become all selected, giving number 4.
                isAll = !isAll;
                for (ToRelatedBean.DataBean.RecordsBean bean : recordsBeans) {
                    bean.setSelected(isAll);
                }
                adapter.notifyDataSetChanged();
                if (isAll) {
                    ivToUploadAll.setImageResource(R.drawable.contacts_selected);
                } else {
                    ivToUploadAll.setImageResource(R.drawable.contacts_no_selected);
                }

                // number is recounted so later taps on a case choose the multi-row path when more
                // than one row is selected.
                number = 0;
                for (ToRelatedBean.DataBean.RecordsBean bean : recordsBeans) {
                    if (bean.isSelected()) {
                        number++;
                    }
                }
                break;
            case R.id.tv_delete://删除选中等待关联
                if (recordsBeans.size() == 0) {
                    return;
                }
                // Stops at the first selected row; the confirmation opens only if one is found.
                boolean isS = false;
                for (ToRelatedBean.DataBean.RecordsBean bean : recordsBeans) {
                    if (bean.isSelected()) {
                        isS = true;
                        break;
                    }
                }
                if (isS) {
                    deletePopwindow();
                } else {
                    CustomToast.showToastMultipleClicks("请先选择需要删除的取证");
                }
                break;
        }
    }

    /**
     * 删除确认弹窗
     */
    public void deletePopwindow() {
        final View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_case_gesture_delete, null);
        final PopupWindow popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //popwindow 弹窗意外区域弹出框是否消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Taps outside the popup do not close it; only its buttons do.
        popupWindow.setOutsideTouchable(false);
        //弹出软键盘无需点击输入框，保证popwindow获取焦点
        popupWindow.setFocusable(true);
        //透明
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        // The activity window is dimmed to 0.4 alpha and the popup centred on its decor view; the
        // dismiss listener restores alpha 1.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView textView = layout.findViewById(R.id.et_phone);
        textView.setText("删除后将无法恢复，是否确定删除？");
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复（还原）
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        //取消按钮
        TextView tv_cancle = layout.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //确定按钮
        TextView tv_save = layout.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Selected ids are joined with a comma after each one. Example: rows with ids 7
                // and 9 give "7,9,".
                StringBuilder sb = new StringBuilder();
                for (ToRelatedBean.DataBean.RecordsBean bean : recordsBeans) {
                    if (bean.isSelected()) {
                        sb.append(bean.getId());
                        sb.append(",");
                    }
                }
                // Deletion runs only after confirmation, with ids collected at the moment of the
                // tap.
                deleteCaseTobind(sb.toString());
            }
        });
    }

    /**
     * Confirmation shown when more than one row is selected before choosing cases; the confirm
     * button opens the case search with the same extras as the single-row path, and the cancel
     * button only closes the popup.
     */
    public void showMoreSelected() {
        final View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_case_gesture_delete, null);
        final PopupWindow popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //popwindow 弹窗意外区域弹出框是否消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        //弹出软键盘无需点击输入框，保证popwindow获取焦点
        popupWindow.setFocusable(true);
        //透明
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView textView = layout.findViewById(R.id.et_phone);
        // The shared delete layout is reused, with its message and button texts replaced for this
        // question.
        textView.setText("您选择的多个附件，是否要全部关联相同案件的相同取证措施？");
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复（还原）
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        //取消按钮
        TextView tv_cancle = layout.findViewById(R.id.tv_cancle);
        tv_cancle.setText("否");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //确定按钮
        TextView tv_save = layout.findViewById(R.id.tv_save);
        tv_save.setText("是");
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(mContext, CaseSearchActivity.class);
                intent.putExtra("isSelected", true);
                intent.putExtra("select_more", true);
                // vposition is not changed here; onActivityResult sees number > 1 and applies the
                // result to every selected row.
                startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
            }
        });
    }

    /**
     * 删除待关联的取证
     *
     * @param ids
     */
    public void deleteCaseTobind(String ids) {
        showDialog();
        // Example: ids "7,9," produce a query of "?ids=7,9,"; the POST carries no body.
        String url = ExecuteConstants.DELETE_CASE_TOBIND + "?ids=" + ids;
        HttpExcueWorkUtils.getInstance().post(url, null, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean obj) {
                // The server message is shown whatever the code is.
                CustomToast.showToastMultipleClicks(obj.getMsg());
                // On success the reload of page 1 shows its own dialog and hides it when done; on
                // any other code the dialog is hidden here.
                if (obj.getCode() == 0) {
                    current = 1;
                    getMyWaitingBind(current, pageSize);
                } else {
                    hideDialog();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                CustomToast.showToastMultipleClicks(error.errorMessage);
                hideDialog();
            }
        }, ExecuteBaseBean.class);
    }
}
