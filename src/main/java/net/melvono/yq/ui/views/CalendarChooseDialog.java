/*
 * An AlertDialog wraps a CalendarPickerView so the user can pick a date or a range of dates. init
 * has to be called before the dialog is shown, because it sets the selectable range and the
 * selection mode. Each selection updates the tip text above the calendar. The positive button
 * reports the first and last selected dates to the listener as one string, and both buttons close
 * the dialog.
 */
package net.melvono.yq.ui.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.utils.DateUtil;
import net.melvono.yq.utils.ToastUtil;

public class CalendarChooseDialog extends AlertDialog implements CalendarPickerView.OnDateSelectedListener,
        DialogInterface.OnClickListener {
    private CalendarPickerView calendar;

    private TextView calendarTip;

    /**
     * May be null; onClick then closes the dialog without reporting.
     */
    private OnCalendarSelectedResult listener;

    public void setListener(OnCalendarSelectedResult listener) {
        this.listener = listener;
    }

    public CalendarChooseDialog(Context context) {
        super(context, 0);
        setIcon(0);
        setTitle("选择日期");
        // Get the context for the dialog
        Context dContext = getContext();
        // Both buttons route to this class's onClick, which tells them apart by which.
        setButton(BUTTON_POSITIVE,"确定" , this);
        setButton(BUTTON_NEGATIVE, "取消" , this);
        LayoutInflater inflater = (LayoutInflater)dContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.time_jiange_layout, null);
        calendarTip = view.findViewById(R.id.calendar_tip);
        calendar = view.findViewById(R.id.calendarView);
        setView(view);
        // Tapping a date outside the range set in init shows a toast instead of selecting it.
        calendar.setOnDateSelectedListener(this);
        calendar.setOnInvalidDateSelectedListener(date -> ToastUtil.showLong(getContext(),"当前日期不可选，请重新选择当前及之后日期时间段"));
    }

    /**
     * The range runs from now to the same moment one year later, and selectionMode decides whether
     * one date or a span is picked.
     */
    public void init(CalendarPickerView.SelectionMode selectionMode) {
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 1);

        Date today = new Date();

        calendar.init(today, maxDate.getTime())
                .inMode(selectionMode);

    }

    @Override
    public void onDateSelected(Date date) {
        int size = calendar.getSelectedDates().size();
        // A single selected date starts a new span; more dates show the first and last of the span.
        // For example, a first tap shows "A" and a second shows "A ~ B".
        if (size == 1) {
            calendarTip.setText(DateUtil.formatDate(date));
        } else {
            List<Date> selectedDates = calendar.getSelectedDates();
            String text = DateUtil.formatDate(selectedDates.get(0)) + " ~ "
                    + DateUtil.formatDate(selectedDates.get(size - 1));
            calendarTip.setText(text);
        }
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button, or the positive button with nothing selected, only closes the
        // dialog. With one date selected, first and last are the same element, so the result is
        // that date on both sides, as in "X~X".
        if (which == BUTTON_POSITIVE) {
            List<Date> selectedDates = calendar.getSelectedDates();
            int size = selectedDates.size();
            if (size > 0) {
                if (listener != null) {
                    String start = DateUtil.formatDate(selectedDates.get(0));
                    String end = DateUtil.formatDate(selectedDates.get(size - 1));
                    // The separator has no spaces, unlike the " ~ " in the tip text.
                    listener.onResult(start + "~" + end);
                }
            }
        }
        dismiss();
    }


    /**
     * Receives the chosen span as formatted start and end dates joined by "~".
     */
    public interface OnCalendarSelectedResult {

       void onResult(String time);
    }
}
