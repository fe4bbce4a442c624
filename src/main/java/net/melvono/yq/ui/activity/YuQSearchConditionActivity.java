/*
 * Collects search filters for the opinion list and sends them back to the caller: initView seeds
 * the fields and labels from Intent extras, each label opens a list dialog or a pair of time
 * pickers that update the matching field, and the confirm button posts all fields in a
 * YuQSearchConditionMessage over EventBus before finishing. The status, time and grade lists share
 * one DialogPlus and one adapter, and whichDialog records which list is loaded so the item
 * listener knows what a tapped position means. The opinion-status list has its own dialog and
 * adapter. A custom time range runs through two chained pickers, start first and then end.
 */
package net.melvono.yq.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.adapter.DlgAdapter2;
import net.melvono.yq.bean.DubanListBean;
import net.melvono.yq.bean.FilterTypeBean;
import net.melvono.yq.databinding.LayoutYqSearchConditionBinding;
import net.melvono.yq.message.YuQSearchConditionMessage;
import net.melvono.yq.ui.fragment.YuQSearchFragment;
import net.melvono.yq.ui.viewmodel.FocusViewModel;
import net.melvono.yq.ui.views.LoadingDialog;
import net.melvono.yq.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen whose only output is the EventBus message posted on confirm; nothing is written back
 * through an activity result.
 */
public class YuQSearchConditionActivity extends AppCompatActivity {

    protected FocusViewModel focusViewModel;
    protected LayoutYqSearchConditionBinding layoutYqSearchConditionBinding;
    protected LoadingDialog loadingDialog;
    /**
     * Sent with every confirm; each pick in either dialog resets it to 1.
     */
    private int pageNum = 1;

    private RelativeLayout rl_yqStatus, rl_time, rl_status, rl_grade, rl_et_court, rl_et_province;
    private TextView sure, tv_yqStatus, tv_time, tv_status, tv_grade, tv_clean;
    private EditText et_court, et_province;

    /**
     * Tells the shared dialog's item listener which list is loaded: 0 status, 1 time, 2 grade.
     */
    private int whichDialog;
    private Dialog timeDialog, timeDialog2;
    /**
     * These string fields hold the filter values that are posted on confirm; initView overwrites
     * them with Intent extras, so they can be null when the caller left an extra out.
     */
    private String key = "", eDate = "", sDate = "";
    private String time = "", grade = "", status = "", yqstatus, region = "", court = "";
    private DlgAdapter2 radarAdapter, yqStatusAdapter;
    private YuQSearchFragment yuQSearchFragment;

