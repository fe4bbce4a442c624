/*
 * Binds one clue per list row for the clue screen. getView builds or recycles the row and caches
 * its views in a ViewHolder, and ViewHolder.update fills the texts, an image strip and the "查看"
 * button. The button opens SaveCluesActivity for a result, passing the row's bean and the type
 * map, so the hosting activity can reload when the result is RESULT_OK. The map is the hosting
 * activity's own instance, received through the constructor.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.adapters.HorizontalClueContentListViewChainAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.PerformCluesBean;
import com.sylavex.lawwisdom.view.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 线索列表 */
public class OtherPerformCluesAdapter  extends AbsBaseAdapter<PerformCluesBean> {

    /**
     * Shared with the activity's mCluseMap. It is written into the detail intent at tap time, so
     * the detail screen receives the map's contents as they are at that moment.
     */
    HashMap<String ,String > cluesStatusMap;
    int casePosition;
    private BaseActivity context;

    public OtherPerformCluesAdapter(OtherPerformCluesActivity context, int totalNumber,HashMap<String ,String > map) {
        super(context, totalNumber);
        this.context = context;
        cluesStatusMap = map;
    }

    public class ViewHolder {
        TextView performcluejbs;//线索案号
        TextView performcluestyle;//线索状态
        TextView performclueapplicanttag;//申请人
        TextView performcluetime;//提交时间
        TextView performcluecontent;//线索内容
        HorizontalListView listView;//线索图片
        TextView performclues_reback;//查看


        /**
         * position is captured by the click listener, so the bean is looked up with getItem when
         * the button is tapped, not when the row is bound.
         */
        void update(PerformCluesBean performClues, int position) {

            performcluejbs.setText(performClues.vcaseno);
            performcluestyle.setText("状态:" + performClues.cluestatename);
            // The applicant line is hidden when the name is empty, so a recycled row never keeps a
            // previous clue's name.
            if (!TextUtils.isEmpty(performClues.ccreatorname)) {
                performclueapplicanttag.setText("申请人:" + performClues.ccreatorname);
                performclueapplicanttag.setVisibility(View.VISIBLE);
            } else {
                performclueapplicanttag.setVisibility(View.GONE);
            }
            performcluetime.setText("提交时间:" + performClues.ccreatetime);
            if (!TextUtils.isEmpty(performClues.clueDetails)) {
                performcluecontent.setText("线索内容:" + performClues.clueDetails);
            } else {
                performcluecontent.setText("线索内容: 无");
            }

            // Only entries with a non-empty vpath count as images. For example, three bodies with
            // one blank vpath give two paths, while the chain adapter still receives the full list
            // of three bodies.
            List<String> listImage = new ArrayList<>();
            if (performClues.exClueBodyList != null && performClues.exClueBodyList.size() > 0) {
                for (int i = 0; i < performClues.exClueBodyList.size(); i++) {
                    if (!TextUtils.isEmpty(performClues.exClueBodyList.get(i).vpath))
                        listImage.add(performClues.exClueBodyList.get(i).vpath);

                }
                if (listImage.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    // mAdapter is a single field shared by all rows and replaced on each bind;
                    // each row's strip keeps the adapter that was set on it.
                    mAdapter = new HorizontalClueContentListViewChainAdapter(context, performClues.exClueBodyList, listImage);
                    mAdapter.isloact = false;//线索 显示网图
                    listView.setAdapter(mAdapter);
                } else {
                    // Both GONE branches are needed because convertView may be a recycled row that
                    // showed images.
                    listView.setVisibility(View.GONE);
                }
            } else {
                listView.setVisibility(View.GONE);
            }

            performclues_reback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 1 returns to the hosting activity's onActivityResult, which
                    // reloads the types on RESULT_OK.
                    Intent intent = new Intent(mActivity, SaveCluesActivity.class);//跳转到线索详情界面
                    PerformCluesBean data = getItem(position);
                    intent.putExtra("clues", data);
                    intent.putExtra("map",cluesStatusMap);
                    intent.putExtra("clues", data);
                    intent.putExtra("map",cluesStatusMap);
                    intent.putExtra("position",position);
                    // Gives the intent's extras the bean's class loader so the bean extra can be
                    // read back as its own class.
                    intent.setExtrasClassLoader(data.getClass().getClassLoader());
                    mActivity.startActivityForResult(intent,1);
                }
            });
        }
    }

    @Override
    public void open(int positon) {
        PerformCluesBean data = getItem(positon);


    }


    private HorizontalClueContentListViewChainAdapter mAdapter;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A row is inflated only when none is recycled. Its holder is stored as the view's tag and
        // reused from there, so findViewById runs once per row view.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.other_perform_clues_item, null);
            vh.performcluejbs = (TextView) convertView.findViewById(R.id.tv_performcluejbs);
            vh.performcluestyle = (TextView) convertView.findViewById(R.id.tv_performcluestyle);
            vh.performclueapplicanttag = (TextView) convertView.findViewById(R.id.tv_performclueapplicanttag);
            vh.performcluetime = (TextView) convertView.findViewById(R.id.tv_performcluetime);
            vh.performcluecontent = (TextView) convertView.findViewById(R.id.tv_performcluecontent);
            vh.listView = (HorizontalListView) convertView.findViewById(R.id.hv_performcluesimg_list);
            vh.performclues_reback = (TextView) convertView.findViewById(R.id.tv_performclues_reback);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.update(getItem(position), position);
        return convertView;
    }
}
