/*
 * Presenter for the task-transfer page that passes each request to a TaskFrahmentMode and sends
 * the callback result back to a TaskFragmentView. Most methods follow one pattern: the action and
 * check calls show the loading dialog, call the model with a BeanCallBack, and on both success and
 * failure dismiss the dialog before handing data or the error to the view. The view reference is
 * the only state the callbacks share.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.utils.CustomToast;

/**
 * @description: 任务流转页面
 **/

class TaskFragmentPersenter {
    private TaskFragmentView  taskFragmentView;
    private TaskFrahmentMode taskFrahmentMode;

    public TaskFragmentPersenter(TaskFragmentView  taskFragmentView) {
        this.taskFragmentView = taskFragmentView;
        // Each presenter builds its own model, created in the constructor.
        taskFrahmentMode = new TaskFrahmentMode();
    }


    /**
     * 获取任务流转数据
     * @param userId
     * @param cbxt
     * @param state
     */
    public void getTaskInfo(String userId, String cbxt,String state, int pageIndex) {
        // Unlike the close, remind and handle calls, this one does not show the dialog itself, yet
        // both callback paths still dismiss it.
        taskFrahmentMode.getTaskList(userId, cbxt, state, pageIndex,new BeanCallBack<TaskChangeBaen>() {
            @Override
            public void onSuccess(TaskChangeBaen taskChangeBaen) {
                // The dialog is dismissed before the list is handed over, so the view is never
                // left covered after data arrives.
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.setTaskList(taskChangeBaen);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error err) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.handleError(err);
                }
            }
        });
    }
    /**
     * 任务流转关闭
     * @param id
     */
    public void taskAssignmentClose(String id) {
        if(taskFragmentView!=null) {
            taskFragmentView.showDialog();
        }
        taskFrahmentMode.taskAssignmentClose(id,new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean executeBaseBean) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    // The server's message is shown as a long toast, then setFreshData asks the
                    // view to reload its list after the close.
                    CustomToast.showToastLong(executeBaseBean.getMsg());
                    taskFragmentView.setFreshData();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error err) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.handleError(err);
                }
            }
        });
    }

    /**
     * 获取任务流转未读数
     */
    public void getStUnRead() {
        // Fetches the unread count for task transfers and passes it to the view's setunRead.
        taskFrahmentMode.getUnread(new BeanCallBack<TaskUnRead>() {
            @Override
            public void onSuccess(TaskUnRead taskUnRead) {
                if (taskFrahmentMode != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.setunRead(taskUnRead);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error err) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.handleError(err);
                }
            }
        });
    }

    public void getIsRemind(String type, String outsourceId,String receiverId) {

        if(taskFragmentView!=null) {
            taskFragmentView.showDialog();
        }
        // The server's answer goes to checkIsRemind unchanged, and the view decides what to do
        // with it.
        taskFrahmentMode.getIsRemindTask(type, outsourceId,receiverId, new BeanCallBack<RemindCheckBean>() {
            @Override
            public void onSuccess(RemindCheckBean checkBean) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.checkIsRemind(checkBean);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error err) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.handleError(err);
                }
            }
        });

    }

    public void taskHandle(String id) {
        if(taskFragmentView!=null) {
            taskFragmentView.showDialog();
        }
        // Both outcomes go to setkHandle: success passes the server message, and failure passes
        // fixed error text instead of going through handleError.
        taskFrahmentMode.taskHandle(id,new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean s) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.setkHandle(s.getMsg());
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error err) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.setkHandle("网络或服务器异常");
                }
            }
        });
    }

}
