/*
 * Shows a list of notice templates loaded from the server and, for the row the user picks, opens a
 * follow-up screen carrying the case extras this screen was started with. onCreate reads the ah,
 * ajbs, lb and lbmc extras, builds the adapter over the shared list, and then requests the data;
 * the success callback refills that same list. Tapping a row opens a centered popup whose two
 * buttons start different activities for that row. A RESULT_OK for request code 162 closes this
 * screen and returns RESULT_OK to its own caller.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.PropertyregistrationSelectActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.AssistSHAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.WsztBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class NoticeAssistCheckActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.rv_assist)
    RecyclerView rv_assist;

    /**
     * Filled only by initdata's success callback; both popup buttons index it by the tapped row's
     * position.
     */
    ArrayList<WsztBean.DataBean> list = new ArrayList<>();

    private AssistSHAdapter measureSHAdapter;

    private String ah;
    private String ajbs;
    private String lb;
    private String lbmc;

    /**
     * Only RESULT_ASSIST_CODE is checked in onActivityResult, so results for RESULT_CAICAN_CODE
     * change nothing here.
     */
    private final static int RESULT_ASSIST_CODE = 162;
    private final static int RESULT_CAICAN_CODE = 163;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticeassistcheck);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        Intent intent = this.getIntent();
        // Each extra is read only when present; a missing one leaves its field null, and that null
        // is passed into the later Intents.
        if (intent.hasExtra("ah")) {
            ah = this.getIntent().getStringExtra("ah");
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }

        if (intent.hasExtra("lbmc")) {
            lbmc = this.getIntent().getStringExtra("lbmc");
        }
        if (intent.hasExtra("lb")) {
            lb = this.getIntent().getStringExtra("lb");
        }


        // The adapter must exist before initdata runs, because the success callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        initdata();
    }

    private void initAdapter() {
        measureSHAdapter = new AssistSHAdapter(R.layout.item_assist_check_sh, list);
        rv_assist.setLayoutManager(new LinearLayoutManager(this));
        rv_assist.setAdapter(measureSHAdapter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.e_item_assist_check_header, null);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText("公告模板");
        measureSHAdapter.addHeaderView(inflate);
        // Each row tap opens the popup for that row's position.
        measureSHAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                showpopupwindow(position);
            }
        });
    }

    /**
     * Builds the popup for one row: tv_tiaoguo opens PropertyregistrationSelectActivity and
     * tv_save opens PropertyListShActivity. Both handlers read list at the same position, so that
     * row must still be in the list when a button is pressed.
     */
    private void showpopupwindow(final int position) {
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_assistcheck, null);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句。
        popupWindow.setOutsideTouchable(true);// 点击窗口外消失
        popupWindow.setFocusable(true);// 激活PopUpWindows

        TextView tv_qingling = contentView.findViewById(R.id.tv_save);
        TextView tv_tiaoguo = contentView.findViewById(R.id.tv_tiaoguo);
        tv_tiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,
                        PropertyregistrationSelectActivity.class);
                // Here separate is chosen by matching the row's value text, not its position; a
                // value matching neither string sends the Intent without a separate extra.
                if ("查封公告".equals(list.get(position).getValue())) {
                    intent.putExtra("separate", "3");//查封公告
                } else if ("强制迁出/退出公告".equals(list.get(position).getValue())) {
                    intent.putExtra("separate", "5");//强制迁出/退出公告
                }
                intent.putExtra("wenshuanhao", ah);
                intent.putExtra("wenshuajbs", ajbs);
                intent.putExtra("lb", lb);
                intent.putExtra("lbmc", lbmc);
                // wslb is sent as a String on this path, so a sort of 3 arrives as "3"; the
                // tv_save path puts getSort() without converting it.
                intent.putExtra("wslb", list.get(position).getSort() + "");
                intent.putExtra("wslbmc", list.get(position).getValue());
                // The result arrives under 163, which onActivityResult does not act on, so this
                // screen stays open afterwards.
                startActivityForResult(intent, RESULT_CAICAN_CODE);
                popupWindow.dismiss();
            }
        });
        tv_qingling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler routes by position instead of value text: 0 sends httpqindantype
                // "3" and 1 sends "5". Any other position starts nothing and only dismisses the
                // popup.
                switch (position) {
                    case 0://查封公告
                        Intent intent1 = new Intent(mContext, PropertyListShActivity.class);
                        intent1.putExtra("ajbs", ajbs);
                        intent1.putExtra("ah", ah);
                        intent1.putExtra("lbmc", lbmc);
                        intent1.putExtra("lb", lb);
                        intent1.putExtra("wslb", list.get(position).getSort());
                        intent1.putExtra("wslbmc", list.get(position).getValue());
                        intent1.putExtra("chafengonggao", "chafengonggao");
                        intent1.putExtra("httpqindantype", "3");
                        startActivityForResult(intent1, RESULT_ASSIST_CODE);
                        Utils.um(mContext, "公告-查封公告");
                        break;
                    case 1://强制迁出/退出公告
                        Intent intent2 = new Intent(mContext, PropertyListShActivity.class);
                        intent2.putExtra("ajbs", ajbs);
                        intent2.putExtra("ah", ah);
                        intent2.putExtra("lbmc", lbmc);
                        intent2.putExtra("lb", lb);
                        intent2.putExtra("wslb", list.get(position).getSort());
                        intent2.putExtra("wslbmc", list.get(position).getValue());
                        intent2.putExtra("tuichugonggao", "tuichugonggao");
                        intent2.putExtra("httpqindantype", "5");
                        startActivityForResult(intent2, RESULT_ASSIST_CODE);
                        Utils.um(mContext, "公告-强制迁出/退出公告");
                        break;
                }
                // Dismissing runs the OnDismissListener set below, which restores the background
                // alpha to 1.
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(this.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);// 设置layout在PopupWindow中显示的位置
        // The screen behind the popup is dimmed to 0.4 while it is open; every way of dismissing
        // it, including a tap outside or the back key, goes through the listener that undoes this.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NoticeAssistCheckActivity.this, 1f);
            }
        });

        if (!SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.showSoftKeyboard(this);
        }
    }


    /**
     * Sends a GET to SYS_TYPE + "/sys_writ_notice". The progress dialog shown first is closed on
     * both success and failure.
     */
    private void initdata() {
        showDialog();
        String url = ExecuteConstants.SYS_TYPE + "/sys_writ_notice";
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<WsztBean>() {
            @Override
            public void onSuccess(WsztBean weshuBeans) {
                disDialog();
                // The list is cleared and refilled in place rather than replaced, so the adapter
                // keeps working on the same list object.
                list.clear();
                list.addAll(weshuBeans.getData());
                measureSHAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Error e) {
                // On failure the list keeps its earlier contents, which is empty on first load.
                handleError(e);
                disDialog();
            }
        }, WsztBean.class);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from PropertyListShActivity (request 162) closes this screen. A
        // cancel, or a return to request 163, leaves it open.
        if (resultCode == RESULT_OK && requestCode == RESULT_ASSIST_CODE) {
            //返回时关闭
            setResult(RESULT_OK);
            finish();
        }
    }

}
