/*
 * Runs a feedback screen where the user types feedback text, picks the function it concerns from a
 * two-level picker, attaches up to nine images from the gallery or camera, and submits, while a
 * list below pages through earlier feedback records. onCreate binds the views, builds the image
 * grid and the paged list adapter, asks the presenter for the function tree and loads page 1 of
 * the history. Submitting checks the text and the picked label, then either sends the commit at
 * once or first hands every image path to FTPUtils.oSSForOtherFile and counts its OSS put
 * callbacks in number until the whole batch has reported, then sends the collected object keys as
 * attachments. prevImages and dragImages are kept as parallel lists, and pageIndex, lastPage and
 * isLoadingPage coordinate paging between the scroll listener, the adapter's load-more hook and
 * the page response.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.PageBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.mainFragment.feedback.AdviceContentActivity.AdviceContentActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.EmoticonsKeyboardUtils;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * The activity is also the progress listener for every OSS put and the load-more listener of the
 * history adapter, so both uploads and paging call back into it.
 */
public class AdviceFeedbackActivity extends MvpActivity<AdviceFeedbackPresenter> implements AdviceFeedbackView, OSSProgressCallback<PutObjectRequest>, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.topview)
    TopViewRightTextLayout mTopView;
    @BindView(R.id.ad_photo)
    ImageView adPhoto;
    @BindView(R.id.ad_take_photo)
    ImageView adTakePhoto;
    @BindView(R.id.tv_function_select)
    TextView tvFunctionSelect;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll_select_function)
    LinearLayout llSelectFunction;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Scratch object reused by feedbacksFunctions; a fresh instance is made for each child before
     * it is added to listId.
     */
    private AdviceFeedbackFuction adviceFeedbackFuction;
    /**
     * Flat list of every child function with its name and id, rebuilt whenever the function tree
     * arrives; the picker callback only logs its size.
     */
    private List<AdviceFeedbackFuction> listId;
    private AImageAdapter aImageAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Function tree from the server; its index order matches options1Items and options1Item2, so
     * picker indices map straight back to beans. It starts empty in initView, so the picker
     * refuses to open until the tree has arrived.
     */
    private List<AdviceFeedbackFunctionBean.DataBean> mFuntionBean;
    private Context mContext;

    /**
     * Request codes for the gallery selector and the camera activity, matched in onActivityResult.
     */
    public static final int REQUEST_PIC = 1006;
    public static final int REQUEST_PIC_PHOTO = 1007;
    /**
     * Holds the gallery selection paths; a camera path is appended to it as well.
     */
    private ArrayList<String> picList;
    private Unbinder bind;
    private MyCallBack myCallBack;
    /**
     * Built in bt_commot and read later by the upload completion callback, so it has to exist
     * before the upload batch finishes.
     */
    private AdviceFeedbackCommit adviceFeedbackCommit;
    /**
     * Created lazily on the first upload and reused for every later submission.
     */
    private MaterialDialog mProgressDialog;

    /**
     * Id of the chosen function, set only by the picker callback and sent as the commit's type.
     */
    private String type;
    /**
     * Picker data: parent names, and per parent a list of child names, both in the same index
     * order as mFuntionBean.
     */
    List<String> options1Items = new ArrayList<>();
    List<List<String>> options1Item2 = new ArrayList<>();
    /**
     * Backing list of the history adapter: cleared and refilled for page 1, appended to for later
     * pages.
     */
    private List<AdviceFeedbackPageListBean.DataBean.RecordsBean> adviceFeedbackBeans = new ArrayList<>();

    /**
     * Limit for the camera button; the gallery button checks against the same number written as a
     * literal.
     */
    private int maxPicSelect = 9;

    /**
     * Local paths to upload on submit; dragImages is the list the grid shows. Both receive the
     * same additions and removals by position, so their indices must stay aligned.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    private MediaAdapter mediaAdapter;
    private HashMap<String, String> input = new HashMap<>();
    /**
     * Current page as last reported by the server, starting at 1; the next request asks for
     * pageIndex + 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Count of upload callbacks, success or failure, in the running batch; reset to 0 once it
     * reaches the batch size.
     */
    private int number;
    /**
     * Object keys of uploaded files in the running batch, turned into attachments when the batch
     * completes.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Set by the dialog's cancel button or by any failed upload; while true, a finished batch is
     * not committed.
     */
    private boolean isDeleteUpdata = false;
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Total page count from the last response; once pageIndex reaches it no further page is
     * requested.
     */
    private int lastPage = 1;
    /**
     * True while a next-page request is in flight, so the scroll listener and the adapter cannot
     * both start the same page.
     */
    private boolean isLoadingPage = false;
    private List<AttatchmentFileUrl> attatchmentFileUrlsList = new ArrayList<>();
    AdviceNewFeedbackAdapter newFeedbackAdapter;
    //延迟刷新附件列表
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // 2018 is the code onActivityResult sends with an 800 ms delay to redraw the grid
            // after new paths are added; returning false lets the Handler's own handleMessage run
            // as well.
            if (message.what == 2018) {
                mediaAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_feedback);
        // Binding must happen before initView and initAdapter touch any @BindView field; the
        // Unbinder is kept so onDestroy can release the views.
        bind = ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        mContext = this;
        initView();
        initAdapter();

        // The top bar's right-hand text acts as the submit button and calls bt_commot.
        mTopView.setRightText("提交");
        mTopView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_commot();
            }
        });

        // The function tree and the first history page are requested independently; neither waits
        // for the other.
        mvpPresenter.getFunction();
        getFeedbackPage(pageIndex, pageSize);
    }

    private void initAdapter() {
        // The adapter shares adviceFeedbackBeans, so changing that list and notifying is enough to
        // refresh the rows.
        newFeedbackAdapter = new AdviceNewFeedbackAdapter(R.layout.advice_item_layout, adviceFeedbackBeans);
        newFeedbackAdapter.setEnableLoadMore(true);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        newFeedbackAdapter.setLoadMoreView(customLoadMoreView);
        // The adapter calls onLoadMoreRequested when its end is reached; because the list sits
        // inside a NestedScrollView, the scroll listener in initView calls it too.
        newFeedbackAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(newFeedbackAdapter);
        newFeedbackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen, passing the tapped record's id as a string under "id".
                Intent intent = new Intent(mContext, AdviceContentActivity.class);
                intent.putExtra("id", adviceFeedbackBeans.get(position).getId() + "");
                startActivity(intent);
            }
        });
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                PLog.i("j.doe", "str.." + (str.length()));
                int length = str.length();
                tvCount.setText(length + "/50");
            }
        });

    }

    private void initView() {
        mFuntionBean = new ArrayList<>();
        picList = new ArrayList();
        // The grid shows dragImages in three staggered columns.
        mediaAdapter = new MediaAdapter(R.layout.item_attachment_layout, dragImages);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(mediaAdapter);
        rcvImg.setHasFixedSize(true);
        mediaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing the same position from both lists keeps them aligned; for example,
                // deleting position 1 of [a, b, c] leaves [a, c] in each.
                if (view.getId() == R.id.iv_delete) {
                    dragImages.remove(position);
                    prevImages.remove(position);
                    mediaAdapter.setNewData(dragImages);
                }
            }
        });
        nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int scrollY, int i2, int oldScrollY) {
                //判断手指向上滑动
                if (scrollY > oldScrollY) {
                    //判断滑到底部
                    if (Math.abs(scrollY - (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) < 20 * 12) {
                        // Fires while scrolling down within 240 px (20 × 12) of the maximum
                        // offset, which is the child height minus the viewport height. With a
                        // child of 3000 and a viewport of 1800 the maximum is 1200, so any scrollY
                        // above 960 triggers a load; the debounce and isLoadingPage in
                        // onLoadMoreRequested stop the repeats that continued scrolling would
                        // cause.
                        PLog.d("rowan", "More pageIndex =" + pageIndex + ",lastPage=" + lastPage);
                        PLog.i("j.doe", "setOnScrollChangeListener" + pageIndex + "lastPage" + lastPage);
                        onLoadMoreRequested();
                    }
                }
                int childTop = nestedScrollView.getChildAt(0).getMeasuredHeight();
                int childMeasuredHeight = nestedScrollView.getMeasuredHeight();
            }
        });
    }

    private void showPickerView() {
        // Builds a two-level picker over options1Items and options1Item2; the selection sets both
        // the label shown in tvFunctionSelect and type.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AdviceFeedbackActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // A parent without children shows its own name, and type is that parent's id.
                if (options1Item2.get(options1) != null && options1Item2.get(options1).size() != 0) {

                    // options2 indexes into the chosen parent's child names.
                    tvFunctionSelect.setText(options1Item2.get(options1).get(options2));

                    PLog.i("j.doe", "listId" + listId.size());
                    // type is the id of the child picked within the selected group.
                    type = "" + mFuntionBean.get(options1).getChildren().get(options2).getId();

                } else {
                    // The parent's own name and id are used when it has no children.
                    tvFunctionSelect.setText(options1Items.get(options1));
                    type = mFuntionBean.get(options1).getId();

                }

            }

        })

                .setCancelColor(mContext.getResources().getColor(R.color.positionAddressColor))
                .setSubmitColor(mContext.getResources().getColor(R.color.high_color))
                .build();
        // Parents and child lists are linked by index, so options1Item2.get(i) must belong to
        // options1Items.get(i).
        pvOptions.setPicker(options1Items, options1Item2);
        pvOptions.show();

    }


    @Override
    public void feedbacks(PageBean<AdviceFeedbackBean> pageBean) {
    }


    /**
     * 获取反馈功能
     *
     * @param bean
     */
    @Override
    public void feedbacksFunctions(AdviceFeedbackFunctionBean bean) {
        // Replaces the tree and rebuilds the picker lists from scratch; clearing first stops a
        // repeated call from duplicating entries. A parent without children gets an empty child
        // list: parents A with children a1 and a2, and B with none, give options1Items [A, B] and
        // options1Item2 [[a1, a2], []].
        mFuntionBean = bean.getData();
        listId = new ArrayList<>();
        options1Items.clear();
        options1Item2.clear();
        for (int i = 0; i < mFuntionBean.size(); i++) {
            options1Items.add(mFuntionBean.get(i).getName());
            List<String> list = new ArrayList();
            for (int j = 0; j < mFuntionBean.get(i).getChildren().size(); j++) {
                list.add(mFuntionBean.get(i).getChildren().get(j).getName());

                mFuntionBean.get(i).getChildren().get(j).getApplication();

                // Each child gets its own object, so the listId entries stay distinct.
                adviceFeedbackFuction = new AdviceFeedbackFuction();

                adviceFeedbackFuction.setName(mFuntionBean.get(i).getChildren().get(j).getName());
                adviceFeedbackFuction.setId(mFuntionBean.get(i).getChildren().get(j).getId());

                PLog.i("j.doe", "mFuntionBean.get(i).getChildren().get(j).getId().." + mFuntionBean.get(i).getChildren().get(j).getId());
                PLog.i("j.doe", "mFuntionBean.get(i).getChildren().get(j).getName().." + mFuntionBean.get(i).getChildren().get(j).getName());
                listId.add(adviceFeedbackFuction);
            }
            options1Item2.add(list);
        }
    }


    @Override
    public void saveFeedBackCommit(AdviceFeedbackCommitBean bean) {     //保存反馈意见
        // Resets the form once the server has accepted the commit. The empty label makes bt_commot
        // refuse the next submission until a function is picked again; then page 1 is reloaded so
        // the new entry appears.
        tvFunctionSelect.setText("");
        prevImages.clear();
        dragImages.clear();
        etFeedback.setText("");
        // Requesting page 1 makes setFeedbackPage take its replace branch, clearing the old
        // records first.
        pageIndex = 1;
        mediaAdapter.notifyDataSetChanged();
        getFeedbackPage(pageIndex, pageSize);
    }

    @Override
    public void saveFeedback() {
        // Asks the presenter for the feedback list again and clears the typed text.
        mvpPresenter.getFeedbacks();
        if (recyclerView != null) {
            etFeedback.setText("");
        }
    }

    @Override
    protected AdviceFeedbackPresenter createPresenter() {
        return new AdviceFeedbackPresenter(this, this);
    }

    /**
     * Static, so one timestamp is shared by every instance of this activity; onLoadMoreRequested
     * uses it for a one-second debounce.
     */
    private static long lastClickTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery selector returns its paths under "select_result". They are appended to both
        // parallel lists, and the grid is redrawn 800 ms later through mhandler.
        if (requestCode == REQUEST_PIC && resultCode == RESULT_OK) {
            // 在这里获取图片
            picList = data.getStringArrayListExtra("select_result");
            for (int index = 0; index <= picList.size() - 1; index++) {
                String path = picList.get(index);
                File file = new File(path);
                // The picked file keeps its own name and path on disk.
                String newPaths = picList.get(index);
                Log.i("rowan", "" + file.exists());
                picList.set(index, newPaths);
            }
            prevImages.addAll(picList);
            dragImages.addAll(picList);
            mhandler.sendEmptyMessageDelayed(2018, 800);
        } else {
            // Every other result lands here, including a cancelled gallery pick, which matches
            // neither condition. If data is null, the NullPointerException from hasExtra is caught
            // by the empty catch and nothing is added.
            try {
                if ((requestCode == REQUEST_PIC_PHOTO && data.hasExtra("take_photo"))) {
                    String newPath = data.getStringExtra("take_photo");
                    // Every hyphen is stripped from the returned path before it is stored; for
                    // example, "a-b.jpg" becomes "ab.jpg".
                    newPath = newPath.replace("-", "");
                    PLog.i("j.doe", "newPath.." + newPath);
                    picList.add(newPath);
                    prevImages.add(newPath);
                    dragImages.add(newPath);
                    mhandler.sendEmptyMessageDelayed(2018, 800);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Checks the text first and then the picked label; it tests the label shown in
     * tvFunctionSelect, not the type field.
     */
    public void bt_commot() {
        String strContent = etFeedback.getText().toString();
        String strType = tvFunctionSelect.getText().toString();
        if (TextUtils.isEmpty(strContent)) {
            CustomToast.showToast(this, "反馈内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(strType)) {
            CustomToast.showToast(this, "请选择意见所属功能");
            return;
        }
        // A new commit object is made on each submit, and the upload callbacks read this field, so
        // a second submit during an upload replaces the object that batch will send.
        adviceFeedbackCommit = new AdviceFeedbackCommit();
        adviceFeedbackCommit.type = type;
        adviceFeedbackCommit.content = new Content(strContent);

        // With images, the commit waits until the upload batch finishes; without them it is sent
        // at once with an empty attachment list.
        if (prevImages != null && prevImages.size() > 0) {
            upLoadPictureToOOS(prevImages);
        } else {
            attatchmentFileUrlsList = new ArrayList<>();
            adviceFeedbackCommit.attachmentList = attatchmentFileUrlsList;
            mvpPresenter.saveFeedBackCommit(adviceFeedbackCommit);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Opens the function picker only once the tree has entries, closing the soft keyboard first so
     * it does not cover the picker.
     */
    @OnClick(R.id.tv_cancle)
    public void onViewClicked() {
        if (mFuntionBean.size() != 0) {
            EmoticonsKeyboardUtils.closeSoftKeyboard(mContext);
            showPickerView();
        } else {
            ToastUtils.showToast("暂无数据");
        }
    }

    @OnClick({R.id.ad_photo, R.id.ad_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ad_photo://相册
                // A size above 8 means nine images are already attached; otherwise the selector
                // may add the remaining slots, so with 4 attached up to 5 more can be chosen.
                if (prevImages.size() > 9 - 1) {
                    ToastUtils.showToast("最多只能选择"+9+"张照片");
                } else {
                    MultiImageSelector.create()
                            .showCamera(true) // show camera or not. true by default
                            .count(9 - prevImages.size())
                            .multi() // multi mode (default mode)
                            .start(this, REQUEST_PIC);
                }


                break;
            case R.id.ad_take_photo://拍照

                // The camera path checks the same nine-image limit through maxPicSelect.
                if (prevImages.size() > maxPicSelect - 1) {
                    ToastUtils.showToast("最多只能选择"+maxPicSelect+"张照片");
                } else {
                    // The camera opens only if all three permissions are granted; if any is
                    // denied, a prompt toast is shown instead.
                    PermissionX.init(AdviceFeedbackActivity.this)
                            .permissions(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> {

                                if (allGranted) {
                                    Intent intent = new Intent(AdviceFeedbackActivity.this, FastCameraActivity.class);
                                    intent.putExtra("isBack", true);
                                    startActivityForResult(intent, REQUEST_PIC_PHOTO);
                                } else {
                                    Toast.makeText(AdviceFeedbackActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();

                                }

                            });
                }

                break;


        }

    }

    /**
     * 获取数据记录
     *
     * @param pageIndex
     * @param pageSize
     */
    private void getFeedbackPage(int pageIndex, int pageSize) {
        // Sends current and size as query parameters. Success clears isLoadingPage and hands the
        // body to setFeedbackPage; failure also clears the flag, marks the adapter's load-more as
        // failed and reports the error.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_FEEDBACK_PAGE + "?current=" + pageIndex + "&size=" + pageSize, new BeanCallBack<AdviceFeedbackPageListBean>
                () {
            @Override
            public void onSuccess(AdviceFeedbackPageListBean adviceFeedbackPageListBean) {
                PLog.i("j.doe", "getFeedbackPage................");
                isLoadingPage = false;
                setFeedbackPage(adviceFeedbackPageListBean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                isLoadingPage = false;
                newFeedbackAdapter.loadMoreFail();
                handleError(e);
            }
        }, AdviceFeedbackPageListBean.class);
    }

    /**
     * Takes current and pages from the response rather than trusting the requested index. Page 1
     * replaces the list and later pages append to it. Any exception is caught and logged, so a
     * malformed response leaves the list as it was instead of crashing the screen.
     */
    private void setFeedbackPage(AdviceFeedbackPageListBean adviceFeedbackPageListBean) {
        try {
            if (adviceFeedbackPageListBean != null && adviceFeedbackPageListBean.getData().getRecords() != null) {
                PLog.i("j.doe", "pageIndex..." + pageIndex + "...lastPage.." + lastPage);
                    pageIndex = adviceFeedbackPageListBean.getData().getCurrent();
                    lastPage = adviceFeedbackPageListBean.getData().getPages();
                     if (pageIndex == 1) {
                         adviceFeedbackBeans.clear();
                         adviceFeedbackBeans.addAll(adviceFeedbackPageListBean.getData().getRecords());
                        newFeedbackAdapter.notifyDataSetChanged();
                        newFeedbackAdapter.disableLoadMoreIfNotFullPage(recyclerView);
                    } else {
                         adviceFeedbackBeans.addAll(adviceFeedbackPageListBean.getData().getRecords());
                        newFeedbackAdapter.notifyDataSetChanged();
                        newFeedbackAdapter.loadMoreComplete();
                    }
                }
            // Runs even when records are null: the same backing list is set again and load-more is
            // marked complete.
            newFeedbackAdapter.setNewData(adviceFeedbackBeans);
            newFeedbackAdapter.notifyDataSetChanged();
            newFeedbackAdapter.loadMoreComplete();
            // When current equals pages the footer switches to its end state; for example, pages 3
            // and current 3 stops loading.
            if (lastPage == pageIndex) {
                newFeedbackAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("rowan", " getCorrelative e=" + e.getMessage());
        }
    }
    /**
     * Shows the progress dialog on the UI thread and starts the upload of every path; the cancel
     * flag is reset so a fresh batch can commit.
     */
    protected void upLoadPictureToOOS(List<String> dragImages) {
        isDeleteUpdata = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built only once, with a fixed maximum of 100 so onProgress can pass a
                // percentage.
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(AdviceFeedbackActivity.this)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            // Once the cancel flag is set, the batch still counts
                                            // its callbacks but does not send the commit.
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null) {
                                                if (mProgressDialog.getMaxProgress() < 100) {
                                                    mProgressDialog.dismiss();
                                                }
                                            }
                                            break;
                                    }
                                }
                            })
                            .build();
                    //点击外部不可关闭
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null) {
                    if (!mProgressDialog.isShowing()) {
                        mProgressDialog.show();
                        // Progress restarts from 0 each time the dialog is shown.
                        mProgressDialog.setProgress(0);
                    }
                }
            }
        });
        // The court id of the logged-in user is passed to the upload helper.
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId();
        // The dragImages parameter shadows the field; bt_commot passes prevImages, and its size is
        // the batch size the callbacks count toward.
        FTPUtils.oSSForOtherFile((ArrayList<String>) dragImages, this, courtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                AdviceFeedbackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keys containing "thumbnail_" are not collected, and a key already in
                        // fileList is not added twice.
                        if (!request.getObjectKey().contains("thumbnail_"))
                            if (!fileList.contains(request.getObjectKey()))
                                fileList.add(request.getObjectKey());
                        // If thumbnailList holds this key, its last entry is added to fileList.
                        if (thumbnailList.contains(request.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        // Counts completions; with 3 images, the third callback ends the batch
                        // and, unless it was cancelled, commits with the keys collected so far.
                        number++;
                        if (number >= dragImages.size()) {
                            if (!isDeleteUpdata) {
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                                 // Each collected key is wrapped as one attachment entry of the
                                 // commit.
                                 attatchmentFileUrlsList = new ArrayList<>();
                                for (int i = 0; i < fileList.size(); i++) {
                                    AttatchmentFileUrl attatchmentFileUrl = new AttatchmentFileUrl(fileList.get(i));
                                    attatchmentFileUrlsList.add(attatchmentFileUrl);
                                }

                                adviceFeedbackCommit.attachmentList = attatchmentFileUrlsList;
                                mvpPresenter.saveFeedBackCommit(adviceFeedbackCommit);


                            }
                            // Resetting the counter and keys here keeps one batch from leaking
                            // into the next.
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed upload reports a server error, drops the batch from committing and
                // still advances number so the batch completes.
                com.sylavex.lawwisdom.Base.Error error = new com.sylavex.lawwisdom.Base.Error(50, getString(R.string.serve_fail));
                AdviceFeedbackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleError(error);
                        // The flag stays true until the next upLoadPictureToOOS call, so later
                        // successes in the same batch still count but do not commit.
                        isDeleteUpdata = true;
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        number++;
                        if (number >= dragImages.size()) {
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Percentage for the current request, computed in long before the cast; for example, 300
        // KB of 1200 KB gives 25.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }
    @Override
    public void onLoadMoreRequested() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime < 1000 || isLoadingPage)
            return;
        if (pageIndex >= lastPage) {
            newFeedbackAdapter.loadMoreEnd(false);
        } else {
            isLoadingPage = true;
            getFeedbackPage(pageIndex + 1, pageSize);
        }
        lastClickTime = curTime;
    }
}