    private DialogPlus dialog, yqDialog;
    private List<DubanListBean.DataBean.RowsBean> listDatas = new ArrayList<>();//查询结果列表
    private List<FilterTypeBean> statusDatas = new ArrayList<>();
    private List<FilterTypeBean> timeDatas = new ArrayList<>();
    private List<FilterTypeBean> gradeDatas = new ArrayList<>();
    /**
     * Kept empty; it is only the first data set for both adapters, and the real list is set on
     * each click.
     */
    private List<FilterTypeBean> allTypes = new ArrayList<>();
    private List<FilterTypeBean> yqStatus = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutYqSearchConditionBinding = DataBindingUtil.setContentView(this, R.layout.layout_yq_search_condition);
        loadingDialog = new LoadingDialog(this).setLoadingText("正在加载");
        focusViewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(FocusViewModel.class);
        initView();
    }

    protected void initView() {

        // getStringExtra returns null for a missing extra, and the TextUtils.isEmpty checks below
        // treat null the same as an empty string.
        yqstatus = getIntent().getStringExtra("yqstatus");
        eDate = getIntent().getStringExtra("eDate");
        sDate = getIntent().getStringExtra("sDate");
        grade = getIntent().getStringExtra("grade");
        status = getIntent().getStringExtra("status");
        region = getIntent().getStringExtra("region");
        court = getIntent().getStringExtra("court");

        rl_yqStatus = findViewById(R.id.rl_yqStatus);
        rl_time = findViewById(R.id.rl_time);
        rl_status = findViewById(R.id.rl_status);
        rl_grade = findViewById(R.id.rl_grade);
        rl_et_court = findViewById(R.id.rl_et_court);
        rl_et_province = findViewById(R.id.rl_et_province);
        tv_yqStatus = findViewById(R.id.yqStatus);
        tv_time = findViewById(R.id.time);
        tv_status = findViewById(R.id.status);
        tv_grade = findViewById(R.id.grade);
        et_court = findViewById(R.id.et_court);
        et_province = findViewById(R.id.et_province);
        sure = findViewById(R.id.sure);
        tv_clean = findViewById(R.id.tv_clean);

        // Builds the option lists before initDialog and the listeners can use them.
        buildDatas();
        initDialog();
        initListener();
        initTimePicker();
        initTimePicker2();

        // Because of the size guard in buildDatas, this second call adds nothing.
        buildDatas();

        if (!TextUtils.isEmpty(yqstatus)) {
            // yqstatus holds a code such as "03"; Integer.valueOf gives 3, and +1 skips the extra
            // leading row, so get(4) is the row whose code is "03".
            tv_yqStatus.setText(yqStatus.get(Integer.valueOf(yqstatus) + 1).getValue());
        }

        if (!TextUtils.isEmpty(sDate) && !TextUtils.isEmpty(eDate)) {
            // The label shows the range on two lines, start before the separator and end after the
            // line break.
            tv_time.setText(sDate + "至\n" + eDate);
        }
        if (!TextUtils.isEmpty(status)) {
            // statusDatas has a single header row, so code "02" maps to index 2, which is the row
            // with code "02". The grade lookup below uses the same mapping.
            tv_status.setText(statusDatas.get(Integer.valueOf(status)).getValue());
        }
        if (!TextUtils.isEmpty(grade)) {
            tv_grade.setText(gradeDatas.get(Integer.valueOf(grade)).getValue());
        }
        et_court.setText(court);
        et_province.setText(region);

    }

    private void initListener() {

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two text boxes are read only now, so typing alone never changes region or
                // court until confirm.
                region = et_province.getText().toString();
                court = et_court.getText().toString();
                EventBus.getDefault().post(new YuQSearchConditionMessage(yqstatus, eDate, sDate, pageNum, grade, status, region, court));
                finish();
            }
        });

        // Sets every filter to an empty string, not null, and clears the labels; nothing is posted
        // until the confirm button is tapped.
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_yqStatus.setText("");
                tv_time.setText("");
                tv_status.setText("");
                tv_grade.setText("");
                et_court.setText("");
                et_province.setText("");
                yqstatus = "";
                eDate = "";
                sDate = "";
                grade = "";
                status = "";
                region = "";
                court = "";
            }
        });

        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list data is swapped in before show so the shared dialog lists time options,
                // and the listener reads positions against timeDatas.
                whichDialog = 1;
                radarAdapter.setData(timeDatas);
                radarAdapter.notifyDataSetChanged();

                dialog.show();
            }
        });
        tv_yqStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog always shows the same list; the data is set on each click because
                // the adapter starts with the empty allTypes.
                yqStatusAdapter.setData(yqStatus);
                yqStatusAdapter.notifyDataSetChanged();
                yqDialog.show();
            }
        });
        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whichDialog = 0;
                radarAdapter.setData(statusDatas);
                radarAdapter.notifyDataSetChanged();

                dialog.show();
            }
        });
        tv_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whichDialog = 2;
                radarAdapter.setData(gradeDatas);
                radarAdapter.notifyDataSetChanged();

                dialog.show();
            }
        });

    }

    private void buildDatas() {

        // Stops a second call from adding every row again, since all lists are filled together.
        if (statusDatas.size() > 0) {
            return;
        }

        // Row 0 of each list is a header with an empty code, so picking it clears that filter.
        // Both of the first two rows here carry an empty code.
        yqStatus.add(new FilterTypeBean("", "舆情状态"));
        yqStatus.add(new FilterTypeBean("", "全部状态"));
        yqStatus.add(new FilterTypeBean("01", "待查看"));
        yqStatus.add(new FilterTypeBean("02", "待确认"));
        yqStatus.add(new FilterTypeBean("03", "待完成"));
        yqStatus.add(new FilterTypeBean("04", "已完成"));
        yqStatus.add(new FilterTypeBean("05", "已退回"));

        statusDatas.add(new FilterTypeBean("", "督办状态"));
        statusDatas.add(new FilterTypeBean("01", "全部督办"));
        statusDatas.add(new FilterTypeBean("02", "本院发起"));
        statusDatas.add(new FilterTypeBean("03", "本人发起"));

        // Every time row has an empty code; the listener picks the date range by position instead.
        timeDatas.add(new FilterTypeBean("", "时间"));
        timeDatas.add(new FilterTypeBean("", "24小时"));
        timeDatas.add(new FilterTypeBean("", "当天"));
        timeDatas.add(new FilterTypeBean("", "7天"));
        timeDatas.add(new FilterTypeBean("", "自定义"));

        gradeDatas.add(new FilterTypeBean("", "分级"));
        gradeDatas.add(new FilterTypeBean("01", "正面"));
        gradeDatas.add(new FilterTypeBean("02", "中性"));
        gradeDatas.add(new FilterTypeBean("03", "负面(红)"));
        gradeDatas.add(new FilterTypeBean("04", "负面(橙)"));
        gradeDatas.add(new FilterTypeBean("05", "负面(黄)"));
    }

    private void initDialog() {
        radarAdapter = new DlgAdapter2(allTypes, this);
        yqStatusAdapter = new DlgAdapter2(allTypes, this);
        dialog = DialogPlus.newDialog(this)
                .setAdapter(radarAdapter)
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    // Every pick returns paging to the first page, whichever list it came from.
                    dialog.dismiss();
                    pageNum = 1;
                    if (whichDialog == 0) {         //督办状态
                        tv_status.setText(statusDatas.get(position).getValue());
                        status = statusDatas.get(position).getCode();
                    } else if (whichDialog == 1) {  //时间
                        tv_time.setText(timeDatas.get(position).getValue());
                        // Positions 1 to 3 end the range at the last second of today. Position 2
                        // starts at today's midnight, and positions 1 and 3 take their start from
                        // DateUtil.
                        if (position == 1) {
                            eDate = DateUtil.getDate() + " 23:59:59";
                            sDate = DateUtil.getDateAndTimeADayAgo();
                        } else if (position == 2) {
                            eDate = DateUtil.getDate() + " 23:59:59";
                            sDate = DateUtil.getDate() + " 00:00:00";
                        } else if (position == 3) {
                            eDate = DateUtil.getDate() + " 23:59:59";
                            sDate = DateUtil.s7();
                        } else if (position == 4) {
                            // Custom range: the label already reads the option name, and sDate and
                            // eDate stay as they were until the two pickers finish.
                            timeDialog.show();
                        } else {
                            // Header row 0 clears both dates.
                            eDate = "";
                            sDate = "";
                        }
                    } else {                       //分级（危险程度）
                        tv_grade.setText(gradeDatas.get(position).getValue());
                        grade = gradeDatas.get(position).getCode();
                    }
                    time = String.valueOf(DateUtil.getDateLong());
                })
                .create();

        yqDialog = DialogPlus.newDialog(this)
                .setAdapter(yqStatusAdapter)
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    dialog.dismiss();
                    pageNum = 1;
                    {         //舆情状态
                        tv_yqStatus.setText(yqStatus.get(position).getValue());
                        yqstatus = yqStatus.get(position).getCode();
                    }
                })
                .create();
    }

    private void initTimePicker() {
        // First step of the custom range: the chosen date becomes sDate, then the end picker
        // opens. This relies on initTimePicker2 having already set timeDialog2 during initView.
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sDate = DateUtil.formatDate2(date);
                timeDialog2.show();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true}).isDialog(true)
                .build();

        //修改弹出选择器样式
        timeDialog = timePickerView.getDialog();
        if (timeDialog != null) {
            // Makes the picker container full width with no side margins, anchored to the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = timeDialog.getWindow();
            if (dialogWindow != null) {
                // The window slides in with the library's picker animation and sits at the bottom
                // of the screen.
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

    }

    private void initTimePicker2() {
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Second step of the custom range: sets the end date and only now replaces the
                // option label with the full range.
                eDate = DateUtil.formatDate2(date);
                tv_time.setText(sDate + "至\n" + eDate);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true}).isDialog(true)
                .build();

        //修改弹出选择器样式
        timeDialog2 = timePickerView.getDialog();
        // Gets the same full-width bottom layout and slide animation as the start picker.
        if (timeDialog2 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = timeDialog2.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

    }

}
