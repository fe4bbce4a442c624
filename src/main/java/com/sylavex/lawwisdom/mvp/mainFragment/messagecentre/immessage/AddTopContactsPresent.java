/*
 * Fetches contact data for the add-contacts screen and passes it to the attached
 * AddTopContactView. Most methods show the view's loading dialog and fire one request through an
 * HTTP helper instance. In the callback they dismiss the dialog and forward non-null data to the
 * matching view method. Tree requests feed setFirstList or setList, the two searches feed
 * setSearch and setPersonnelSearch, and the common-user request feeds setMyCommonUserList. Every
 * callback checks mvpView first, so a response that arrives while it is null is dropped.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.net.Uri;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBeans;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.GetContactUserBean;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class AddTopContactsPresent extends BasePresenter<AddTopContactView> {

    public  AddTopContactsPresent(AddTopContactView mvpView){
        // attachView runs at construction, before any request method can be called.
        attachView(mvpView);
    }
    public void getList(String court, String type, final XTreeNode currentNode){
        if (mvpView != null){
            mvpView.showDialog();
        }
        // type and court are appended without URL encoding, so they must already be query-safe;
        // for type "1" and court "9" the query is ?type=1&court=9.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETUSERTREEBYIDFORAPP+"?type="+type+"&court="+court, new BeanCallBack<ExcueMFContactsBean>() {
            @Override
            public void onSuccess(ExcueMFContactsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A success with null data still dismisses the dialog but updates nothing.
                    if (bean.getData() != null) {
                        // currentNode is handed back untouched so the view can attach the returned
                        // level to the node the request was made for.
                        mvpView.setList(bean.getData(),currentNode);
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
        }, ExcueMFContactsBean.class);

    }



    public void getFirstList(){

        // Requests the tree without type or court parameters, and neither shows nor dismisses the
        // dialog, unlike getFirstListForTeam.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETUSERTREEBYIDFORAPP, new BeanCallBack<ExcueMFContactsBean>() {
            @Override
            public void onSuccess(ExcueMFContactsBean bean) {
                if (mvpView != null) {
                    if (bean.getData() != null) {
                        mvpView.setFirstList(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error error) {

                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, ExcueMFContactsBean.class);
    }

    public void getFirstListForTeam(String court, String type){

        if (mvpView != null){
            mvpView.showDialog();
        }
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETUSERTREEBYIDFORAPP+"?type="+type+"&court="+court, new BeanCallBack<ExcueMFContactsBean>() {
            @Override
            public void onSuccess(ExcueMFContactsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        // Same request as getList, but the result goes to setFirstList as a first
                        // level and carries no node.
                        mvpView.setFirstList(bean.getData());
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
        }, ExcueMFContactsBean.class);
    }

    public void getSearch(String fuzzyName, String courtId, String name, int current, int size){

        if (mvpView != null){
            mvpView.showDialog();
        }
        // Only name goes through Uri.encode, so "a b" is sent as a%20b; courtId, current and size
        // are inserted as they are.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.SEARCHUSERBYNAMECOURT+"?name="+Uri.encode(name)+"&courtId="+courtId+"&current="+current+"&size="+size, new BeanCallBack<ExcueMSearchExpertBeans>() {
            @Override
            public void onSuccess(ExcueMSearchExpertBeans bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setSearch(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error error) {

                // A failed search only dismisses the dialog; unlike the tree requests, handleError
                // is not called.
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, ExcueMSearchExpertBeans.class);
    }

    public void getPersonnelSearch(String isAccess, String fuzzyName, String name, int current, int size){

        if (mvpView != null){
            mvpView.showDialog();
        }
        // The POST body is a string map, so current and size are turned into text: 1 and 20 become
        // "1" and "20".
        HashMap<String, String> map = new HashMap<>();
        map.put("name",name);
        map.put("current",current+"");
        map.put("size",size+"");
        map.put("isAccess",isAccess);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.ADDRESSLISTCONTROLLER, map, new BeanCallBack<ExcueMSearchExpertBean>() {
            @Override
            public void onSuccess(ExcueMSearchExpertBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setPersonnelSearch(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error error) {

                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, ExcueMSearchExpertBean.class);
    }

    /**
     * 常用联系人列表
     */
    public void getMyCommonUserList() {
        if (mvpView != null){
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        // Uses HttpWorkUtils and a Constants endpoint rather than the HttpExcueWorkUtils client of
        // the other requests, and posts an empty map as the body.
        HttpWorkUtils.getInstance().post(Constants.GET_MYCOMMON_USERLIST, map, new BeanCallBack<GetContactUserBean>() {
            @Override
            public void onSuccess(GetContactUserBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A null or empty list leaves the view as it was, so setMyCommonUserList only
                    // ever receives at least one entry.
                    if (bean.getData() != null && bean.getData().size()>0) {

                        mvpView.setMyCommonUserList(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error error) {

                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, GetContactUserBean.class);
    }

}
