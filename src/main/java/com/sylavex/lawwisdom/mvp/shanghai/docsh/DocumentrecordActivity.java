/*
 * Search-filter screen for a document list, opened for the case id passed as the "ajbs" extra. On
 * start it fetches three option lists (bzxr, zxcs, wszt) for that id and shows each in a
 * three-column grid. Each user action ends the screen at once with RESULT_OK and one kind of
 * filter in the result Intent: a chosen grid item, search text, a quick time range, a picked date,
 * or a value relayed from one of three child selection screens. onCreate must run initAdapter
 * before getSearch, because the fetch callback notifies the adapters it creates.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocSearchAdapter1;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocSearchAdapter2;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocSearchAdapter3;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocSearchBean;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DocumentrecordActivity extends BaseActivity {


   @BindView(R.id.topview)
    TopViewLayout topview;
   @BindView(R.id.et_search)
    EditText etSearch;
   @BindView(R.id.ll_zxcs)
    LinearLayout llZxcs;
   @BindView(R.id.ll_ws_state)
    LinearLayout llWsState;
   @BindView(R.id.ll_bzxr)
    LinearLayout llBzxr;
   @BindView(R.id.rv_search1)
    RecyclerView rvSearch1;
   @BindView(R.id.rv_search2)
    RecyclerView rvSearch2;
   @BindView(R.id.rv_search3)
    RecyclerView rvSearch3;
   @BindView(R.id.tv_today)
    TextView tvToday;
   @BindView(R.id.tv_with_in_three_days)
    TextView tvWithInThreeDays;
   @BindView(R.id.tv_withinaweek)
    TextView tvWithinaweek;
   @BindView(R.id.iv_date)
    ImageView ivDate;
   @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Each adapter wraps one of the lists below; the lists are refilled in place so the adapters
     * keep seeing the same objects.
     */
    private DocSearchAdapter1 docSearchAdapter1;
    private DocSearchAdapter2 docSearchAdapter2;
    private DocSearchAdapter3 docSearchAdapter3;

    /**
     * Backing data for the three grids; an item-click position indexes straight into the matching
     * list.
     */
    List<DocSearchBean.DataBean.BzxrBean> userList1 = new ArrayList<>();
    List<DocSearchBean.DataBean.ZxcsBean> userList2 = new ArrayList<>();
    List<DocSearchBean.DataBean.WsztBean> userList3 = new ArrayList<>();

    Context mContext;

    /**
     * These request codes let onActivityResult tell which child screen is answering; each code
     * must differ from the other two.
     */
    private static final int REQUEST_CODE_BZXR = 162;
    private static final int REQUEST_CODE_ZXCS = 10;
    private static final int REQUEST_CODE_WSZT = 138;
    /**
     * Case id from the launching Intent. It is sent in the fetch URL and passed on to each child
     * screen.
     */
    private String ajbs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentrecord);
        ButterKnife.bind(this);
        topview.setFinishActivity(DocumentrecordActivity.this);
        mContext = this;
        // Read before any click handler runs, since the handlers and getSearch use it.
        ajbs = getIntent().getStringExtra("ajbs");
        // The adapters must exist before getSearch's success callback calls notifyDataSetChanged
        // on them.
        initAdapter();

        // throttleFirst passes the first click and drops further clicks for two seconds, so a fast
        // double tap opens only one child screen.
        addDisposable(RxView.clicks(llBzxr).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    Intent intent = new Intent(mContext, DocSearchBzxrActivity.class);
                    intent.putExtra("ajbs", ajbs);
                    startActivityForResult(intent, REQUEST_CODE_BZXR);
                }));
        addDisposable(RxView.clicks(llZxcs).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    Intent intent = new Intent(mContext, DocSearchZxcsActivity.class);
                    intent.putExtra("ajbs", ajbs);
                    startActivityForResult(intent, REQUEST_CODE_ZXCS);
                }));
        addDisposable(RxView.clicks(llWsState).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    Intent intent = new Intent(mContext, DocSearchWSZTActivity.class);
                    intent.putExtra("ajbs", ajbs);
                    startActivityForResult(intent, REQUEST_CODE_WSZT);
                }));
        addDisposable(RxView.clicks(ivDate).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    selectStartTime();
                }));
        // The three quick ranges return codes "1" to "3" with a display label; the picked-date
        // path in selectStartTime uses "4", so the caller can tell all four apart by timeCode.
        addDisposable(RxView.clicks(tvToday).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    Intent intent = new Intent();
                    intent.putExtra("timeCode", "1");
                    intent.putExtra("time", "今天");
                    setResult(RESULT_OK, intent);
                    finish();
                }));
        addDisposable(RxView.clicks(tvWithInThreeDays).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    Intent intent = new Intent();
                    intent.putExtra("timeCode", "2");
                    intent.putExtra("time", "三天内");
                    setResult(RESULT_OK, intent);
                    finish();
                }));
        addDisposable(RxView.clicks(tvWithinaweek).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    Intent intent = new Intent();
                    intent.putExtra("timeCode", "3");
                    intent.putExtra("time", "一周内");
                    setResult(RESULT_OK, intent);
                    finish();
                }));
        // Only clears the text field; nothing is sent back to the caller.
        addDisposable(RxView.clicks(ivDelete).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    etSearch.setText("");
                }));
        // Only the keyboard's search action returns a result; the trimmed text may be empty and is
        // still returned. Returning false leaves the event to the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String str = etSearch.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("searchName", str);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return false;
            }
        });

        // Runs once per creation; the grids stay empty until the request succeeds.
        getSearch();
    }

    private void initAdapter() {
        // Three columns in a vertical staggered layout, so items of different widths wrap into
        // rows of three.
        rvSearch1.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        docSearchAdapter1 = new DocSearchAdapter1(R.layout.e_item_doc_search, userList1);
        rvSearch1.setAdapter(docSearchAdapter1);
        rvSearch2.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        docSearchAdapter2 = new DocSearchAdapter2(R.layout.e_item_doc_search, userList2);
        rvSearch2.setAdapter(docSearchAdapter2);
        rvSearch3.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        docSearchAdapter3 = new DocSearchAdapter3(R.layout.e_item_doc_search, userList3);
        rvSearch3.setAdapter(docSearchAdapter3);

        // Returns only the chosen person's bzxr value; the other two grids also return their key
        // under a "Sort" extra.
        docSearchAdapter1.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("bzxr", userList1.get(position).getBzxr());
            setResult(RESULT_OK, intent);
            finish();
        });
        docSearchAdapter2.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("zxcs", userList2.get(position).getValue());
            intent.putExtra("zxcsSort", userList2.get(position).getKey());
            setResult(RESULT_OK, intent);
            finish();
        });
        docSearchAdapter3.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("wszt", userList3.get(position).getValue());
            intent.putExtra("wsztSort", userList3.get(position).getKey());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /*时间查询*/
    private void selectStartTime() {
        // The keyboard is hidden first so that it does not cover the picker.
        if (SoftKeyboardUtils.isSoftShowing(DocumentrecordActivity.this)) {
            SoftKeyboardUtils.hideSoftKeyboard(DocumentrecordActivity.this);
        }
        TimePickerBuilder timePickerBuilder;
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, 12, 31);
        // The callback returns the chosen day with code "4", formatted as a four-digit year,
        // two-digit month and two-digit day joined by dashes.
        timePickerBuilder = new TimePickerBuilder(DocumentrecordActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Intent intent = new Intent();
                intent.putExtra("timeCode", "4");
                intent.putExtra("time", DateUtil.getTime(date, "yyyy-MM-dd"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }).setDate(selectedDate).setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.build().show();
    }

    /**
     * Child screens return the same extra keys that the grids here use, so the values are copied
     * into a new Intent and passed straight up to this screen's caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves this one open, so the user can choose again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_BZXR:
                    String bzxr = data.getStringExtra("bzxr");
                    Intent intent = new Intent();
                    intent.putExtra("bzxr", bzxr);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case REQUEST_CODE_ZXCS:
                    String zxcs = data.getStringExtra("zxcs");
                    String zxcsSort = data.getStringExtra("zxcsSort");
                    Intent intent2 = new Intent();
                    intent2.putExtra("zxcs", zxcs);
                    intent2.putExtra("zxcsSort", zxcsSort);
                    setResult(RESULT_OK, intent2);
                    finish();
                    break;
                case REQUEST_CODE_WSZT:
                    String wszt = data.getStringExtra("wszt");
                    String wsztSort = data.getStringExtra("wsztSort");
                    Intent intent3 = new Intent();
                    intent3.putExtra("wszt", wszt);
                    intent3.putExtra("wsztSort", wsztSort);
                    setResult(RESULT_OK, intent3);
                    finish();
                    break;
            }
        }
    }

    /**
     * Shows the loading dialog, then requests the three lists with the case id as a query
     * parameter; both callbacks dismiss the dialog.
     */
    protected void getSearch() {
        showDialog();
        String URL = ExecuteConstants.USE_WRIT_TYPE + "?ajbs=" + ajbs;
        HttpExcueWorkUtils.getInstance().get(URL, new BeanCallBack<DocSearchBean>() {

            @Override
            public void onSuccess(DocSearchBean cb) {
                disDialog();
                // Clearing first keeps repeated calls from appending duplicates to the lists.
                userList1.clear();
                userList2.clear();
                userList3.clear();

                userList1.addAll(cb.getData().getBzxr());
                userList2.addAll(cb.getData().getZxcs());
                userList3.addAll(cb.getData().getWszt());

                // Each adapter shares its list by reference, so a notify is enough to redraw the
                // grid.
                docSearchAdapter1.notifyDataSetChanged();
                docSearchAdapter2.notifyDataSetChanged();
                docSearchAdapter3.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // On failure the lists keep their earlier contents.
                handleError(error);
                disDialog();
            }

        }, DocSearchBean.class);
    }

}
