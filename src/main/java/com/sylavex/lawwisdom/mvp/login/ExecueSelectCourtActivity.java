/*
 * Lets the user walk a court hierarchy and pick one court, whose id and name are returned to the
 * caller as the activity result. Every level comes from the same self-and-children endpoint. A
 * reply gives the current court as self plus its children, which fill a two-column grid. Grade 0
 * is the top court, where the back row is hidden; grade 3 is a leaf whose siblings are loaded
 * through its parent. The selection lives in shared fields (courtId, courtName, parentId, grade)
 * that item taps, back taps, the location reply and each network reply overwrite, so whichever
 * step ran last decides what is returned. At start a device location lookup asks for the nearest
 * court; unless a court was already chosen, that court becomes the selection, while a pick from
 * the search screen is forwarded as this screen's result.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.CourtExecuteBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchExecueView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExecueSelectCourtActivity extends BaseActivity{
    private static final String TAG = "ExecueSelectCourtActivi";



    /**
     * Request code for the search screen; onActivityResult matches it and passes that screen's
     * result straight back to this activity's caller.
     */
    public static final int search_code = 300;
    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.ll_back_court)
    LinearLayout llBackCourt;
    @BindView(R.id.searchView)
    SearchExecueView searchView;
    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.tv_selected_court)
    TextView tvSelectedCourt;
    /**
     * Shares the same list instance as its data, so each reply clears and refills the list and
     * then hands it back to the adapter.
     */
    private SelectCourtAdapter adapter;
    private List<CourtExecuteBean.DataBean.ChildrenBean> list;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_select_court)
    TextView tvSelectCourt;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    private Context mContext;

    boolean isSetCourt = false;

    /**
     * Set by a back tap or by the first location success; once set, later location callbacks no
     * longer start a nearest-court lookup, so going back before the location arrives keeps the
     * user's level.
     */
    boolean isCleck = false;
    private Unbinder bind;

    /**
     * Current selection; these two values are what the confirm button returns, and every reply
     * that reads a self court overwrites them.
     */
    private String courtId;

    private String courtName;

    /**
     * Id sent by the back row: getParentSetName loads this court as the new selection with its
     * children, which are the siblings of the current level.
     */
    private String parentId = "";
    //当前级别 number
    private int grade = -1;

    /**
     * Only tested for emptiness before the nearest-court lookup starts.
     */
    private String nativeAddtress;

    /**
     * Nearest-court fields are kept apart from the selection, so tapping the location label can
     * restore that court after the user has moved elsewhere.
     */
    private String parentIdLocation = "";
    //当前级别 number
    private int gradeLocation = -1;

    //定位的法院id
    private String courtIdLocation;

    /**
     * courtIdLocation stays null until the nearest-court reply arrives, and the location tap does
     * nothing until then.
     */
    private String courtNameLocation;

    /**
     * True when the caller passed a court name or the user has tapped a court. The nearest-court
     * reply then fills only the location label and leaves the selection alone.
     */
    private boolean isSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_select_court_layout);
         bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        searchView.setSearchTextVisibility(View.GONE);
        mContext = this;
        isCleck = false;
        // Stores an empty string under the "token" key before any request is sent; every request
        // in this class goes through the no-token client.
        SpUtils.putString("token", "");


        // A caller that passes only a name still has isSelect set, so the nearest-court reply will
        // not replace the shown court; without an id, getFirstCourt then overwrites courtName
        // anyway.
        if(getIntent().hasExtra("courtName")){
            courtName = getIntent().getStringExtra("courtName");
            isSelect = true;
            tvSelectedCourt.setText(courtName);
            // A name match hides the back row at once, before any grade is known from the server.
            if("最高人民法院".equals(courtName)){
                llBackCourt.setVisibility(View.GONE);
            }else {
                llBackCourt.setVisibility(View.VISIBLE);
            }
        }
        // With a caller's id the grid opens at that court's level; otherwise the first top-level
        // court is loaded.
        if(getIntent().hasExtra("courtId")){
            courtId = getIntent().getStringExtra("courtId");
            getHasCourt(courtId);
        }else {
            getFirstCourt();
        }
        //点击搜索栏
         searchView.setOnEditClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext,
                        ExecueSelectCourtSearchActivity.class),search_code);
            }
        });

         //回到上一层法院
        addDisposable(RxView.clicks(llBackCourt)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许点击多次
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((o) -> {
                    // Marks a user action so a late location fix won't pull the view back to the
                    // nearest court.
                    isCleck = true;
                    getParentSetName(parentId);
                }));
        addDisposable(RxView.clicks(tvLocation)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒钟内不允许点击多次
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((o) -> {
                    // Ignores the tap while no nearest court has been resolved yet.
                    if(courtIdLocation == null){
                        return;
                    }
                    tvSelectedCourt.setText(courtNameLocation);
                    courtId = courtIdLocation;
                    courtName = courtNameLocation;
                    // A leaf has no children to show, so the grid is filled with its siblings
                    // through the parent id instead.
                    if(gradeLocation == 3){
                        getLastCourt(parentIdLocation);
                    }else {
                        getHasCourt(courtId);
                    }

                }));
        //选择法院完成，将法院id和name返回上一层
        addDisposable(RxView.clicks(tvSelectCourt)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒钟内不允许点击多次
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((o) -> {
                    // Returns whatever courtId and courtName hold right now, which may be null if
                    // nothing has loaded or been chosen.
                    Intent intent = new Intent();
                    intent.putExtra("courtId",courtId);
                    intent.putExtra("courtName",courtName);
                    setResult(RESULT_OK, intent);
                    finish();
                }));

        // The adapter is created after the click handlers, but before getLoacattionNative; the
        // fetches started above finish asynchronously, so their replies find the list in place.
        initAdapter();

        getLoacattionNative();
    }

    /**
     * Builds the two-column grid on the shared list and wires taps on it to the selection fields.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new SelectCourtAdapter(R.layout.e_select_court, list);
        recycle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // A tap always updates the selection and sets isSelect, so a later nearest-court
                 // reply only fills the location label.
                 courtName = list.get(position).getName();
                 courtId = list.get(position).getDeptId()+"";
                 isSelect = true;
                 // For a leaf the old parentId is kept, so the back row still goes up from the
                 // level that is now shown; for other grades getHasCourt overwrites it from the
                 // reply anyway.
                 if(list.get(position).getGrade() != 3){
                     parentId = list.get(position).getParentId()+"";
                 }
                 grade = list.get(position).getGrade();
                 tvSelectedCourt.setText(list.get(position).getName());
                PLog.d(" getGrade =" + list.get(position).getGrade());
                // Leaf courts have no children, so the grid stays as it is and no request is made.
                if(list.get(position).getGrade() == 3){
                    return;
                }
                 getHasCourt(list.get(position).getDeptId() +"");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreate.
        if (bind != null) bind.unbind();
    }

    //获取定位的法院信息
    protected void getLoacattionNative() {

        // Any exception thrown while starting the location lookup is logged and the screen keeps
        // working without the nearest court.
        try {
            LocationUtils.getInstance().getLoacattionNative(new LocationUtils.OnLocationNativeListener() {
                @Override
                public void onSuccess(String address, double currentLatitude, double currentLongitude) {
                    PLog.d(" address =" + address);
                    nativeAddtress = address;
                    // Runs the nearest-court lookup only once, and only when the address is
                    // non-empty and no back tap came first.
                    if(!TextUtils.isEmpty(nativeAddtress) && !isCleck){
                        isCleck = true;
                        getNearestCourt(currentLatitude,currentLongitude);
                        //根据定位查询法院
                    }

                }

                @Override
                public void onFail(int errno, String errInfo) {
                    // On failure the location label and selection are left unchanged.
                    PLog.d( " onFail = errInfo" + errInfo);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            PLog.d( " getLoacattionNative = errInfo" + e.getMessage());
        }
    }

    //根据法院id返回本级法院和下级法院
    private void getHasCourt(String deptId) {
        // Shows the child level of deptId; with no children it keeps the court as selected and
        // falls back to getLastCourt, which lists its siblings.
        showDialog();
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_SELFAND_CHILDREN + "?deptId=" + deptId, new BeanCallBack<CourtExecuteBean>() {
            @Override
            public void onSuccess(CourtExecuteBean succBean) {
                disDialog();
                if (succBean.getData() != null) {
                    // getSelf() is read without a null check in this branch, so a reply with
                    // children is taken to always carry self.
                    if(succBean.getData().getChildren() != null && succBean.getData().getChildren().size() >0){
                        list.clear();
                        parentId = succBean.getData().getSelf().getParentId()+"";
                        courtId = succBean.getData().getSelf().getDeptId()+"";
                        courtName = succBean.getData().getSelf().getName()+"";

                        tvSelectedCourt.setText(courtName);
                        grade = succBean.getData().getSelf().getGrade();
                        list.addAll(succBean.getData().getChildren());
                        adapter.setNewData(list);
                    }else if (succBean.getData().getSelf() != null){
                        //没有下属法院了
                        parentId = succBean.getData().getSelf().getParentId()+"";
                        // A court with no children is still made the selection, and its siblings
                        // are then fetched from its parent.
                        courtId = succBean.getData().getSelf().getDeptId()+"";
                        courtName = succBean.getData().getSelf().getName()+"";

                        tvSelectedCourt.setText(courtName);
                        grade = succBean.getData().getSelf().getGrade();
                        getLastCourt(parentId);
                    }
                }

                // Runs even when the reply had no data, using whatever grade an earlier step left.
                if(grade == 0){
                    //最高人民法院，将返回隐藏
                    llBackCourt.setVisibility(View.GONE);
                }else {
                    llBackCourt.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, CourtExecuteBean.class);
    }


    //根据上级法院id获取法院同级列表
    private void getParentSetName(String deptId) {
        // Called with parentId: the reply's self becomes the new selection and its children (the
        // previous level's siblings) fill the grid.
        showDialog();
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_SELFAND_CHILDREN + "?deptId=" + deptId, new BeanCallBack<CourtExecuteBean>() {
            @Override
            public void onSuccess(CourtExecuteBean succBean) {
                disDialog();
                if (succBean.getData() != null) {
                    // If the parent has no children the grid, selection and parentId keep their
                    // old values.
                    if(succBean.getData().getChildren() != null && succBean.getData().getChildren().size() >0){
                        emptyView.setVisibility(View.GONE);
                        list.clear();
                        parentId = succBean.getData().getSelf().getParentId()+"";
                        courtId = succBean.getData().getSelf().getDeptId()+"";
                        courtName = succBean.getData().getSelf().getName()+"";

                        tvSelectedCourt.setText(courtName);
                        grade = succBean.getData().getSelf().getGrade();
                        list.addAll(succBean.getData().getChildren());
                        adapter.setNewData(list);
                    }
                }

                if(grade == 0){
                    //最高人民法院，将返回隐藏
                    llBackCourt.setVisibility(View.GONE);
                }else {
                    llBackCourt.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, CourtExecuteBean.class);
    }

    //获取最低一层法院的同级
    private void getLastCourt(String deptId) {
        // Fills the grid with the siblings of a leaf by loading its parent's children; courtId and
        // courtName stay on the leaf chosen before.
        showDialog();
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_SELFAND_CHILDREN + "?deptId=" + deptId, new BeanCallBack<CourtExecuteBean>() {
            @Override
            public void onSuccess(CourtExecuteBean succBean) {
                disDialog();
                try {
                    if (succBean.getData() != null) {
                        if(succBean.getData().getChildren() != null && succBean.getData().getChildren().size() >0){
                            //获取的同级列表
                            emptyView.setVisibility(View.GONE);
                            list.clear();
                            // parentId becomes the grandparent's id, so a back tap after this
                            // shows the grandparent with the parent level as its children.
                            parentId = succBean.getData().getSelf().getParentId()+"";
                            grade = succBean.getData().getSelf().getGrade();
                            list.addAll(succBean.getData().getChildren());
                            adapter.setNewData(list);
                        }else {
                            //没有下属法院了
                            list.clear();
                            // The cleared list is redrawn and the empty view is shown instead of
                            // the grid.
                            adapter.notifyDataSetChanged();
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    if(grade == 0){
                        //最高人民法院，将返回隐藏
                        llBackCourt.setVisibility(View.GONE);
                    }else {
                        llBackCourt.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, CourtExecuteBean.class);
    }

    //根据定位得到附近法院
    public void getNearestCourt(double lat,double lng) {
        // No loading dialog is shown for this request, unlike the others.
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_NEAREST_COURT + "?lat=" + lat+"&lng="+lng, new BeanCallBack<LocationCourtBean>() {
            @Override
            public void onSuccess(LocationCourtBean succBean) {
                try {
                    // A reply with no data only shows a toast; the location fields stay unset.
                    if (succBean.getData() == null) {
                        CustomToast.showToastMultipleClicks("服务器异常");
                        return;
                    }
                    courtNameLocation = succBean.getData().getName();
                    courtIdLocation = succBean.getData().getCourtId()+"";
                    parentIdLocation = succBean.getData().getParentId()+"";
                    gradeLocation = succBean.getData().getGrade();


                    tvLocation.setText(courtNameLocation);

                    // The nearest court becomes the selection only if neither the caller nor a tap
                    // chose one; otherwise it is only offered through the location label.
                    if(!isSelect){
                        courtName = succBean.getData().getName();
                        courtId = succBean.getData().getCourtId()+"";
                        parentId = succBean.getData().getParentId()+"";
                        grade = succBean.getData().getGrade();
                        tvSelectedCourt.setText(courtName);
                        // Same split as the location tap: grade 3 loads siblings through the
                        // parent, and any other grade loads its children.
                        if(grade == 3){
                            getLastCourt(parentId);
                        }else {
                            getHasCourt(courtId);
                        }
                        if(grade == 0){
                            //最高人民法院，将返回隐藏
                            llBackCourt.setVisibility(View.GONE);
                        }else {
                            llBackCourt.setVisibility(View.VISIBLE);
                        }
                    }



                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
            }
        }, LocationCourtBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed search result closes this screen; a cancelled search leaves it open.
        if(search_code == requestCode && resultCode == RESULT_OK){
            setResult(RESULT_OK, data);
            finish();
        }
    }

    //未传入法院id时，取顶层第一个法院
    public void getFirstCourt() {
        showDialog();
        // An empty deptId asks for the top level; its first child becomes the selection and is
        // then expanded by getHasCourt.
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_SELFAND_CHILDREN + "?deptId=", new BeanCallBack<CourtExecuteBean>() {
            @Override
            public void onSuccess(CourtExecuteBean succBean) {
                disDialog();
                try {
                    // With no children, or an exception such as a null data object, nothing is
                    // selected and the exception is only printed.
                    if(succBean.getData().getChildren() != null && succBean.getData().getChildren().size() > 0){
                        courtName = succBean.getData().getChildren().get(0).getName();
                        grade = succBean.getData().getChildren().get(0).getGrade();
                        courtId = succBean.getData().getChildren().get(0).getDeptId()+"";
                        parentId = succBean.getData().getChildren().get(0).getParentId()+"";
                        tvSelectedCourt.setText(succBean.getData().getChildren().get(0).getName());
                        getHasCourt(succBean.getData().getChildren().get(0).getDeptId()+"");
                        if(grade == 0){
                            //最高人民法院，将返回隐藏
                            llBackCourt.setVisibility(View.GONE);
                        }else {
                            llBackCourt.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, CourtExecuteBean.class);
    }
    
}
