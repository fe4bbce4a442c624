package com.sylavex.lawwisdom.mvp.mainFragment.launchLine.selectJudge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.sylavex.lawwisdom.mvp.showcourt.bean.Node;
import com.sylavex.lawwisdom.mvp.showcourt.bean.TreeHelper;

import java.util.Iterator;
import java.util.List;

/**
 * Base list adapter that shows a tree of Node objects as a flat, indented list. mAllNodes holds
 * every node in sorted order, and mNodes holds the visible subset worked out by
 * TreeHelper.filterVisibleNode. Every expand, collapse, insert or removal changes mAllNodes or a
 * node's expand flag, recomputes mNodes from it and then calls notifyDataSetChanged; getCount and
 * getItem always read mNodes. Subclasses build each row in getConvertView, and getView indents the
 * row by its level.
 */
public abstract class JudgeTreeListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<Node> mAllNodes;
    protected List<Node> mNodes;
    protected LayoutInflater mInflater;

    private OnTreeNodeClickListener onTreeNodeClickListener;

    public List<Node> getAllNode() {
        return mAllNodes;
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public JudgeTreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        this.mContext = context;
        // Builds the sorted node list from the raw data, with nodes above defaultExpandLevel
        // opened at start; the exceptions declared by this constructor come from this call.
        mAllNodes = TreeHelper.judgeGetSortedNodes(datas, defaultExpandLevel);
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
        mInflater = LayoutInflater.from(context);
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped node is toggled and mNodes is rebuilt before the listener runs, so
                // the listener gets the element at that position in the new visible list.
                expandOrCollapse(position);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(mNodes.get(position), position);
                }
            }
        });
    }
    public void addNode(int position, String data, List<Node> t) {
        // The new nodes go right after the node in mAllNodes whose id matches data; without a
        // match nothing is inserted.
        for (Node n : mAllNodes) {//将新的列表装进最根部
            if (data.equals(n.getId())) {
                mAllNodes.addAll(mAllNodes.indexOf(n) + 1, t);
                // Stopping here is required, because the for-each iterator would throw a
                // ConcurrentModificationException once mAllNodes has been changed.
                break;
            }
        }
        Node n = mNodes.get(position);
        // Only a node that is not a leaf gets its expand state toggled and the list rebuilt; for a
        // leaf, the inserted nodes stay hidden until a later refresh.
        if (n != null && !n.isLeaf) {//需要合并下面的层级，不是将新的合并到最下面
            n.setExpand(!n.isExpand());
            mNodes = TreeHelper.filterVisibleNode(mAllNodes);
            notifyDataSetChanged();// 刷新视图
        }
    }
    public void expandOrCollapse(int position) {
        Node n = mNodes.get(position);
        if (n != null) {
            // A leaf has nothing to show or hide, so the list and view are left untouched.
            if (n.isLeaf) {
                return;
            }
            n.setExpand(!n.isExpand());
            mNodes = TreeHelper.filterVisibleNode(mAllNodes);
            notifyDataSetChanged();// 刷新视图
        }
    }
    //收回列表
    public void closeNode(int position) {
        // The node is read before any removal, because later positions in mNodes stop matching
        // once mAllNodes changes.
        Node n = mNodes.get(position);
        Iterator<Node> iterator = mAllNodes.iterator();
        while (iterator.hasNext()) {
            Node next = iterator.next();
            if (next.isclear){//是可新增的
                // Removes only the direct children of n that carry isclear, matched by reference;
                // deeper descendants stay in place. iterator.remove is used so that removing
                // during the loop is allowed.
                if (next.getParent()==n){//有父结点的，自动是新增的
                    iterator.remove();
                }
            }
        }
        if (n != null) {
            if (n.isLeaf) {
                return;
            }
            n.setExpand(!n.isExpand());
            mNodes = TreeHelper.filterVisibleNode(mAllNodes);
            notifyDataSetChanged();// 刷新视图
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Node getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);

        convertView = getConvertView(node, position, convertView, parent);
        // Indents 30 pixels per tree level; for example, a node at level 2 gets a left padding of
        // 60.
        convertView.setPadding(node.getLevel() * 30, 3, 3, 3);
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);


    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

}
