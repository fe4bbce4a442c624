/*
 * Lets the user send a case back to a chosen court with an explanation. initView reads the case
 * id, supervise id, version and a list of candidate courts from the launching intent. build then
 * preselects the first court and prepares a centered picker dialog over the same list. The submit
 * button requires a court code and some text before sureFankui posts them, with the court's
 * displayed name, to the return endpoint. On success it shows a toast, opens MainAc and closes
 * itself; on failure it shows the error message in a dialog.
 */
package net.melvono.yq.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.orhanobut.dialogplus.DialogPlus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.adapter.DlgAdapter2;
import net.melvono.yq.bean.FilterTypeBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.DubanApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.Dialog;
import net.melvono.yq.utils.ToastUtil;

public class DBReturnActivity extends BaseActivity {

    private AppCompatEditText editText;
    private TextView     sureFankui;
    private TextView     tvReturn;
    private DlgAdapter2  radarAdapter;
    private DialogPlus   dialog;
    /**
     * Replaced in initView by the list passed in the "datas" extra. build and the dialog's click
     * handler index into it by position, so the adapter and this field must refer to the same
     * list.
     */
    private List<FilterTypeBean> gradeDatas = new ArrayList<>();
    private String               superviseId ="";
    private String               mId;
    private int version;
    /**
     * Court code to submit. Empty means no court is chosen and blocks submission. It is kept in
     * step with the tvReturn label, whose text is sent as the court name.
     */
    private String code="";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_db_return;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        superviseId = getIntent().getStringExtra("superviseId");
        // The extra must hold a List of FilterTypeBean. The cast is unchecked, so a list of
        // another type fails only when an element is read.
        gradeDatas = (List<FilterTypeBean>) getIntent().getExtras().get("datas");
        // Defaults to 0 when the caller passes no version.
        version = getIntent().getIntExtra("version",0);

        editText = findViewById(R.id.et_fankui);
        TextView tvTitle = findViewById(R.id.title);
        sureFankui = findViewById(R.id.sureFankui);
        tvReturn =  findViewById(R.id.return_back);

        sureFankui.setOnClickListener((view)-> {
             if("".equals(code)){
                 ToastUtil.showLong(DBReturnActivity.this,"请选择退回法院");
                 return;
             }
            if(editText.getText().toString().length() == 0) {
                ToastUtil.showLong(DBReturnActivity.this, "请输入退回信息");
                return;

            }
            sureFankui();
        });

        // dialog is created by build at the end of initView, so the null check only covers taps
        // before that point.
        tvReturn.setOnClickListener((view)-> {
            if(dialog != null)
                dialog.show();
        });

        build();
    }

    public void back(View view) {
        finish();
    }

    public void back2(View view) {
        finish();
    }

    private void build() {
        // Preselects the first court, so the passed list must contain at least one entry; get(0)
        // throws on an empty list.
        tvReturn.setText(gradeDatas.get(0).getValue());
        code=gradeDatas.get(0).getCode();
        radarAdapter = new DlgAdapter2(gradeDatas,this);
        dialog = DialogPlus.newDialog(this)
                .setAdapter(radarAdapter)
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener((dialog, item, view, position) -> {
                        dialog.dismiss();
                        code=gradeDatas.get(position).getCode();
                        tvReturn.setText(gradeDatas.get(position).getValue());
                })
                .create();
    }

    /**
     * Repeats the text check, so a direct call that bypasses the click listener still refuses
     * empty input.
     */
    public void sureFankui() {
        String content = editText.getText().toString();
        if(content.length() > 0) {
            fankui(content);   //调用反馈接口
        } else {
            Toast.makeText(this,"信息不能为空",Toast.LENGTH_LONG).show();
        }
    }

    private void fankui(String content) {

        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("operationExplain",content);
        params.put("yqId",mId);
        params.put("sendCourtId",code);
        // The court name comes from the label rather than from gradeDatas, so it is whatever build
        // or the picker last wrote there.
        params.put("sendCourtName",tvReturn.getText().toString());
        params.put("superviseId",superviseId);
        params.put("version",version);

        NetWorkManager.getRetrofit().create(DubanApi.class)
                .dBreturnBack(mBean.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The returned string is ignored; only the fact that the request succeeded
                    // matters here.
                    @Override
                    public void onNext(String s) {
                        loadingDialog.close();
                        goMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        Dialog.showNoPermissionDialog(e.getMessage(),mContext);
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }

    /**
     * Starts MainAc and then finishes, so pressing back after a successful return does not reopen
     * this form.
     */
    private void goMain() {
        ToastUtil.showLong(this,"操作成功");
        startActivity(new Intent(this,MainAc.class));
        finish();
    }
}
