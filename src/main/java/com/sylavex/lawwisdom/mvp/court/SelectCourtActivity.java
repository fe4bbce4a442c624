/*
 * Lets the user pick a court from a three-level tree that loads one level at a time, and returns
 * the chosen court's id and name as the activity result. onCreate requests the top list, and
 * setCourtList shows its first entry as a header and requests that court's children, which
 * setRootCourtList turns into root nodes. Expanding a root or branch node calls addNewNode, which
 * asks the presenter for branch or leaf children only when none are loaded yet. The presenter
 * answers through setBranchCourtList or setLeafCourtList, which attach the children and toggle the
 * node. Checking a node returns that node, and ivCheck returns the header court.
 */
package com.sylavex.lawwisdom.mvp.court;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SBranchNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind.SBranchViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SLeafNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind.SLeafViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SRootNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind.SRootViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;
import com.sylavex.lawwisdom.mvp.court.casetree.bean.NewCourtBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择法院
 */
public class SelectCourtActivity extends MvpActivity<SelectCourtPresent> implements SelectCourtView {

    @BindView(R.id.ivCheck)
    TextView ivCheck;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.rv_tree)
    RecyclerView rvTree;
    /**
     * id and courtName hold the header court set by setCourtList; courtName stays empty if that
     * list came back empty.
     */
    private String id;
    private String courtName;
    Unbinder unbinder;
    private STreeViewAdapter adapter;
    /**
     * Expansion state of the header only; tree nodes keep their own state in the adapter.
     */
    private boolean isExpande = false;
    /**
     * Root-level nodes shown by the adapter; cleared when the header collapses and before each
     * reload of the roots.
     */
    private List<STreeNode> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_court);
        unbinder = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        initAdapter();
        mvpPresenter.getCourtList("-1");
    }


    @Override
    protected SelectCourtPresent createPresenter() {
        return new SelectCourtPresent(this, this);
    }

    @Override
    public void setCourtList(List<NewCourtBean.DataBean> courtList) {
        // A null or empty list leaves courtName unset, so later header clicks only show a toast.
        boolean isNotNull = courtList != null && courtList.size() > 0;
        if (isNotNull) {
            courtName = courtList.get(0).getName();
            tvParentName.setText(courtName);
            id = courtList.get(0).getDeptId();
            // A rotation of 90 marks expanded and 0 marks collapsed, the same convention the
            // toggled callback uses for tree nodes.
            ivParentNode.setRotation(90);
            isExpande = true;
            mvpPresenter.getRootCourtList(id);
        }
    }

    @Override
    public void setRootCourtList(List<NewCourtBean.DataBean> courtList) {
        // Clearing first stops roots from doubling when the header is collapsed and expanded
        // again. Each root gets grade "1", which addNewNode maps to a branch request.
        list.clear();
        for (NewCourtBean.DataBean dataBean : courtList) {
            SRootNode rootNode = new SRootNode(dataBean.getName());
            rootNode.setCourtGrade("1");
            rootNode.setCourtId(dataBean.getCourtId());
            STreeNode treeNode = new STreeNode<>(rootNode);
            list.add(treeNode);
            adapter.notifyData(list);
        }
    }

    @Override
    public void setBranchCourtList(List<NewCourtBean.DataBean> courtList, STreeNode rootNode) {

        for (NewCourtBean.DataBean dataBean : courtList) {
            SBranchNode branchNode = new SBranchNode(dataBean.getName());
            // Branches get grade "2", which addNewNode maps to a leaf request;
            // lastToggleClickToggle runs after the children are attached to the clicked root.
            branchNode.setCourtGrade("2");
            branchNode.setCourtId(dataBean.getCourtId());
            STreeNode treeNode = new STreeNode<>(branchNode);
            rootNode.addChild(treeNode);
        }

        adapter.lastToggleClickToggle();
    }


    @Override
    public void setLeafCourtList(List<NewCourtBean.DataBean> courtList, STreeNode branchNode) {
        for (NewCourtBean.DataBean dataBean : courtList) {
            SLeafNode leafNode = new SLeafNode(dataBean.getName());
            // Leaves get grade "3", which addNewNode maps to grade 2, a value that no case
            // requests, so leaves load nothing further.
            leafNode.setCourtGrade("3");
            leafNode.setCourtId(dataBean.getCourtId());
            STreeNode treeNode = new STreeNode<>(leafNode);
            branchNode.addChild(treeNode);
        }
        adapter.lastToggleClickToggle();

    }

    @OnClick({R.id.tv_parent_Name, R.id.iv_parent_Node})
    public void onViewClicked() {

        // Before the header court has loaded there is nothing to expand.
        if (TextUtils.isEmpty(courtName)) {
            CustomToast.showToastLong("网络或服务器异常");
            return;
        }

        // Collapsing drops all root nodes, so each expand fetches the roots from the server again.
        if (isExpande) {
            isExpande = false;
            ivParentNode.setRotation(0);
            list.clear();
            adapter.notifyData(list);
        } else {
            ivParentNode.setRotation(90);
            isExpande = true;
            mvpPresenter.getRootCourtList(id);
        }
    }

    private void initAdapter() {

        adapter = new STreeViewAdapter(list, Arrays.asList(
                new SRootViewBinder(), new SBranchViewBinder(), new SLeafViewBinder())) {
            @Override
            public void toggleClick(STreeViewBinder.ViewHolder holder, View view, boolean isExpandFlag, STreeNode treeNode) {

                // toggleClick and itemClick use the same logic: expanding goes through addNewNode,
                // and collapsing toggles the node and refreshes the adapter with list.
                if (isExpandFlag) {
                    addNewNode(treeNode);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(STreeViewBinder.ViewHolder holder, View view, boolean isExpandFlag, STreeNode treeNode) {
                View viewById = holder.findViewById(R.id.ivNode);
                viewById.setRotation(isExpandFlag ? 90 : 0);
            }

            @Override
            public void checked(STreeViewBinder.ViewHolder holder, View view, boolean isChecked, STreeNode treeNode) {
                // Returns the tapped node's id and name at any level; a value of any other type
                // returns null extras.
                SLayoutItem value = treeNode.getValue();
                String courtName = null;
                String courtId = null;
                if (value instanceof SRootNode) {
                    //得到的是根节点数据
                    SRootNode rootNode = (SRootNode) value;//根节点数据
                    courtName = rootNode.getName();
                    courtId = rootNode.getCourtId();
                } else if (value instanceof SBranchNode) {
                    //得到的分支节点数据
                    SBranchNode branchNode = (SBranchNode) value;//分支数据
                    courtName = branchNode.getName();
                    courtId = branchNode.getCourtId();
                } else if (value instanceof SLeafNode) {
                    //得到的是叶子节点数据
                    SLeafNode leafNode = (SLeafNode) value;//叶子结点
                    courtName = leafNode.getName();
                    courtId = leafNode.getCourtId();
                }
                Intent intent = new Intent();
                intent.putExtra("courtId", courtId);
                intent.putExtra("courtName", courtName);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void itemClick(STreeViewBinder.ViewHolder holder, View view, boolean isExpandFlag, STreeNode treeNode) {
                if (isExpandFlag) {
                    addNewNode(treeNode);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }
        };
        rvTree.setLayoutManager(new LinearLayoutManager(this));
        rvTree.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views when the activity is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 添加树节点
     */
    private void addNewNode(STreeNode treeNode) {
        // grade is derived from courtGrade: "1" becomes 0 (fetch branches), "2" becomes 1 (fetch
        // leaves), "3" becomes 2, and anything else becomes -1; only 0 and 1 lead to a request.
        int grade = 0;
        int isHaveSubLevel = 0;
        String courtId = "";
        String courtGrade = "";
        SLayoutItem value = treeNode.getValue();
        List<STreeNode> childNodes = treeNode.getChildNodes();
        // isHaveSubLevel becomes 1 when the node already holds children of the next level, which
        // are branches under a root and leaves under a branch and under a leaf.
        if (value instanceof SRootNode) {
            //得到的是根节点数据
            SRootNode rootNode = (SRootNode) value;//根节点数据
            courtId = rootNode.getCourtId();
            courtGrade = rootNode.getCourtGrade();
            for (STreeNode child : childNodes) {
                Object value1 = child.getValue();
                if (value1 instanceof SBranchNode) {
                    isHaveSubLevel = 1;
                }
            }
        } else if (value instanceof SBranchNode) {
            //得到的分支节点数据
            SBranchNode branchNode = (SBranchNode) value;//分支数据
            courtId = branchNode.getCourtId();
            courtGrade = branchNode.getCourtGrade();
            for (STreeNode child : childNodes) {
                Object value1 = child.getValue();
                if (value1 instanceof SLeafNode) {
                    isHaveSubLevel = 1;
                }
            }
        } else if (value instanceof SLeafNode) {
            SLeafNode leafNode = (SLeafNode) value;//叶子结点
            courtId = leafNode.getCourtId();
            courtGrade = leafNode.getCourtGrade();
            for (STreeNode child : childNodes) {
                Object value1 = child.getValue();
                if (value1 instanceof SLeafNode) {
                    isHaveSubLevel = 1;
                }
            }
        }
        // For example, a root with grade "1" and no branch children gets grade 0 and calls
        // getBranchCourtList(courtId, treeNode); the response later arrives in setBranchCourtList.
        if (isHaveSubLevel == 0) {
            switch (courtGrade) {
                case "3":
                    grade = 2;
                    break;
                case "2":
                    grade = 1;
                    break;
                case "1":
                    grade = 0;
                    break;
                default:
                    grade = -1;
                    break;
            }

            switch (grade) {
                case 1:
                    mvpPresenter.getLeafCourtList(courtId, treeNode);
                    break;
                case 0:
                    mvpPresenter.getBranchCourtList(courtId, treeNode);
                    break;
                default:

            }
        } else {
            // Children are already loaded, so the node is toggled locally without a network call.
            adapter.lastToggleClickToggle();
        }

    }

    @OnClick(R.id.ivCheck)
    public void ivCheck() {
        // Returns the header court from setCourtList under the same extra keys that a checked tree
        // node uses.
        Intent intent = new Intent();
        intent.putExtra("courtId", id);
        intent.putExtra("courtName", courtName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
