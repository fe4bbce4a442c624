package com.sylavex.lawwisdom.mvp.mainFragment.addressbook;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.mvp.experlist.bean.XNewCourtBean;
import com.sylavex.lawwisdom.mvp.experlist.bean.SearchExpertBean;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Loads the address book (courts and their people) level by level and searches people by name,
 * on the legacy server.
 */
public class AddtressBookPresent extends BasePresenter<AddtressBookView> {
    /** Not among the constants of the sources; paths of the legacy server assumed. */
    private static final String GET_ADDRESS_BOOK_TREE = "/getAddressBookTree";
    private static final String SEARCH_ADDRESS_BOOK = "/searchAddressBook";

    public AddtressBookPresent(AddtressBookView view) {
        attachView(view);
    }

    /** The top court: the tree asked with no court. */
    public void getFirstList() {
        load("", "", "", "", null, true);
    }

    /**
     * The courts or people below a court.
     *
     * @param courtcode the court's code
     * @param fyry      the court's value sent with its children's request
     * @param node      where setList hangs the rows (null: top level)
     */
    public void getList(String courtcode, String fyry, String duty, String name, XTreeNode node) {
        load(courtcode, fyry, duty, name, node, false);
    }

    private void load(String courtcode, String fyry, String duty, String name, final XTreeNode node, final boolean first) {
        if (mvpView == null) {
            return;
        }
        mvpView.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("courtcode", courtcode == null ? "" : courtcode);
        map.put("fyry", fyry == null ? "" : fyry);
        map.put("duty", duty == null ? "" : duty);
        map.put("name", name == null ? "" : name);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_ADDRESS_BOOK_TREE, map, new BeanCallBack<XNewCourtBean>() {
            @Override
            public void onSuccess(XNewCourtBean bean) {
                if (mvpView == null) {
                    return;
                }
                mvpView.disDialog();
                if (bean.getData() == null) {
                    return;
                }
                if (first) {
                    mvpView.setFirstList(bean.getData().getList());
                } else {
                    mvpView.setList(bean.getData().getList(), node);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, XNewCourtBean.class);
    }

    /** One page (pageIndex from 1) of the people whose name holds text, grouped by court. */
    public void getSearch(String text, int pageIndex, int pageSize) {
        if (mvpView == null) {
            return;
        }
        mvpView.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("name", text == null ? "" : text);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        HttpWorkUtils.getInstance().post(Constants.HOST + SEARCH_ADDRESS_BOOK, map, new BeanCallBack<SearchExpertBean>() {
            @Override
            public void onSuccess(SearchExpertBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setSearch(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, SearchExpertBean.class);
    }
}
