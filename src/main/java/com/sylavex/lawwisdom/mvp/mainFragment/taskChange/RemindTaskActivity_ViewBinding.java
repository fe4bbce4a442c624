/*
 * Binds RemindTaskActivity's view fields and its send-button click handler, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root for lookups.
 * The click on the send button reaches onViewClicked through a listener that filters out clicks
 * arriving in quick succession.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class RemindTaskActivity_ViewBinding implements Unbinder {
    private RemindTaskActivity target;

    /**
     * Keeps the clicked view so unbind can remove its listener.
     */
    private View view7f1201c8;

    public RemindTaskActivity_ViewBinding(RemindTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RemindTaskActivity_ViewBinding(final RemindTaskActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
        target.rcvRemindTask = Utils.findRequiredViewAsType(source, R.id.rcv_remind_task, "field 'rcvRemindTask'", RecyclerView.class);
        target.etRemindText = Utils.findRequiredViewAsType(source, R.id.et_remind_text, "field 'etRemindText'", EditText.class);
        target.cbSendMessage = Utils.findRequiredViewAsType(source, R.id.cb_send_message, "field 'cbSendMessage'", CheckBox.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_remind, "method 'onViewClicked'");
        view7f1201c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the click to the send handler, which builds and posts the reminder.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RemindTaskActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.rcvRemindTask = null;
        target.etRemindText = null;
        target.cbSendMessage = null;
        target.tvNum = null;

        // Removing the listener stops later clicks from reaching an activity whose fields are
        // already null.
        view7f1201c8.setOnClickListener(null);
        view7f1201c8 = null;
    }
}
