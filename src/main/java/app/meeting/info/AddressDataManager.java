/*
 * Keeps the address book as a tree of organizations that is loaded one level at a time from the
 * server. loadOrganization sends an asynchronous query. Its callback either builds a new root or
 * finds the requested node by id and fills in that node's children and users, then tells the
 * listener which node changed. The root is read and replaced under the instance lock, and release
 * clears the tree, the listener and the singleton together.
 */
package app.meeting.info;

import com.sylavex.hshttplibrary.json.addr.AddrOrg;
import com.sylavex.hshttplibrary.json.addr.AddrUser;
import com.sylavex.hshttplibrary.json.addr.AddrUserAndOrg;
import com.sylavex.hshttplibrary.json.addr.RootOrganization;
import com.sylavex.hshttplibrary.json.addr.UserOrganization;
import com.sylavex.hshttplibrary.manager.ServerInteractManager;
import com.sylavex.hshttplibrary.tool.GBLog;

import java.util.ArrayList;

/**
 * 通讯录的组织结构：按组织逐级从服务器读取，挂到已读取的树上
 */
public class AddressDataManager {
    private static final String TAG = "AddressDataManager";
    private static AddressDataManager instance;
    private RootOrganization root;
    private OnLoadListener loadListener;

    public interface OnLoadListener {
        /** 某个组织的下级已读取 */
        void onOrganizationLoaded(RootOrganization organization);
    }

    public static synchronized AddressDataManager getInstance() {
        if (instance == null) {
            instance = new AddressDataManager();
        }
        return instance;
    }

    /**
     * After release this instance has no tree, so callers must get a new instance through
     * getInstance.
     */
    public synchronized void release() {
        root = null;
        loadListener = null;
        instance = null;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    /** 通讯录所有者（登录用户） */
    public String getUserId() {
        return ServerInteractManager.getInstance().getUserName2();
    }

    public RootOrganization getRoot() {
        return root;
    }

    /**
     * 读取一个组织的下级组织和用户；organizationId为空时读取根组织
     */
    public void loadOrganization(final String organizationId) {
        GBLog.i(TAG, "loadOrganization id=" + organizationId);
        ServerInteractManager.getInstance().queryOrganizations(organizationId, new ServerInteractManager.ResultCallback<AddrUserAndOrg>() {
            @Override
            public void onResult(AddrUserAndOrg value) {
                // A null result leaves both the tree and the listener untouched.
                if (value == null) {
                    return;
                }
                RootOrganization target;
                synchronized (AddressDataManager.this) {
                    // An empty id, or no root yet, rebuilds the tree from scratch, so a child id
                    // that arrives before any root exists becomes the new root.
                    if (organizationId == null || organizationId.equals("") || root == null) {
                        target = build(value, null);
                        root = target;
                    } else {
                        target = findOrganization(root, organizationId);
                        // If no node has that id, e.g. because the root was reloaded in the
                        // meantime, the result is discarded and the listener is not called.
                        if (target == null) {
                            return;
                        }
                        build(value, target);
                    }
                }
                // The listener is called outside the lock, with the node that was just filled.
                if (loadListener != null) {
                    loadListener.onOrganizationLoaded(target);
                }
            }
        });
    }

    /**
     * 用服务器返回的组织和用户填充节点；node为空时以返回中没有上级的组织为根
     */
    private RootOrganization build(AddrUserAndOrg value, RootOrganization node) {
        // When node is null, the first organization without a parent becomes the node and every
        // other organization becomes its direct child. For example, A with no parent plus B and C
        // under A give A with children B and C. When a node is given, all returned organizations
        // become its children.
        ArrayList<RootOrganization> children = new ArrayList<>();
        if (value.getOrganizations() != null) {
            for (AddrOrg org : value.getOrganizations()) {
                RootOrganization r = new RootOrganization();
                r.setOrganizationId(org.getId());
                r.setName(org.getName());
                if (node == null && (org.getParentId() == null || org.getParentId().equals(""))) {
                    node = r;
                } else {
                    children.add(r);
                }
            }
        }
        // A result with no parentless organization gives a placeholder node with an empty id.
        if (node == null) {
            node = new RootOrganization();
            node.setOrganizationId("");
        }
        ArrayList<UserOrganization> users = new ArrayList<>();
        if (value.getUsers() != null) {
            for (AddrUser u : value.getUsers()) {
                UserOrganization user = new UserOrganization();
                user.setUid(u.getUid());
                user.setUserName(u.getUserName());
                user.setDisplayName(u.getDisplayName());
                user.setMobilePhone(u.getMobilePhone());
                user.setStatus(u.getStatus());
                user.setDepartment(u.getDepartment());
                users.add(user);
            }
        }
        // The node's existing children and users are replaced, not merged.
        node.setRootOrganizations(children);
        node.setUserOrganizations(users);
        return node;
    }

    /**
     * 深度优先查找id相同的组织
     */
    public static RootOrganization findOrganization(RootOrganization root, String organizationId) {
        // Recursive depth-first search; a null root or id gives null, and the first match in child
        // order wins.
        if (root == null || organizationId == null) {
            return null;
        }
        if (organizationId.equals(root.getOrganizationId())) {
            return root;
        }
        if (root.getRootOrganizations() != null) {
            for (RootOrganization r : root.getRootOrganizations()) {
                RootOrganization found = findOrganization(r, organizationId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
