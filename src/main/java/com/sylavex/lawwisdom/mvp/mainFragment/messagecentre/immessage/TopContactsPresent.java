/*
 * Fetches contact-tree levels and keyword search results from the server and hands them to the
 * TopContactView attached in the constructor. Each public method follows the same path: it shows
 * the view's dialog, sends one request, and hides the dialog again in whichever callback runs. On
 * success it passes the parsed list to a view method, but only when getData() is non-null. Every
 * callback checks mvpView before using it, so a response that arrives while no view is attached
 * changes nothing. Most methods send a GET through HttpExcueWorkUtils; getDutySecond instead posts
 * a form map through HttpWorkUtils.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.net.Uri;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueCrlxrMSearchExpertBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MContactsBean;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class TopContactsPresent extends BasePresenter<TopContactView> {
    public TopContactsPresent(TopContactView topContactView) {
        attachView(topContactView);
    }

    /**
     * Asks for one child level of the tree with duty fixed at 0. The arguments are joined into the
     * query as given, so courtCode "A1" and id "3" produce "?duty=0&type=3&court=A1". item is not
     * sent to the server; it is passed to setList untouched so the view knows which node the
     * returned children belong under.
     */
    public void getList(String courtCode, String id,XTreeNode item) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCOMMONUSERTREE + "?duty=0&type=" + id+"&court="+courtCode, new BeanCallBack<ExcueMContactsBean>() {

            @Override
            public void onSuccess(ExcueMContactsBean data) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // If the response has no data list, the dialog is still hidden but setList is
                    // not called, so the tree stays as it was.
                    if(data.getData()!=null){
                        mvpView.setList(data.getData(),item);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExcueMContactsBean.class);
    }
    /**
     * Works like getList, but sends duty=1 and reports the result through setListDuty instead.
     */
    public void getListDuty(String courtCode, String id,XTreeNode item) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCOMMONUSERTREE + "?duty=1&type=" + id+"&court="+courtCode, new BeanCallBack<ExcueMContactsBean>() {

            @Override
            public void onSuccess(ExcueMContactsBean data) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if(data.getData()!=null){
                        mvpView.setListDuty(data.getData(),item);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExcueMContactsBean.class);
    }

    /**
     * Sends the same three values as form fields in a POST to Constants.GET_COMMON_USER_TREE. duty
     * is chosen by the caller here instead of being fixed. The response is parsed as MContactsBean
     * rather than ExcueMContactsBean, and no tree node travels with it, so setSecondDutyList
     * receives only the list.
     */
    public void getDutySecond(String courtCode, String id,String duty) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("court", courtCode);
        map.put("type", id);
        map.put("duty", duty);

        HttpWorkUtils.getInstance().post(com.sylavex.lawwisdom.utils.Constants.GET_COMMON_USER_TREE, map, new BeanCallBack<MContactsBean>() {

            @Override
            public void onSuccess(MContactsBean data) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (data.getData() != null) {
                        mvpView.setSecondDutyList(data.getData());
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, MContactsBean.class);
    }

    /**
     * Loads the top level with fixed values: duty=0, type=0 and court=index. The result goes to
     * setFirst rather than being attached under a node.
     */
    public void getFirstList() {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCOMMONUSERTREE + "?duty=0&type="+0+"&court=index", new BeanCallBack<ExcueMContactsBean>() {

            @Override
            public void onSuccess(ExcueMContactsBean data) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if(data.getData()!=null){
                        mvpView.setFirst(data.getData());
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExcueMContactsBean.class);
    }
    //动态专家搜索
    public void getSearch(String name, int pager, int pageSize) {

        if (mvpView != null) {
            mvpView.showDialog();
        }
        // The keyword is URL-encoded before it goes into the query. pager is sent as pageIndex.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCOMMONUSERVAGUE+"?keyword="+Uri.encode(name)+"&pageIndex="+pager+"&pageSize="+pageSize, new BeanCallBack<ExcueCrlxrMSearchExpertBean>() {

            // The parsed ExcueCrlxrMSearchExpertBean records are what
            // MTopContactsExpertListAdapter renders.
            @Override
            public void onSuccess(ExcueCrlxrMSearchExpertBean data) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if(data.getData()!=null){
                        mvpView.setSearch(data.getData());
                    }
                }
            }


            // Unlike the other methods, a failed search only hides the dialog; handleError is not
            // called, so the view gets no error report.
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, ExcueCrlxrMSearchExpertBean.class);
    }

}
