package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;

/**
 * View of a task-flow (任务流转) list page, fed by TaskFragmentPersenter.
 */
public interface TaskFragmentView extends DialogView {
    /** One page of tasks. */
    void setTaskList(TaskChangeBaen taskChangeBaen);

    /** A task was closed; the list reloads. */
    void setFreshData();

    /** Unread counts of the four task tabs. */
    void setunRead(TaskUnRead taskUnRead);

    /** Whether the task may be reminded (催办) now. */
    void checkIsRemind(RemindCheckBean remindCheckBean);

    /** Outcome message of taking a task into handling. */
    void setkHandle(String msg);
}
