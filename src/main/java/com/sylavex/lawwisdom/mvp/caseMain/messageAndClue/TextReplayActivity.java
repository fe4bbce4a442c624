/*
 * Lets the user write a text reply to a party message and send it to the server, with an optional
 * popup of stock phrases to insert. onCreate reads the PartiesMessage from the intent. The send
 * button passes the trimmed input to reply, which posts it and, on a non-error response, returns
 * RESULT_OK and finishes. The common-text button calls getCommonText, which loads phrases into
 * rows and then opens the popup through shoyCommonText. Each request shows the loading dialog
 * first, and both callbacks dismiss it.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TextReplayActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_common_text)
    TextView tvCommonText;
    @BindView(R.id.btn_add_dire)
    TextView btnAddDire;
    /**
     * Holds the ButterKnife binding from onCreate so onDestroy can release the view references and
     * click listeners.
     */
    private Unbinder unbinder;
    /**
     * Stays null when the intent has no "PartiesMessage" extra; onViewClicked then skips sending.
     */
    private PartiesMessage message;
    private Context mContext;
    private PopupWindow popupWindow;
    private RecyclerView rvMobileExcution;
    /**
     * The adapter reads this list by reference when the popup is built, so it shows whatever the
     * last successful fetch stored here.
     */
    private ArrayList<IncidentType> rows = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_text_relay_layout);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext=this;

        if (getIntent().hasExtra("PartiesMessage")){
            message=(PartiesMessage) getIntent().getSerializableExtra("PartiesMessage");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    /**
     * Copies the original message's fields into form parameters; sourceid carries its pkmessage so
     * the server can link the reply to it, while origin, message_type and isManager are fixed
     * values. When the response has iserror set, only the dialog is dismissed and the screen stays
     * open with the text intact.
     */
    private void reply(PartiesMessage message,String content) {
        showDialog();
        Map<String,String> params=new HashMap<>();
        params.put("vcaseNo",message.vcaseno);
        params.put("ajbs",message.ajbs);
        params.put("origin","2");
        params.put("message_type","2");
        params.put("party",message.party);
        params.put("party_code",message.partycode);
        params.put("party_law_status",message.partylawstatus);
        params.put("judge_name",message.judgename);
        params.put("sourceid",message.pkmessage);
        params.put("message_details",content);
        params.put("pk_judge",message.pkjudge);
        params.put("isManager","0");
        // The court id comes from the logged-in user's info held by ContextApplicationLike, so a
        // user with a court must be present before sending.
        params.put("fydm", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId());
        HttpWorkUtils.getInstance().post(Constants.REPLY_PARTIES_MESSAGES, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                disDialog();
                if(!bean.iserror) {
                    CustomToast.showToast(bean.message);
                    setResult(RESULT_OK);
                    finish();
                }
            }
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, GetBaseBean.class);
    }

    /**
     * Both clickable views route here, and the switch on the view id picks the action.
     */
    @OnClick({R.id.btn_add_dire, R.id.tv_common_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_dire:
                // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and
                // only the toast is shown, with no request.
                String messageText=etContent.getText().toString().trim();
                if (TextUtils.isEmpty(messageText)){
                    CustomToast.showToast("请输入留言内容");
                    return;
                }

                if (message!=null){
                    reply(message,messageText);
                }
                break;
            case R.id.tv_common_text:
                getCommonText();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new popup on every call and overwrites the field. Being focusable and
     * outside-touchable lets a tap outside close it. The window is dimmed to 0.4 while it shows,
     * and the dismiss listener restores 1, whether the popup closes on an item tap or an outside
     * touch.
     */
    private void shoyCommonText() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_common_text, null);
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_background));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        rvMobileExcution = (RecyclerView) popView.findViewById(R.id.rv_mobile_excution);
        rvMobileExcution.setLayoutManager(new LinearLayoutManager(mContext));
        // Must run after rvMobileExcution is assigned, because initAdapter sets the adapter on it.
        initAdapter();
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(TextReplayActivity.this, 1f);
            }
        });

    }
    private void initAdapter() {
        CommonTextAdapter courseAdapter = new CommonTextAdapter(R.layout.item_text, rows);
        rvMobileExcution.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Appends rather than replaces: with "abc" typed and label "xyz", the field
                // becomes "abcxyz", and the cursor moves to the new end at length 6.
                etContent.setText(etContent.getText().toString() + rows.get(position).label);
                etContent.setSelection(etContent.getText().length());
                if (popupWindow!=null && popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });
    }
    /**
     * Asks for the phrase list of type "dsrly_fgmrly". A null or empty data list leaves rows
     * unchanged and opens no popup.
     */
    private void getCommonText() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("vtype", "dsrly_fgmrly");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {
                disDialog();
                if (bean.data != null && bean.data.size() > 0) {
                    // rows is then pointed at the response list, so the next popup reads the new
                    // data.
                    rows.clear();
                    rows = bean.data;
                    shoyCommonText();

                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, TheGetIncidentType.class);
    }
}
