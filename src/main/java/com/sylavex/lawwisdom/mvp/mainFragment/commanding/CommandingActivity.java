/*
 * Shows the list of command sessions fetched by the presenter. When one is tapped, it looks up
 * that session's line details by its key and joins the first line returned. The ListView and
 * adapter share one backing list, and the presenter's success callback appends to it. The data is
 * requested once in init, so it loads once per activity creation.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commanding;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.hsuimodule.bean.Setting;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLine;
import com.sylavex.lawwisdom.utils.CommandLine.GetCommandLineBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 指挥连线
 */
public class CommandingActivity extends MvpActivity<CommandingPersenter> implements CommandingView {
    private TopViewLayout topViewLayout;
    private ListView listView;
    private CommandingAdapter adapter;
    /**
     * Backing list shared with the adapter; click positions index straight into it, so it must
     * stay in step with what the adapter shows.
     */
    private List<CommandItemBean> commandItemBeanList;
    TextView empty_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commanding);
        init();
    }

    void init(){
        topViewLayout = findViewById(R.id.tl_current_line);
        empty_view = findViewById(R.id.empty_view);
        topViewLayout.setFinishActivity(this);
        listView = findViewById(R.id.lv_commanding);

        commandItemBeanList = new ArrayList<>();
        adapter = new CommandingAdapter(this,commandItemBeanList);
        listView.setAdapter(adapter);
        // Fetched here rather than in onResume, so returning to this screen does not refresh the
        // list.
        mvpPresenter.getCommandingData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                enterCommandLine(commandItemBeanList.get(position));
            }
        });


    }

    /**
     * A progress dialog covers the lookup, and both callbacks dismiss it first.
     */
    void enterCommandLine(CommandItemBean cib){
        //通过id获取会议信息
        showDialog();
        CommandLine.commandLineList(cib.getPkCommand(), new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean bean) {
                disDialog();
                // Only the first entry is used; a null bean, null data or an empty list are all
                // treated as the meeting not having been created.
                if(bean != null && bean.data != null && bean.data.size() != 0){
                    Setting setting = new Setting();
                    setting.setMainView(true);
                    setting.setMicMute(false);
                    setting.setVideoMax(false);
                    setting.setCameraType(CameraType.DEFAULT);
                    // The tapped item's case number is passed along as the case label for the
                    // line.
                    CommandLine.getInstance().enterLine(bean.data.get(0),"指挥连线",cib.getVcaseno(),setting);
                }else
                {
                    CustomToast.showToast(CommandingActivity.this,"会议未能创建");
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                com.sylavex.lawwisdom.Base.Error.handleError(CommandingActivity.this,error);
            }
        });

    }


    @Override
    protected CommandingPersenter createPresenter() {
        return new CommandingPersenter(this);
    }

    @Override
    public void getCommandingDataSuccess(GetCommandItemBean bean) {
        // Each level is checked in turn, so a missing wrapper, data object or list all lead to the
        // empty view instead of an exception.
        if(bean == null || bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0){
            empty_view.setText("没有正在进行的连线");
            listView.setEmptyView(empty_view);
            return;
        }
        // Appends rather than replaces, so a second successful load would add the rows again.
        commandItemBeanList.addAll(bean.data.getList());
        adapter.notifyDataSetChanged();
    }
}
