/*
 * Lets the user pick courts from a tree and forward a special topic to them. initView reads
 * specialId from the intent and calls getCourts. Its reply goes to buildTree, which creates
 * treeView and adds it to the layout. Menu actions act on treeView, so until the courts have
 * loaded only the up arrow is handled here; the send action posts the checked nodes' ids and names
 * with specialId.
 */
package net.melvono.yq.ui.specialtranspond;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONArray;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.bean.Court;
import net.melvono.yq.databinding.ActivitySpecialTranspondBinding;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.SpecialApi;
import net.melvono.yq.network.response.Response;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.views.treeview.TreeNode;
import net.melvono.yq.ui.views.treeview.TreeView;
import net.melvono.yq.utils.ToastUtil;

/**
 * 法院选择树，将专题转发给所选法院
 */
public class SpecialTranspondActivity extends BaseActivity {

    private Toolbar toolbar;
    private RelativeLayout container;
    private TreeNode root;
    private TreeView treeView;
    private String specialId;
    /**
     * Handle for the court request, kept so onDestroy can cancel it if the screen closes first.
     */
    private Disposable courtDisposable;

    @Override
    protected void onDestroy() {
        // Cancelling keeps the court reply from reaching buildTree after the activity is gone.
        if (courtDisposable != null) {
            courtDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_transpond;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivitySpecialTranspondBinding binding= DataBindingUtil.setContentView(this,R.layout.activity_special_transpond);
        toolbar=binding.toolbar;
        toolbar.setTitle("");
        container=binding.container;
        setSupportActionBar(toolbar);
        container=binding.container;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The empty root must exist before getCourts runs, since buildTree attaches the court
        // levels to it.
        root=TreeNode.root();
        specialId=getIntent().getStringExtra("specialId");
        getCourts();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // treeView is null until buildTree runs, so tree actions chosen earlier go straight to the
        // default handling instead of calling it.
        if (treeView == null && id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        if (id == R.id.select_all) {
            treeView.selectAll();
        }else if(id == R.id.deselect_all) {
            treeView.deselectAll();
        }else if(id == R.id.expand_all) {
            treeView.expandAll();
        }else if(id == R.id.collapse_all) {
            treeView.collapseAll();
        }else if(id == R.id.select_node) {
            forward_to_court();
        }else if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the tree from the first court only: it becomes the level-1 node, and its children,
     * grandchildren and great-grandchildren become levels 2 to 4, passed as the third TreeNode
     * argument. An empty list makes get(0) throw.
     */
    private void buildTree(List<Court> courtList){
        Court rootNode=courtList.get(0);
        TreeNode firstNode=new TreeNode(rootNode.getCompanyName(),rootNode.getId(),1);
        root.addChild(firstNode);
        List<Court.ChildrenBeanXX> secondNodeList=rootNode.getChildren();
        for(int i=0;i<secondNodeList.size();i++){
            TreeNode secondNode=new TreeNode(secondNodeList.get(i).getCompanyName(),secondNodeList.get(i).getId(),2);
            List<Court.ChildrenBeanXX.ChildrenBeanX> thirdNodeList=secondNodeList.get(i).getChildren();
            for (int j=0;j<thirdNodeList.size();j++){
                TreeNode thirdNode=new TreeNode(thirdNodeList.get(j).getCompanyName(),thirdNodeList.get(j).getId(),3);
                secondNode.addChild(thirdNode);
                List<Court.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> foveNodeList=thirdNodeList.get(j).getChildren();
                for(int k=0;k<foveNodeList.size();k++){
                    TreeNode foveNode=new TreeNode(foveNodeList.get(k).getCompanyName(),foveNodeList.get(k).getId(),4);
                    thirdNode.addChild(foveNode);
                }
            }
            // Each second-level node gets its whole subtree before it is added to firstNode, so
            // the tree is complete when TreeView is built below.
            firstNode.addChild(secondNode);
        }
        // The view is created only after all nodes exist, and it fills the container.
        treeView = new TreeView(root, SpecialTranspondActivity.this, new MyNodeViewFactory());

        View view = treeView.getView();

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        container.addView(view);
    }

    private void setLightStatusBar(View view){
        // Light status bar flags need API 23, so below that the method does nothing. It paints the
        // status bar white and adds the flag so the icons draw dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flag = view.getSystemUiVisibility();
            SpecialTranspondActivity.this.getWindow().setStatusBarColor(Color.WHITE);
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flag);
        }
    }
    /**
     * Sends the selected ids and names as two parallel JSON arrays. An empty selection shows a
     * toast and sends nothing. Only a reply with code 200 shows success and closes the screen.
     */
    private void forward_to_court(){
        List<TreeNode> selectNodeList=treeView.getSelectedNodes();
        JSONArray compayIds=new JSONArray();
        JSONArray courtNames=new JSONArray();
        if(selectNodeList.size()==0){
            ToastUtil.showShort(this,"请选择需要转发的法院");
            return;
        }
        // Index i in both arrays refers to the same node, which keeps each id paired with its
        // name.
        for (int i=0;i<selectNodeList.size();i++){
            compayIds.add(selectNodeList.get(i).getId());
            courtNames.add(selectNodeList.get(i).getValue());
        }
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("courtId",compayIds);
        params.put("courtName",courtNames);
        params.put("specialId",specialId);
        // Unlike the court fetch, no ResponseTransformer is applied here, so the raw Response
        // arrives and its code is checked by hand.
        NetWorkManager.getRetrofit().create(SpecialApi.class)
                .forward_to_court(mBean.getToken(),params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response response) {
                if (response.getCode() != 200) {
                    ToastUtil.showShort(SpecialTranspondActivity.this, "转发失败");
                    return;
                }
                ToastUtil.showShort(SpecialTranspondActivity.this, "转发成功");
                 finish();
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors show the same failure toast and leave the selection in
                // place.
                ToastUtil.showShort(SpecialTranspondActivity.this, "转发失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getCourts(){
        // The dialog is closed on error or on completion, so it stays up until the whole reply is
        // handled.
        loadingDialog.show();
        NetWorkManager.getRetrofit().create(SpecialApi.class).getCourt(mBean.getToken()).compose(ResponseTransformer.handleResult()).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<List<Court>>() {
            @Override
            public void onSubscribe(Disposable d) {
                courtDisposable = d;
            }

            @Override
            public void onNext(List<Court> courts) {
               // Each list delivered is passed to buildTree, which adds it to the same root.
               buildTree(courts);
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.close();
                Toast.makeText(mContext,"服务器返回数据异常",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {
                loadingDialog.close();
            }
        });
    }
}
