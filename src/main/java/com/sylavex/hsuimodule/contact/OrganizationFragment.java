/*
 * Lets the user walk an organization tree through a breadcrumb trail, where the trail's last node
 * decides what the main list shows. organizationPath holds the trail from the SDK's root
 * organization down to the current node. refreshList looks that node up again by id in
 * rootOrganization and rebuilds items, putting users first and child organizations after them.
 * Clicking a list row descends into an organization or selects or toggles a user; clicking the
 * path bar or pressing back trims the trail. onCreateView must run initViews before initAdapters,
 * because the adapters attach to the views it finds. visibleToUser is set by lifecycle and
 * back-stack callbacks and decides whether this fragment handles the back key.
 */
package com.sylavex.hsuimodule.contact;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.meeting.info.AddressDataManager;
import com.sylavex.hshttplibrary.json.addr.RootOrganization;
import com.sylavex.hshttplibrary.json.addr.UserOrganization;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hssdk.sdk.HeySdk;
import com.sylavex.hsuimodule.R;
import com.sylavex.hsuimodule.address.adapter.HorizontalListView;
import com.sylavex.hsuimodule.address.adapter.OrganizationAdapter;
import com.sylavex.hsuimodule.address.adapter.PathAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrganizationFragment extends Fragment implements FragmentManager.OnBackStackChangedListener {

    /**
     * Rows of the main list, each a UserOrganization or a RootOrganization. Passed to
     * organizationAdapter's constructor and afterwards only cleared and refilled in place, each
     * change followed by notifyDataSetChanged.
     */
    private List<Object> items;
    /**
     * Set only by the one-argument constructor. onCreateView and initAdapters read it without a
     * null check, so it must be set before the view is created.
     */
    ContactActivity contactActivity;
    /**
     * Tree root taken from the SDK in initAdapters and reload; refreshList and refreshPath resolve
     * path entries against it by id.
     */
    private RootOrganization rootOrganization;
    private ListView organizationListView;
    private OrganizationAdapter organizationAdapter;
    private HorizontalListView pathListView;
    private PathAdapter pathAdapter;
    /**
     * Breadcrumb trail: index 0 is the root and the last element is the node whose contents are
     * listed; pathAdapter displays it.
     */
    private List<RootOrganization> organizationPath;

    /**
     * Only while this is true does the back key pop a path level or leave select mode.
     */
    private boolean visibleToUser  = true;

    private static final String TAG = OrganizationFragment.class.getSimpleName();

    public OrganizationFragment() {

    }

    public OrganizationFragment(ContactActivity contactActivity2) {
        contactActivity = contactActivity2;

    }

    /**
     * 组织结构目录的点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        // One listener serves both the path bar and the organization list; parent.getId() tells
        // which view fired, and three ids are accepted for each role.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The activity is told of every click before the view id is examined.
            contactActivity.onItemTouched();
            if (parent.getId() == R.id.recycle||
                    parent.getId() == R.id.meeting_recycle||
                    parent.getId() == R.id.horizontalconferencing_HorizontalListView) {
                GBLog.i("","[user operation]: click HorizontalListView");
                // Clicking breadcrumb position p keeps entries 0..p; for example, with 4 entries
                // and a click on position 1, indices 3 and 2 are removed and entry 1 becomes
                // current.
                for (int index = organizationPath.size() - 1; index > position; index--) {
                    organizationPath.remove(index);
                }
                pathAdapter.setPaths(organizationPath);
                pathListView.setSelection(organizationPath.size()-1);
                refreshList();
            } else if (parent.getId() == R.id.organization_listview||
                    parent.getId() == R.id.meeting_listview||
                    parent.getId() == R.id.horizontalconferencing_listview){
                // Organizations are descended into; any other row is cast to UserOrganization.
                if (items.get(position) instanceof RootOrganization) {

                    RootOrganization root = (RootOrganization) items.get(position);
                    // The contains check stops the same node from being appended twice.
                    if (!organizationPath.contains(root)) {
                        organizationPath.add(root);
                        pathAdapter.setPaths(organizationPath);
                        pathListView.setSelection(organizationPath.size()-1);
                    }
                    RootOrganization rootOrganization = organizationPath.get(organizationPath.size()-1);
                    // A node with neither users nor children is treated as not yet loaded: the SDK
                    // is asked to load it by id and the list is emptied, staying empty until
                    // refreshList runs again.
                    if ((rootOrganization.getUserOrganizations()==null||rootOrganization.getUserOrganizations().size()<=0)
                            && (rootOrganization.getRootOrganizations()==null||rootOrganization.getRootOrganizations().size()<=0)) {
                        HeySdk.getConfigCtrl().loadOrganization(root.getOrganizationId());
                        items.clear();
                        organizationAdapter.notifyDataSetChanged();
                    } else {
                        refreshList();
                    }
                } else {
                    // Outside select mode the user goes straight to the activity's listener; in
                    // select mode the row's isSelect flag decides whether it is removed from or
                    // added to the SDK's selected users.
                    if (!contactActivity.selectMode) {
                        contactActivity.userSelectListener.onUserSelected((UserOrganization) items.get(position));
                    } else {
                        GBLog.e("ContactActivity", "selectUser:"+((UserOrganization)items.get(position)).getUserName()+",SystemName:"+contactActivity.systemName);
                        if (((UserOrganization)items.get(position)).isSelect()) {
                            HeySdk.getConfigCtrl().removeSelectedUser((UserOrganization) items.get(position));
                        } else {
                            HeySdk.getConfigCtrl().addSelectedUser((UserOrganization) items.get(position));
                        }
                        organizationAdapter.notifyDataSetChanged();
                    }
                }

            }

        }
    };

    /**
     * Chooses the layout by layoutStyle, then creates views, adapters, path and list in that
     * order. refreshPath touches pathAdapter only when rootOrganization is set, which is exactly
     * when initAdapters created it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        if (contactActivity.layoutStyle.equals("horizontal")) {
            view = inflater.inflate(R.layout.fragment_organization_horizontal, null);
        } else {
            view = inflater.inflate(R.layout.fragment_organization, null);
        }

        initViews(view);
        initAdapters();
        refreshPath();
        refreshList();
        // The root view must be focusable and hold focus, or its OnKeyListener never receives the
        // back key.
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only on ACTION_DOWN while visibleToUser is true. With more than
                // one path entry it goes up one level; at the root in select mode it clears the
                // SDK selection and pops the back stack. In every other case it returns false so
                // the activity handles back.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        GBLog.e(TAG,"back key pressed");
                        if (visibleToUser) {
                            if (organizationPath != null && organizationPath.size() > 1) {
                                goBack();
                                return true;
                            } else {
                                if(contactActivity != null && contactActivity.selectMode) {
                                    HeySdk.getConfigCtrl().clearSelection();
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    return true;
                                }
                            }
                        }
                    }

                }
                return false;
            }

        });
        // Paired with the removal in onDestroyView, so the manager does not keep calling a
        // fragment whose view is gone.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
        return view;
    }


    @Override
    public void onBackStackChanged() {
        // Stays 0 when the fragment is detached, which then counts as an empty back stack.
        int index = 0;
        // Outside select mode, any back-stack entry marks the fragment hidden, and an empty stack
        // marks it shown only if isVisible() is true; in select mode the flag simply mirrors
        // isVisible().
        if( contactActivity != null && contactActivity.selectMode == false) {
            if (getActivity() != null) {
                index = getActivity().getSupportFragmentManager().getBackStackEntryCount();
            }

            GBLog.e(TAG,"onBackStackChanged:"+index+",isVisible"+isVisible());
            if (index > 0 ) {
                visibleToUser =  false;
            } else if(isVisible()) {
                visibleToUser =  true;
            }
        } else {
            visibleToUser = isVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        GBLog.i(TAG,"setUserVisibleHint :"+isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is restored only when the user-visible hint allows it, while onPause always
        // clears it.
        if (getUserVisibleHint()) {
            visibleToUser = true;
        }
        GBLog.i(TAG,"onResume setUserVisibleHint :"+visibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleToUser = false;
        GBLog.i(TAG,"onPause setUserVisibleHint :"+visibleToUser);
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        GBLog.e(TAG,"onHiddenChanged:"+hidden);
        // When shown again, focus returns to the root view so the key listener works again, and
        // the current node's users are re-marked against the SDK selection before redrawing.
        if(hidden == false) {
            getView().requestFocus();

            if (organizationPath != null && organizationPath.size() > 0) {
                markSelectedUsers(organizationPath.get(organizationPath.size()-1).getUserOrganizations());
                organizationAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initViews(View view) {
        LinearLayout HorizontalListView_layout = (LinearLayout) view.findViewById(R.id.HorizontalListView_layout);
        organizationListView = (ListView) view.findViewById(R.id.organization_listview);
        pathListView = (HorizontalListView) view.findViewById(R.id.recycle);
        // Both views share itemClickListener, which tells them apart by id.
        organizationListView.setOnItemClickListener(itemClickListener);
        pathListView.setOnItemClickListener(itemClickListener);
    }

    private void initAdapters() {
        // Fresh path and items lists are created here, so this must run before refreshPath,
        // refreshList or reload.
        organizationPath = new ArrayList<RootOrganization>();
        items = new ArrayList<Object>();
        rootOrganization = HeySdk.getConfigCtrl().getRootOrganization();

        organizationAdapter = new OrganizationAdapter(getActivity(), items, contactActivity.selectMode,contactActivity.layoutStyle,contactActivity.systemName);
        organizationAdapter.setOnSelectListener(new OrganizationAdapter.OnSelectListener2() {
            @Override
            public void onSelect(RootOrganization rootOrganization) {
                // Checking an organization's box flips its selected state in the SDK; the adapter
                // then redraws from that state.
                if (HeySdk.getConfigCtrl().isSelected(rootOrganization)) {
                    HeySdk.getConfigCtrl().setSelected(rootOrganization,false);
                } else {
                    HeySdk.getConfigCtrl().setSelected(rootOrganization,true);
                }
                organizationAdapter.notifyDataSetChanged();
            }
        });
        organizationListView.setAdapter(organizationAdapter);
        // Without a root organization the path stays empty and no PathAdapter is created.
        if (rootOrganization != null) {
            organizationPath.add(rootOrganization);
            if (rootOrganization.getRootOrganizations()!=null && rootOrganization.getRootOrganizations().size()>0) {
                // The activity first gets the root's first child as its current organization;
                // refreshList, which runs next in onCreateView, replaces it with the resolved
                // current node.
                contactActivity.setCurrentOrganization(rootOrganization.getRootOrganizations().get(0));
            }
            pathAdapter = new PathAdapter(getActivity(),contactActivity.layoutStyle, organizationPath);
            pathListView.setAdapter(pathAdapter);
        }

    }

    /**
     * Replaces each path entry with the node of the same id in the current tree, so the trail
     * points at that tree's objects; entries that are not found are kept unchanged.
     */
    private void refreshPath() {
        if (rootOrganization != null) {
            for (int index = 0; index < organizationPath.size(); index++) {
                RootOrganization root = findOrganization(organizationPath.get(index).getOrganizationId(), rootOrganization);
                if (root != null) {
                    organizationPath.set(index, root);
                }
            }
            pathAdapter.setPaths(organizationPath);
        }
    }

    /**
     * Resets navigation to the SDK's current root, with a path of just that root and a new
     * PathAdapter. items is cleared without notifying the list adapter, so the list only changes
     * when refreshList runs. organizationPath is read unguarded once a root exists, so
     * initAdapters must have run first.
     */
    public void reload() {
        if (organizationPath != null) {
            organizationPath.clear();
        }
        if (items != null) {
            items.clear();
        }
        rootOrganization=HeySdk.getConfigCtrl().getRootOrganization();

        if (rootOrganization != null) {
            organizationPath.add(rootOrganization);
            if (rootOrganization.getRootOrganizations()!=null && rootOrganization.getRootOrganizations().size()>0) {
                contactActivity.setCurrentOrganization(rootOrganization.getRootOrganizations().get(0));
            }
            pathAdapter = new PathAdapter(getActivity(), contactActivity.layoutStyle,organizationPath);
            pathListView.setAdapter(pathAdapter);
        }

    }

    /**
     * Rebuilds items from the current node, found by id through AddressDataManager. For example, a
     * node with 2 users and 3 sub-units gives 5 rows, with the users at positions 0 and 1. If the
     * lookup fails, items stays empty and setCurrentOrganization receives null.
     */
    public void refreshList() {
        items.clear();
        if (organizationPath != null && organizationPath.size() > 0) {
            if (organizationPath.get(organizationPath.size()-1) != null) {
                RootOrganization root = organizationPath.get(organizationPath.size()-1);
                String organizationId = root.getOrganizationId();
                root = AddressDataManager.findOrganization(rootOrganization, organizationId);

                if (root != null &&root.getUserOrganizations() != null) {
                    markSelectedUsers(root.getUserOrganizations());
                    for (UserOrganization user: root.getUserOrganizations()){
                        items.add(user);
                    }
                }
                if (root != null && root.getRootOrganizations() != null) {
                    for (RootOrganization rt: root.getRootOrganizations()){
                        items.add(rt);
                    }
                }
                contactActivity.setCurrentOrganization(root);
            }
        }
        organizationAdapter.notifyDataSetChanged();
    }

    /**
     * Clears each user's select flag, then sets it when a non-null selected entry has an equal
     * userName. Matching is by name, so a user with a null name is never marked; the cost is users
     * times selected comparisons.
     */
    private void markSelectedUsers(List<UserOrganization> userList) {
        if (userList == null) {
            return;
        }
        List<UserOrganization> selectedUsers= HeySdk.getConfigCtrl().getSelectedUserList();
        for (int i=0;i<userList.size();i++) {

            userList.get(i).setSelect(false);
            for (int j=0;j<selectedUsers.size();j++) {
                if(selectedUsers.get(j) != null && selectedUsers.get(j).getUserName()!=null && selectedUsers.get(j).getUserName().equals(userList.get(i).getUserName())) {
                    userList.get(i).setSelect(true);
                    break;
                }
            }

        }

    }

    /**
     * Depth-first, pre-order search by id that returns the first match or null. organizationId
     * must not be null, because equals is called on it.
     */
    private RootOrganization findOrganization(String organizationId, RootOrganization root) {
        if (root == null) {
            return null;
        }
        if (organizationId.equals(root.getOrganizationId())) {
            return root;
        } else {
            if (root.getRootOrganizations() != null) {
                for (RootOrganization r : root.getRootOrganizations()) {
                    RootOrganization oRootOrganization = findOrganization(organizationId, r);
                    if (oRootOrganization != null) {
                        return oRootOrganization;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Drops the last path entry but never the root, then redraws the path bar and the list.
     */
    private void goBack() {
        if (organizationPath != null && organizationPath.size() > 1) {
            organizationPath.remove(organizationPath.size()-1);
        }
        pathAdapter.setPaths(organizationPath);
        pathListView.setSelection(organizationPath.size()-1);
        refreshList();
    }

    /**
     * Toggles the SDK selection of the node at the end of the path, that is, the organization
     * being viewed rather than one of its rows.
     */
    public void toggleCurrentOrganization() {
        if (organizationPath != null && organizationPath.size() > 0) {
            RootOrganization rootOrganization = organizationPath.get(organizationPath.size()-1);
            if (HeySdk.getConfigCtrl().isSelected(rootOrganization)) {
                HeySdk.getConfigCtrl().setSelected(rootOrganization,false);
            } else {
                HeySdk.getConfigCtrl().setSelected(rootOrganization,true);
            }
            organizationAdapter.notifyDataSetChanged();
        }
    }
}
