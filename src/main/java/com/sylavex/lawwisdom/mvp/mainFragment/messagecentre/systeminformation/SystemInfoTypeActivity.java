/*
 * Shows the current user's system-message categories in a list and lets the user open a category
 * or pin and unpin it. The list is fetched from the server each time the screen resumes.
 * systemTypeList is the same instance the adapter displays, so each refresh clears and refills it
 * in place, then notifies the adapter. A tap routes on the item's type string to a detail screen.
 * A long press opens a popup whose pin or unpin action sends a request and, on success, reloads
 * the whole list so the new pin state shows. Each request shows a progress dialog and hides it in
 * both the success and failure callbacks.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.ExchangeAreaListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.adapter.SystemInfoTypeAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SystemTypeBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统信息
 */
public class SystemInfoTypeActivity extends BaseActivity {
    /**
     * Filled by the generated binding when ButterKnife.bind runs in onCreate, and set back to null
     * by its unbind.
     */
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.rv_system_type)
    RecyclerView rvSystemType;
    private SystemInfoTypeAdapter systemInfoTypeAdapter;
    /**
     * The adapter is built on this same instance, so refreshes must mutate it; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<SystemTypeBean.DataBean> systemTypeList;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info_type);
        // Must follow setContentView, because the binding looks views up in the window's decor
        // view; until it runs, topView and rvSystemType are null.
        ButterKnife.bind(this);
        mContext = this;
        // Created before the adapter below, which is handed this instance as its data.
        systemTypeList = new ArrayList<>();
        topView.setFinishActivity(this);
        systemInfoTypeAdapter = new SystemInfoTypeAdapter(R.layout.item_system_type, systemTypeList);
        rvSystemType.setLayoutManager(new LinearLayoutManager(this));
        rvSystemType.setAdapter(systemInfoTypeAdapter);
        systemInfoTypeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                showPopWindows(view, position);
                // Returning true reports the long press as consumed.
                return true;
            }
        });
        // Routes on the tapped item's type: "3", "25" and "33" open SystemMeetingActivity and "31"
        // opens ExchangeAreaListActivity, each passing the same string as the "type" extra. For
        // example, type "25" starts SystemMeetingActivity with type=25, and a type not listed
        // matches no case, so nothing opens.
        systemInfoTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (systemTypeList.get(position).getType()) {
                case "3":
                    Intent intent3 = new Intent(mContext, SystemMeetingActivity.class);
                    intent3.putExtra("type", "3");
                    startActivity(intent3);
                    break;
                case "25":
                    Intent intent25 = new Intent(mContext, SystemMeetingActivity.class);
                    intent25.putExtra("type", "25");
                    startActivity(intent25);
                    break;
                case "31"://交流区
                    Intent intent31 = new Intent(mContext, ExchangeAreaListActivity.class);
                    intent31.putExtra("type", "31");
                    startActivity(intent31);
                    break;
                case "33":
                    Intent intent32 = new Intent(mContext, SystemMeetingActivity.class);
                    intent32.putExtra("type", "33");
                    startActivity(intent32);
                    break;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate reloads the categories on every return to this
        // screen, such as coming back from a detail screen.
        getSystemInfoType();
    }

    /**
     * 获取系统消息类型
     */
    public void getSystemInfoType() {
        showDialog();
        // With a user id of 42, the request URL becomes GET_MESSAGE_BY_LIST followed by
        // "?userid=42".
        String userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        String url = ExecuteConstants.GET_MESSAGE_BY_LIST + "?userid=" + userid;
        PLog.d("获取系统消息类型：：" + url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<SystemTypeBean>() {
            @Override
            public void onSuccess(SystemTypeBean bean) {
                disDialog();

                // Clearing first makes a refresh replace the rows instead of appending to them.
                systemTypeList.clear();
                systemTypeList.addAll(bean.getData());
                systemInfoTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, SystemTypeBean.class);
    }

    /**
     * 长按显示弹窗
     */
    private void showPopWindows(View view1, int position) {
        // Read at long-press time and captured by the click listener below, so the action uses
        // this item's type and pin state even if the list is refreshed while the popup is open.
        String messageType = systemTypeList.get(position).getType();
        String isStick = systemTypeList.get(position).getIfStick();
        View contentView = LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.pop_tuijian, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//响应返回键必须的语句
        popupWindow.setFocusable(true); // 获取焦点
        int andriodiWidth = Utils.getAndroidScreenWidth(mContext);
        // The popup is anchored below the pressed row and shifted right by half the screen width,
        // so on a 1080 px wide screen it starts 540 px in, with the vertical offset taken from
        // Constants.TopYPotion.
        popupWindow.showAsDropDown(view1, andriodiWidth / 2, Constants.TopYPotion);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_zhiding = (TextView) contentView.findViewById(R.id.tv_zhiding);
        TextView tv_permanent_zhiding = (TextView) contentView.findViewById(R.id.tv_permanent_zhiding);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //判断是否置顶--0是没置顶，显示置顶，1是置顶了，显示取消置顶
        if ("0".equalsIgnoreCase(isStick)) {
            tv_zhiding.setText("置顶");
        } else if ("1".equalsIgnoreCase(isStick)) {
            tv_zhiding.setText("取消置顶");
        }
        tv_zhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equalsIgnoreCase(isStick)) {
                    zhiDing(messageType);
                } else if ("1".equalsIgnoreCase(isStick)) {
                    cancelZhiDing(messageType);
                }
                // Dismissed whether or not a request was sent.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 置顶网络
     */
    private void zhiDing(String messageType) {
        // On success it hides the dialog before calling getSystemInfoType, which shows its own
        // dialog and reloads the list so the pinned item's new state appears.
        showDialog();
        String url = ExecuteConstants.STICK_MESSAGE + "?messageType=" + messageType;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                CustomToast.showToast("置顶成功");
                getSystemInfoType();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * 取消置顶
     */
    private void cancelZhiDing(String messageType) {
        // Works the same way as zhiDing, with CANCEL_MESSAGE as the endpoint and a different
        // success toast.
        showDialog();
        String url = ExecuteConstants.CANCEL_MESSAGE + "?messageType=" + messageType;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                CustomToast.showToast("取消置顶成功");
                getSystemInfoType();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

}
