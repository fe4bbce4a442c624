/*
 * Shows a dialog with the administrator's name, unit, mobile number and fixed phone, taken from
 * the user info bean. newInstance stores the bean as a serializable argument, and onCreateDialog
 * reads it back and fills the views. It also wires three rows: the download row opens the help
 * file list and closes this dialog, and the two phone rows dial the number currently shown.
 */
package net.melvono.yq.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import net.melvono.yq.R;
import net.melvono.yq.bean.UserInfoBean;
import net.melvono.yq.utils.IntentUtil;

/**
 * 管理员信息
 */
public class SupportDialog extends DialogFragment {

    /**
     * Code creates instances through newInstance and the framework restores its arguments on
     * recreation, so the data bean always arrives as a fragment argument.
     */
    public SupportDialog() {

    }

    public static SupportDialog newInstance(UserInfoBean.DataBean dataBean) {
        SupportDialog supportDialog = new SupportDialog();
        Bundle bundle = new Bundle();
        // putSerializable accepts the bean only because DataBean is Serializable; onCreateDialog
        // reads it back under the same key.
        bundle.putSerializable("supportInfo", dataBean);
        supportDialog.setArguments(bundle);
        return supportDialog;
    }

    private TextView tv_name;
    private TextView tv_mobile;
    private TextView tv_org;
    private TextView tv_fix_phone;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A dialog built with the public constructor and not newInstance has no arguments, and
        // getArguments then returns null.
        UserInfoBean.DataBean dataBean = (UserInfoBean.DataBean) getArguments().getSerializable("supportInfo");

        // The layout is inflated with no parent because the AlertDialog attaches it through
        // setView.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.service_surport_view, null);
        tv_mobile = (TextView) view.findViewById(R.id.tv_mobile_phone);
        tv_fix_phone = (TextView) view.findViewById(R.id.tv_fix_phone);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_org = (TextView) view.findViewById(R.id.tv_org);
        RelativeLayout download = (RelativeLayout) view.findViewById(R.id.rl_download);
        tv_mobile.setText(dataBean.getAdminPhone());
        tv_fix_phone.setText(dataBean.getFixedPhone());
        tv_name.setText(dataBean.getAdminName());
        tv_org.setText(dataBean.getUnitName());
        mBuilder.setView(view);

        download.setOnClickListener(view1 ->  {
            DownLoadListFragment downLoadListFragment = new DownLoadListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", "02"); //02 服务商的使用帮助
            downLoadListFragment.setArguments(bundle);
            // The list is added to the same fragment manager before this dialog is dismissed.
            downLoadListFragment.show(getFragmentManager(), "downloadFragment");
            getDialog().dismiss();
        });
        view.findViewById(R.id.rl_fix_phone).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The number is taken from the view's text at click time and trimmed, so it
                // matches what the dialog displays.
                IntentUtil.Call(getActivity(), tv_fix_phone.getText().toString().trim());

            }
        });
        view.findViewById(R.id.rl_tel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentUtil.Call(getActivity(), tv_mobile.getText().toString().trim());
            }
        });
        return mBuilder.create();
    }
}
