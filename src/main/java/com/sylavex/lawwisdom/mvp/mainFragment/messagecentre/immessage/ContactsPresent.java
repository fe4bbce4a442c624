/*
 * Fetches contact tree levels and contact search results over HTTP through the HttpExcueWorkUtils
 * singleton and passes them to the ContactView attached in the constructor. getList and getMyList
 * send the same GET with type and court query parameters. They differ only in which view setter
 * receives the data, and both pass the caller's XTreeNode back with it. getFirstList sends the
 * bare endpoint without a loading dialog, and getSearch posts a paged form. Every callback returns
 * at once if mvpView is null, and data is passed on only when getData() is non-null.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBean;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;

public class ContactsPresent extends BasePresenter<ContactView> {

    /**
     * The view is attached here, before any request can run, so the callbacks below find it set.
     */
    public ContactsPresent(ContactView mvpView) {
        attachView(mvpView);
    }

    /**
     * id becomes the type parameter and url the court parameter, appended as they stand: id "2"
     * and url "A" request GETUSERTREEBYIDFORAPP?type=2&court=A. mTreeNode is not read here; it is
     * handed back to the view unchanged with the result.
     */
    public void getList(String url, String id, XTreeNode mTreeNode) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETUSERTREEBYIDFORAPP + "?type=" + id + "&court=" + url, new BeanCallBack<ExcueMFContactsBean>() {
           @Override
           public void onSuccess(ExcueMFContactsBean excueMFContactsBean) {
               if (mvpView == null)
                   return;
               mvpView.disDialog();
               // With null data the dialog is still closed but setList is not called, so the view
               // keeps what it already showed.
               if (excueMFContactsBean.getData() != null)
                   mvpView.setList(excueMFContactsBean.getData(), mTreeNode);
           }

           @Override
           public void onFail(Error error) {
               if (mvpView == null)
                   return;
               mvpView.disDialog();
               mvpView.handleError(error);
           }
       }, ExcueMFContactsBean.class);
    }

    /**
     * Loads the top level with no query parameters and no loading dialog, so neither callback has
     * a dialog to close.
     */
    public void getFirstList() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETUSERTREEBYIDFORAPP, new BeanCallBack<ExcueMFContactsBean>() {
           @Override
           public void onSuccess(ExcueMFContactsBean excueMFContactsBean) {
               if (mvpView == null)
                   return;
               if (excueMFContactsBean.getData() != null)
                   mvpView.setFirstList(excueMFContactsBean.getData());
           }

           @Override
           public void onFail(Error error) {
               if (mvpView == null)
                   return;
               mvpView.handleError(error);
           }
       }, ExcueMFContactsBean.class);
    }

    /**
     * url is the name text to search for; page and size become the current and size form fields,
     * so page 1 and size 20 post current "1" and size "20".
     */
    public void getSearch(String url, int page, int size) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", url);
        map.put("current",page+"");
        map.put("size",size+"");
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.ADDRESSLISTCONTROLLER, map, new BeanCallBack<ExcueMSearchExpertBean>() {
           @Override
           public void onSuccess(ExcueMSearchExpertBean excueMSearchExpertBean) {
               if (mvpView == null)
                   return;
               mvpView.disDialog();
               if (excueMSearchExpertBean.getData() != null)
                   mvpView.setSearch(excueMSearchExpertBean.getData());
           }

           @Override
           public void onFail(Error error) {
               if (mvpView == null)
                   return;
               // A failed search only closes the dialog; handleError is not called here, unlike in
               // the tree requests.
               mvpView.disDialog();
           }
       }, ExcueMSearchExpertBean.class);
    }


    /**
     * Sends the same request as getList; only the receiving setter, setMyList, differs.
     */
    public void getMyList(String url, String id, XTreeNode mTreeNode) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETUSERTREEBYIDFORAPP + "?type=" + id+"&court="+url, new BeanCallBack<ExcueMFContactsBean>() {
            @Override
            public void onSuccess(ExcueMFContactsBean excueMFContactsBean) {
                if (mvpView == null)
                    return;
                mvpView.disDialog();
                if (excueMFContactsBean.getData() != null)
                    mvpView.setMyList(excueMFContactsBean.getData(), mTreeNode);
            }

            @Override
            public void onFail(Error error) {
                if (mvpView == null)
                    return;
                mvpView.disDialog();
                mvpView.handleError(error);
            }
        }, ExcueMFContactsBean.class);
    }
}
