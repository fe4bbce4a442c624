/*
 * Chooses the work-bench layout when the view is created: users of type 0 get the leader layout
 * unless a per-user preference, stored under "work_switch" plus their id, holds exactly "1", and
 * every other user type gets the plain bench layout.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.update.SpUtils;

/**
 * 功      能：执行模块 工作台
 */
public class WorkBenchFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        if (ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0) {
            String str = SpUtils.getString("work_switch" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId(), "");
            // An absent or empty value, or any value other than "1", keeps the leader layout; e.g.
            // user 42 with "work_switch42" set to "1" gets e_work_bench_layout instead.
            if (TextUtils.isEmpty(str) || !"1".equals(str)) {
                view = inflater.inflate(R.layout.e_work_leader_bench_layout, container, false);
            } else {
                view = inflater.inflate(R.layout.e_work_bench_layout, container, false);
            }
        } else {
            view = inflater.inflate(R.layout.e_work_bench_layout, container, false);
        }
        return view;
    }
}
