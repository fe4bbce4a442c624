/*
 * Displays the courts under the user's own court as an expandable tree that is loaded one level at
 * a time from the server. lazyLoad, run from onCreateView, builds the adapter and asks
 * CaseAeraPresent for the top level. setAreList turns each response into root, branch or leaf
 * nodes according to court grade and attaches them either to list or to the node that was
 * expanded. Expanding a node fetches its children only when it has none of the expected kind yet,
 * and tapping a node opens the jurisdiction case search for that court.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment.area;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.jurisdiction.CaseSearchJurisdictionCaseActivity;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.cbean.CBranchNode;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.cbean.CLeafNode;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.cbean.CNameNode;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.cbean.CRootNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.cviewbind.CBranchViewBinder;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.cviewbind.CLeafViewBinder;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.cviewbind.CNameViewBinder;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.cviewbind.CRootViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase.JurisdictionBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CaseAreaFragment extends Fragment implements CaseAreView {
    RecyclerView recyclerView;
    private Context mContext;
    private boolean isRegister = false;
    private LoadDialog alertDialog;
    private TextView tvCaseNum;
    /**
     * Court id of the logged-in user, used as the starting point of the first request.
     */
    private String mCourt = "";
    private CaseAeraPresent present;
    private STreeViewAdapter adapter;
    /**
     * Top-level nodes. The adapter is built on this list and re-rendered from it after every
     * change, while deeper levels hang off these nodes as children.
     */
    private List<STreeNode> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.case_are_fargment_layout, container, false);
        lazyLoad(inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the activity window, so it is dismissed and dropped together with
        // the view; showDialog builds a new one when needed.
        disDialog();
        alertDialog = null;
        super.onDestroyView();
    }


    @Override
    public void showDialog() {
        try {
            // One dialog is created lazily and reused across requests.
            if (alertDialog == null) {
                alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R.layout.dialog_loading_cover);
                alertDialog.setCanceledOnTouchOutside(false);
            }
            alertDialog.show();
            // With no network, a toast is shown and the dialog is closed again at once; the
            // presenter still sends the request afterwards.
            if (!NetWorkUtils.checkEnable(mContext)) {
                CustomToast.showToastMultipleClicks("网络无连接");
                disDialog();
            }
        } catch (Exception e) {
            // Failures while showing or dismissing the dialog are printed and not rethrown.
            e.printStackTrace();
        }


    }

    @Override
    public void disDialog() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void handleError(final Error error) {
        // Error handling is delegated to the static Error.handleError with this fragment's
        // context.
        Error.handleError(mContext, error);
    }


    public void lazyLoad(View view) {

        mContext = getActivity();
        // list is a field that outlives the view. Without clearing it, a recreated view would show
        // the old top level next to the newly loaded one.
        list.clear();

        // Assumes the user info, with a court, is already loaded; its id becomes the root of the
        // tree.
        mCourt = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        recyclerView = view.findViewById(R.id.recyclerView);
        tvCaseNum = view.findViewById(R.id.tv_case_num);

        view.findViewById(R.id.iv_back).setOnClickListener(v -> requireActivity().finish());

        present = new CaseAeraPresent(this);
        initRecyclerView();
        // A null node tells setAreList to add the results as top-level entries.
        present.getAreCourtNews(mCourt, null);

    }


    private void initRecyclerView() {
        adapter = new STreeViewAdapter(list, Arrays.asList(
                new CRootViewBinder(),
                new CBranchViewBinder(),
                new CLeafViewBinder(),
                new CNameViewBinder()
        )) {
            @Override
            public void toggleClick(STreeViewBinder.ViewHolder holder, View view, boolean isExpand, STreeNode treeNode) {

                // When isExpand is true the node is opening, and addNewNode either fetches its
                // children or toggles existing ones. Closing calls lastToggleClickToggle and
                // re-renders from list.
                if (isExpand) {
                    addNewNode(treeNode);

                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(STreeViewBinder.ViewHolder holder, View view, boolean isExpand, STreeNode treeNode) {
                // The arrow icon is rotated 90 degrees while the node is expanded and 0 degrees
                // otherwise.
                holder.findViewById(R.id.ivNode)
                        .setRotation(isExpand ? 90 : 0);
            }

            @Override
            public void checked(STreeViewBinder.ViewHolder holder, View view, boolean isExpand, STreeNode treeNode) {

            }

            @Override
            public void itemClick(STreeViewBinder.ViewHolder holder, View view, boolean isExpand, STreeNode treeNode) {
                // Root, branch and leaf nodes supply a court id and name. For a CNameNode or any
                // other value, both stay empty strings and the search screen still opens with
                // them.
                String courtId = "";
                String name = "";
                SLayoutItem value = treeNode.getValue();
                if (value instanceof CRootNode) {
                    CRootNode cRootNodeNews = (CRootNode) value;
                    courtId = cRootNodeNews.getCourtId();
                    name = cRootNodeNews.getName();

                } else if (value instanceof CBranchNode) {
                    CBranchNode cBranchNode = (CBranchNode) value;
                    courtId = cBranchNode.getCourtId();
                    name= cBranchNode.getName();

                } else if (value instanceof CLeafNode) {
                    CLeafNode cLeafNode = (CLeafNode) value;
                    courtId = cLeafNode.getCourtId();
                    name= cLeafNode.getName();
                }
                Intent mIntent = new Intent(mContext, CaseSearchJurisdictionCaseActivity.class);
                mIntent.putExtra("court", courtId);
                mIntent.putExtra("courtName", name);
                startActivity(mIntent);
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    private void addNewNode(STreeNode treeNode) {
        SLayoutItem value = treeNode.getValue();

        List<STreeNode> childNodes = treeNode.getChildNodes();

        // isEd becomes true when the node already holds at least one child of the kind expected
        // below it, meaning its children were loaded before.
        boolean isEd = false;
        //法院ID
        String courtId = "";
        if (value instanceof CRootNode) {
            CRootNode cRootNodeNews = (CRootNode) value;
            courtId = cRootNodeNews.getCourtId();

            // Root nodes expect branch children.
            for (STreeNode mNode : childNodes) {

                if (mNode.getValue() instanceof CBranchNode) {
                    isEd = true;
                }
            }
        } else if (value instanceof CBranchNode) {
            CBranchNode cBranchNode = (CBranchNode) value;
            courtId = cBranchNode.getCourtId();

            for (STreeNode mNode : childNodes) {

                // Branch nodes expect leaf or name children.
                if (mNode.getValue() instanceof CLeafNode || mNode.getValue() instanceof CNameNode) {
                    isEd = true;
                }
            }

        } else if (value instanceof CLeafNode) {
            CLeafNode cLeafNode = (CLeafNode) value;
            courtId = cLeafNode.getCourtId();

            for (STreeNode mNode : childNodes) {

                // Leaf nodes expect name children.
                if (mNode.getValue() instanceof CNameNode) {
                    isEd = true;
                }
            }
        } else if (value instanceof CNameNode) {
            CNameNode cNameNode = (CNameNode) value;
            courtId = cNameNode.getCourtId();
            for (STreeNode mNode : childNodes) {

                // Name nodes expect name children.
                if (mNode.getValue() instanceof CNameNode) {
                    isEd = true;
                }
            }

        }


        // Example: a root whose children include a CBranchNode only toggles. A root with no
        // children sends getAreCourtNews with its own court id and itself, and setAreList then
        // attaches the results under it.
        if (isEd) {

            adapter.lastToggleClickToggle();

        } else {
            present.getAreCourtNews(courtId, treeNode);

        }

    }

    @Override
    public void setAreList(List<JurisdictionBean> areList, STreeNode mNode) {
        // Responses that arrive after the view is gone are ignored, since the adapter and
        // tvCaseNum belong to the destroyed view.
        if (getView() == null) {
            return;
        }
        if (areList != null && areList.size() > 0) {
            // The first entry's grade decides the node type for the whole response. Grades other
            // than "1", "2" and "3" add no nodes, but the case total below is still shown.
            String courtGrade = areList.get(0).courtGrade;
            //根据节点等级内容进行新的节点添加
            switch (courtGrade) {
                case "1"://高级法院
                    for (JurisdictionBean mb : areList) {
                        CRootNode mNoteBook = new CRootNode(mb.courtName);
                        mNoteBook.setCourtGrade(mb.courtGrade);
                        mNoteBook.setCourtId(mb.courtId);
                        mNoteBook.setCount(mb.count);
                        STreeNode<CRootNode> cTreeNode = new STreeNode<>(mNoteBook);
                        // A null mNode means the initial request, so nodes go into list; otherwise
                        // they become children of the expanded node.
                        if (mNode == null) {
                            list.add(cTreeNode);
                        } else {
                            mNode.addChild(cTreeNode);
                        }
                    }

                    if (mNode == null) {
                        adapter.notifyData(list);
                    } else {
                        // After children are added, the same lastToggleClickToggle and notifyData
                        // pair used in toggleClick re-renders list with the new children in place.
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);

                    }
                    break;
                case "2"://中级法院
                    for (JurisdictionBean mb : areList) {
                        CBranchNode cBranchNode = new CBranchNode(mb.courtName);
                        cBranchNode.setCourtGrade(mb.courtGrade);
                        cBranchNode.setCourtId(mb.courtId);
                        cBranchNode.setCount(mb.count);
                        STreeNode<CBranchNode> cTreeNode = new STreeNode<>(cBranchNode);
                        if (mNode == null) {
                            list.add(cTreeNode);
                        } else {
                            mNode.addChild(cTreeNode);
                        }
                    }

                    if (mNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);

                    }
                    break;
                case "3"://基层法院
                    for (JurisdictionBean mb : areList) {
                        CLeafNode cLeafNode = new CLeafNode(mb.courtName);
                        cLeafNode.setCourtGrade(mb.courtGrade);
                        cLeafNode.setCourtId(mb.courtId);
                        cLeafNode.setCount(mb.count);
                        STreeNode<CLeafNode> cTreeNode = new STreeNode<>(cLeafNode);
                        if (mNode == null) {
                            list.add(cTreeNode);
                        } else {
                            mNode.addChild(cTreeNode);
                        }
                    }

                    if (mNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);

                    }
                    break;
            }


            // The total comes from the first entry; for example, a caseTotal of 12 shows 共：12件. An
            // empty value leaves the label unchanged, so it keeps any earlier total or its initial
            // visibility.
            if (!TextUtils.isEmpty(areList.get(0).caseTotal)) {
                tvCaseNum.setText("共：" + areList.get(0).caseTotal + "件");
                tvCaseNum.setVisibility(View.VISIBLE);
            }

        } else {
            // A null or empty list shows a toast and leaves the tree unchanged.
            ToastUtils.showToast("暂无数据");
        }


    }

    @Override
    public void setAreanumber(GetJurisdictionCountBean areNumber) {
        // Forwards the count as text to EventBus subscribers; for example, a data value of 5 is
        // posted as "5".
        EventBus.getDefault().post(new AreaNumEvent(String.valueOf(areNumber.getData())));

    }

}
