/*
 * Month calendar on a ViewPager, one page per month from the start month to the end month
 * inclusive. The setters only store state: range bounds as int arrays, plus two sets of normalised
 * "y.M.d" keys. init() must run after them, because it sizes the adapter and picks the opening
 * page from that state. Each page is built anew when the pager instantiates it, so it reads the
 * sets as they are at that moment. Every date check goes through parse, compare and monthIndex,
 * which all work on [year, month, day] arrays where the day may be missing.
 */
package com.sylavex.lawwisdom.view.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 月历：从起始月到结束月每月一页（左右滑动翻月），每页按星期排出日期。多选日期（setMultiDate）
 * 以红底显示，不可用日期（setDisableDate）与起止范围外的日期为灰字。日期一律写作 "yyyy.M.d"，
 * 月份写作 "yyyy.M"。设置完后调用 init()。
 */
public class CalendarView extends ViewPager {

    /**
     * Starts with Sunday because the leading blanks come from DAY_OF_WEEK - 1, where Sunday is 1.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Each bound is {year, month, day}; a string without a day gives a two-element array.
     */
    private int[] startDate = {1900, 1, 1};
    private int[] endDate = {2049, 12, 31};
    /**
     * Stays null unless setInitDate is called; then init leaves the pager on its first month.
     */
    private int[] initDate;
    /**
     * Keys are normalised, so "2020.02.05" matches the unpadded key "2020.2.5" that monthPage
     * builds.
     */
    private final Set<String> disableDates = new HashSet<>();
    private final Set<String> multiDates = new HashSet<>();

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A bound given as "yyyy.M" counts as day 1 of that month in compare. An end of "2020.3"
     * therefore greys out March 2 onward.
     */
    public CalendarView setStartEndDate(String start, String end) {
        startDate = parse(start);
        endDate = parse(end);
        return this;
    }

    /**
     * Replaces the previous contents rather than adding to them.
     */
    public CalendarView setDisableDate(List<String> dates) {
        disableDates.clear();
        for (String date : dates) {
            disableDates.add(normalize(date));
        }
        return this;
    }

    /**
     * At draw time these dates win over disabled and out-of-range dates; they are shown red even
     * outside the range.
     */
    public CalendarView setMultiDate(List<String> dates) {
        multiDates.clear();
        for (String date : dates) {
            multiDates.add(normalize(date));
        }
        return this;
    }

    /** 打开时显示的月份 "yyyy.M" */
    public CalendarView setInitDate(String date) {
        // Only year and month are used, through monthIndex; a day part is ignored.
        initDate = parse(date);
        return this;
    }

    public void init() {
        // Counts months inclusive. Start 2020.11 and end 2021.2 give 24253 - 24250 + 1 = 4 pages,
        // for Nov, Dec, Jan and Feb.
        final int count = monthIndex(endDate) - monthIndex(startDate) + 1;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // An end before the start gives a negative count, so the pager gets zero pages.
                return Math.max(count, 0);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Turns a month number back into a year and month. For example, 24252 gives 24252
                // / 12 = 2021 and 24252 % 12 + 1 = 1, so January 2021.
                int index = monthIndex(startDate) + position;
                View page = monthPage(index / 12, index % 12 + 1);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (initDate != null) {
            // The page offset is the number of months from the start month; false makes it jump
            // without animation.
            setCurrentItem(monthIndex(initDate) - monthIndex(startDate), false);
        }
    }

    private View monthPage(int year, int month) {
        Context context = getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = newRow(context);
        for (String w : WEEK) {
            row.addView(cell(context, w, Color.GRAY, Color.TRANSPARENT));
        }
        page.addView(row);

        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day and other fields, so only the first of the
        // requested month is set.
        c.clear();
        c.set(year, month - 1, 1);
        // Sunday gives 0 blanks; a month starting on a Wednesday (4) gets 3 blank cells before day
        // 1.
        int blank = c.get(Calendar.DAY_OF_WEEK) - 1;
        // Uses the real month length, e.g. 29 for February 2020.
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        row = newRow(context);
        for (int i = 0; i < blank; i++) {
            row.addView(cell(context, "", Color.TRANSPARENT, Color.TRANSPARENT));
        }
        for (int day = 1; day <= days; day++) {
            // Built without zero padding so it matches the normalised keys in the two sets.
            String key = year + "." + month + "." + day;
            int[] date = {year, month, day};
            boolean inRange = compare(date, startDate) >= 0 && compare(date, endDate) <= 0;
            int text = Color.BLACK;
            int background = Color.TRANSPARENT;
            if (multiDates.contains(key)) {
                text = Color.WHITE;
                background = Color.parseColor("#E0393E");
            } else if (!inRange || disableDates.contains(key)) {
                text = Color.LTGRAY;
            }
            row.addView(cell(context, String.valueOf(day), text, background));
            // A full week closes the row; the next day starts a new one.
            if (row.getChildCount() == 7) {
                page.addView(row);
                row = newRow(context);
            }
        }
        // Pads the last partial week so every row has seven equal-weight cells and the columns
        // line up.
        if (row.getChildCount() > 0) {
            while (row.getChildCount() < 7) {
                row.addView(cell(context, "", Color.TRANSPARENT, Color.TRANSPARENT));
            }
            page.addView(row);
        }
        return page;
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static TextView cell(Context context, String text, int textColor, int background) {
        TextView tv = new TextView(context);
        // Cells are 40dp high; weight 1 with width 0 splits the row width evenly.
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1));
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(textColor);
        tv.setBackgroundColor(background);
        return tv;
    }

    /**
     * Counts months from year 0 with a 1-based month, so consecutive months differ by exactly 1
     * across year ends.
     */
    private static int monthIndex(int[] date) {
        return date[0] * 12 + date[1] - 1;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            // A missing part counts as 1, so "2020.3" compares as 2020.3.1.
            int x = i < a.length ? a[i] : 1;
            int y = i < b.length ? b[i] : 1;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Integer.parseInt throws NumberFormatException on a non-numeric part; trim() allows
            // spaces around the dots.
            out[i] = Integer.parseInt(parts[i].trim());
        }
        return out;
    }

    /** "2020.02.05" -> "2020.2.5" */
    private static String normalize(String date) {
        // Parsing to int drops the leading zeros; join them back with dots.
        int[] d = parse(date);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < d.length; i++) {
            sb.append(i == 0 ? "" : ".").append(d[i]);
        }
        return sb.toString();
    }
}
