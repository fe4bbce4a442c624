/*
 * Lists reported command items with their state, event, reporter, case number, undertaker and
 * location. Opening a row first posts a join request for that command, and a successful request
 * stores the returned data in AESSPUtils. It then starts SitePositionActivity with the item itself
 * as an extra, and the activity launch does not depend on the request's callback.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.SitePositionActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.beans.TheGetJoinBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.HashMap;

public class CommandAdapter extends AbsBaseAdapter<CommandItemBean> {

    /**
     * Status colours: index 0 (yellow) is for reported and in-progress states, and index 1 (green)
     * is for handled.
     */
    int[] colors;

    public CommandAdapter(FragmentActivity activity, int itemLayout) {
        super(activity, itemLayout);
        colors = new int[2];
        colors[0] = ContextCompat.getColor(mActivity, R.color.button_yellow_color);
        colors[1] = ContextCompat.getColor(mActivity, R.color.button_green_color);
    }

    class ViewHolder{
        TextView tv_be_excuted;
        TextView tv_state;
        TextView tv_event;
        TextView tv_reporter;
        TextView tv_case_serveral;
        TextView tv_date;
        TextView tv_undertaker;//承办人
        TextView tv_location;

        void update(final CommandItemBean cib){
            tv_date.setText(cib.sendTime);
            // The line is hidden rather than left blank when there is no executed person, so
            // recycled rows don't keep an old name.
            if (!TextUtils.isEmpty(cib.vexecutepsn)){
                tv_be_excuted.setText("被执行人：" + cib.vexecutepsn);
                tv_be_excuted.setVisibility(View.VISIBLE);
            }else{
                tv_be_excuted.setVisibility(View.GONE);
            }
            tv_event.setText(cib.veventdesc);

            // Only states 0, 1 and 2 are mapped; any other value leaves the status text and colour
            // from the row's previous binding or from the layout.
            switch (cib.nstate){
                case 0:
                    tv_state.setTextColor(colors[0]);
                    tv_state.setText("已上报");
                    break;
                case 1:
                    tv_state.setTextColor(colors[0]);
                    tv_state.setText("处置中");
                    break;
                case 2:
                    tv_state.setTextColor(colors[1]);
                    tv_state.setText("已处置");
                    break;
            }
            // The case number line is shown only when an executed person is present and the case
            // number is not the literal string 'null'.
            if (!TextUtils.isEmpty(cib.vexecutepsn) && !"null".equals(cib.vcaseno)) {
                tv_case_serveral.setText("案号：" + cib.vcaseno );
                tv_case_serveral.setVisibility(View.VISIBLE);
            }else{
                tv_case_serveral.setVisibility(View.GONE);
            }
            tv_undertaker.setText("承办人：" + Utils.TextNull(cib.cbr));
            tv_location.setText(cib.vposition);
            tv_reporter.setText("上报人：" + cib.vjudgename);
        }
    }

    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, SitePositionActivity.class);
        CommandItemBean cib = getItem(position);

        // This is fired before startActivity, so the new screen gets the item even if the request
        // fails.
        httpAcceptInvited(cib.pkEmergency,cib.pkjudge,cib.vjudgename);
        // Passing the bean as an extra requires CommandItemBean to be Serializable or Parcelable.
        intent.putExtra("cib",cib);
        mActivity.startActivity(intent);
    }

    //同意参加指挥
    void httpAcceptInvited(String pkEmergency,String pk_judge,String vjudgename){
        // Sends the command key, the judge key and the judge name. On success res.data is saved
        // under 'pk_emergency_online_judge'; a failure saves nothing, which leaves any earlier
        // value in place.
        HashMap<String,String> param = new HashMap<>();
        param.put("pk_emergency",pkEmergency);
        param.put("pk_judge",pk_judge);
        param.put("vjudgename",vjudgename);
        HttpWorkUtils.getInstance().post(Constants.SITE_JOIN_COMMAND, param, new BeanCallBack<TheGetJoinBean>() {
            @Override
            public void onSuccess(TheGetJoinBean res) {
                AESSPUtils.saveString("pk_emergency_online_judge", res.data);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, TheGetJoinBean.class);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // New rows get a holder that caches all eight text views; recycled rows reuse the tagged
        // holder, and update rebinds every field.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.command_item_layout, null);
            viewHolder.tv_be_excuted = (TextView) convertView.findViewById(R.id.tv_be_excuted);
            viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.tv_event = (TextView) convertView.findViewById(R.id.tv_event);
            viewHolder.tv_reporter = (TextView) convertView.findViewById(R.id.tv_reporter);
            viewHolder.tv_case_serveral = (TextView) convertView.findViewById(R.id.tv_case_serveral);
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.tv_undertaker = (TextView) convertView.findViewById(R.id.tv_undertaker);
            viewHolder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.update(getItem(position));
        return convertView;
    }
}
