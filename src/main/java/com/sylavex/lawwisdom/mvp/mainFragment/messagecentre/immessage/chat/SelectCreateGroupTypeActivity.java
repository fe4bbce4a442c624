/*
 * Screen that collects a name for a new group or, when started with a "team" extra, for a team,
 * then asks TeamCreateHelper to create an advanced team from the members in
 * ContextApplicationLike.selectedUser. The create button stays disabled while the name field is
 * empty, kept in step by the TextWatcher callbacks. When a TeamInfoEvent arrives on the main
 * thread, team mode sends the selected members and the URL-encoded name to the
 * ExecuteConstants.ADD_TEAM endpoint, and a reply with code 0 posts a TeamEvent. In either mode
 * the screen then finishes. The activity is registered with EventBus from onCreate until onDestroy
 * and meanwhile exposes itself through the static instance field.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.nim.session.TeamCreateHelper;
import com.sylavex.lawwisdom.execute.workbench.bean.TeamEvent;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.bean.TeamInfoEvent;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCreateGroupTypeActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.top_view)
    TopViewLayout topView;
    private EditText mEt_groupName;
    private LinearLayout mLl_groupType;
    private ImageView mIv_groupAvatar;
    private TextView mTv_groupSelect;
    private Button mBtn_createGroup;
    /**
     * Set to the running screen in onCreate and cleared in onDestroy only while it still points at
     * this object, so a newer screen's reference is not wiped.
     */
    public static SelectCreateGroupTypeActivity instance;
    private TextView tvInGroupDesc;
    private String groupDesc;
    private File avatarFile;
    private Dialog mLoadingDialog;
    /**
     * Value of the "team" intent extra; when non-empty the screen is in team mode, which changes
     * the labels, the last flag given to createAdvancedTeam and what createGroup does.
     */
    private String team;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_create_group_type);
        // Binding must come before initView, which calls topView.setFinishActivity on the bound
        // view.
        ButterKnife.bind(this);
        instance = this;
        // The guard avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run first, because initData attaches listeners to the views it looks up.
        initView();
        initData();
    }

    private void initData() {
        mEt_groupName.addTextChangedListener(this);
        mLl_groupType.setOnClickListener(v -> {
            showDialog();
        });
        mBtn_createGroup.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mEt_groupName.getText().toString())) {
                CustomToast.showToastMultipleClicks("请输入群名称");
            } else {
                PLog.d("创建群聊成员" + ContextApplicationLike.selectedUser.toString());
                // The last argument is true only in team mode.
                TeamCreateHelper.createAdvancedTeam(SelectCreateGroupTypeActivity.this, ContextApplicationLike.selectedUser, mEt_groupName.getText().toString(),!TextUtils.isEmpty(team));
            }
        });
    }


    /**
     * Runs on the main thread for each TeamInfoEvent. In team mode it joins selectedUser into a
     * comma-separated list with every "test_" substring removed, so [test_a, b] becomes "a,b", and
     * sends it with the event's team id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createGroup(TeamInfoEvent event) {
        if (!TextUtils.isEmpty(team)) {
            PLog.d("创建团队添加人员" + ContextApplicationLike.selectedUser.toString());
            StringBuilder builder = new StringBuilder();
            // With a null or empty list the builder stays empty and an empty invites value is
            // still sent.
            if (ContextApplicationLike.selectedUser != null && ContextApplicationLike.selectedUser.size() > 0) {
                int size = ContextApplicationLike.selectedUser.size();
                for (int i = 0; i < size; i++) {
                    String node = ContextApplicationLike.selectedUser.get(i);
                    if (node.contains("test_")) {
                        node = node.replace("test_","");
                    }
                    builder.append(node);
                    // Commas go only between entries, so there is no trailing separator.
                    if (i != size - 1) {
                        builder.append(",");
                    }
                }
            }

            addTeamPeople("" + event.getTeamId(), builder.toString());
        }

        // Called in both modes right after the request is started, not after its reply.
        finish();
    }

    private void initView() {
        // Read before the views are set up because its value decides the labels changed at the end
        // of this method.
        if (getIntent().hasExtra("team")){
            team = getIntent().getStringExtra("team");
        }
        mIv_groupAvatar = (ImageView) findViewById(R.id.iv_groupAvatar);
        mEt_groupName = (EditText) findViewById(R.id.et_groupName);
        mLl_groupType = (LinearLayout) findViewById(R.id.ll_groupType);
        mTv_groupSelect = (TextView) findViewById(R.id.tv_groupSelect);
        tvInGroupDesc = (TextView) findViewById(R.id.tvInGroupDesc);
        TextView tvName = findViewById(R.id.tv_team_name);
        mBtn_createGroup = (Button) findViewById(R.id.btn_createGroup);
        topView.setFinishActivity(this);

        // Starts disabled since the name field begins empty; onTextChanged enables it once text is
        // typed.
        mBtn_createGroup.setClickable(false);
        mBtn_createGroup.setEnabled(false);
        if (!TextUtils.isEmpty(team)){
            topView.setTitle("创建团队");
            tvName.setText("团队名称");
            mEt_groupName.setHint("请输入团队名称");
        }
    }

    @Override
    public void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.jmui_default_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_set_sex, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Button mMan = (Button) view.findViewById(R.id.man_rl);
        mMan.setText("私有群");
        Button mWoman = (Button) view.findViewById(R.id.woman_rl);
        mWoman.setText("公开群");
        Button mSecrecy = (Button) view.findViewById(R.id.rl_secrecy);
        mSecrecy.setText("取消");
        // choose the group type: private, public or cancel
        View.OnClickListener listener = view1 -> {
            switch (view1.getId()) {
                case R.id.man_rl:
                    mTv_groupSelect.setText("私有群");
                    tvInGroupDesc.setText("只能通过群成员邀请入群，无需审核");
                    dialog.dismiss();
                    break;
                case R.id.rl_secrecy:
                    // Cancel closes the dialog without changing the current labels.
                    dialog.dismiss();
                    break;
                case R.id.woman_rl:
                    mTv_groupSelect.setText("公开群");
                    tvInGroupDesc.setText("用户可主动申请入群，需群主审核");
                    dialog.dismiss();
                    break;
            }
        };
        mMan.setOnClickListener(listener);
        mWoman.setOnClickListener(listener);
        mSecrecy.setOnClickListener(listener);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Enabled and clickable are always switched together, so the button's look and behaviour
        // match the field.
        if (TextUtils.isEmpty(mEt_groupName.getText().toString())) {
            mBtn_createGroup.setEnabled(false);
            mBtn_createGroup.setClickable(false);
        } else {
            mBtn_createGroup.setClickable(true);
            mBtn_createGroup.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    /**
     * Sends a GET with teamId, invites and teamName as query parameters, reading the name from the
     * field at call time. Only a reply with code 0 posts a TeamEvent; other codes are ignored, and
     * failures go to handleError.
     */
    public void addTeamPeople(String teamId, String invites) {
        final String teamName = mEt_groupName.getText().toString();
        // the name is user input, so encode it before putting it into the query
        String encodedName;
        try {
            encodedName = URLEncoder.encode(teamName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback to the raw
            // name is not expected to run.
            encodedName = teamName;
        }
        // For example teamId 12, invites "a,b" and name "My Team" give
        // "?teamId=12&invites=a,b&teamName=My+Team", since URLEncoder turns a space into a plus
        // sign.
        String url = ExecuteConstants.ADD_TEAM+"?teamId=" + teamId + "&invites=" + invites+"&teamName="+encodedName;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean executeBaseBean) {
                if (executeBaseBean.getCode() == 0) {
                    EventBus.getDefault().post(new TeamEvent());
                }
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from holding this screen and delivering events to it after
        // it is destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (instance == this) {
            instance = null;
        }
    }
}
