/*
 * Form adapter with one titled EditText per entry of mtitle, pre-filled from content and editable
 * only while equityState is true. A single shared TextWatcher is attached to a field while its row
 * is on screen. It stores text under the last focused row (etFocusPos) in etTextAry, which callers
 * read through getSparseContent. Rows 3 and 4 take amounts: they get comma input and are padded to
 * two decimals when focus leaves. The second-to-last row opens a date picker, and the adapter
 * itself receives the chosen date in onDateSet. onDateSet copies typed text back into content,
 * writes the date, and rebinds all rows.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.update.AppUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

public class NaturalAdapter extends RecyclerView.Adapter<NaturalAdapter.Viewholder> implements
        DatePickerDialog.OnDateSetListener {

    BaseActivity mcontext;
    private String[] mtitle;
    private List<String> content;
    private boolean equityState;
    InputMethodManager inputMethodManager;
    /**
     * Holds the current text per row position, seeded from content and kept up to date by the
     * watcher.
     */
    SparseArray<String> etTextAry = new SparseArray<>();//记录文本内容
    public int choosePosition = -1;
    int etFocusPos = -1;//记录焦点的Item

    /**
     * Indexed by position, and onDateSet loops over twelve rows, so mtitle must have at most
     * twelve titles.
     */
    Integer[] maxLenght = new Integer[]{100, 20, 10, 18, 25, 20, 20, 12, 25, 10, 10, 5};//文本最大长度

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            etTextAry.put(etFocusPos, s.toString());
        }
    };

    /**
     * list_content may be empty for a blank form; otherwise it is expected to hold one value per
     * title. status sets the initial editability.
     */
    public NaturalAdapter(BaseActivity context, String[] title, List<String> list_content,
                          boolean status) {
        mcontext = context;
        mtitle = title;
        content = list_content;
        equityState = status;
        inputMethodManager = (InputMethodManager) mcontext.getSystemService(Context
                .INPUT_METHOD_SERVICE);
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_equity_layout, null);
        return new Viewholder(view);
    }

    /**
     * Only stores the flag; rows already shown change only when they are rebound.
     */
    public void setEquityState(boolean status) {
        equityState = status;
    }


    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        // With twelve titles, row 10 is the date row (mtitle.length - 2). It is made unfocusable,
        // so its value is set through the picker instead of the keyboard.
        if (position == 10) {
            holder.editText.setFocusable(false);
        } else {
            holder.editText.setFocusable(true);
        }
        holder.textViewTitle.setText(mtitle[position]);
        // An empty content leaves the fields as the layout has them. Otherwise every row needs an
        // entry, and it is also copied into etTextAry so unedited rows still report their text.
        if (content.size() > 0) {
            holder.editText.setText(content.get(position));
            //保存文本内容
            etTextAry.put(position, content.get(position));
        }

        holder.editText.setTag(position);


        holder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etFocusPos = position;
                } else {
                    // When an amount row loses focus, it is padded to two decimals: "12" becomes
                    // "12.00", "12." becomes "12.00", "12.5" becomes "12.50", "12.34" is left as
                    // is, and empty stays empty.
                    if (position == 4 || position == 3) {
                        String money = holder.editText.getText().toString().trim();
                        if (!hasFocus) {
                            if (money.contains(".")) {
                                if (money.lastIndexOf(".") == money.length() - 1) {
                                    money = money + "00";
                                } else if (money.lastIndexOf(".") == money.length() - 2) {
                                    money = money + "0";
                                }
                            } else {
                                if (!TextUtils.isEmpty(money)) {
                                    money = money + ".00";
                                }
                            }
                            holder.editText.setText(money);
                        }
                    }
                }
            }
        });
        // Each position has its own view type, so this red title, set only for rows 0–2, is never
        // carried over to another row.
        if (position < 3) {
            holder.textViewTitle.setTextColor(Color.parseColor("#f24724"));
        }

        // A decimal number keyboard is used for rows 0, 2, 3, 4 and 6.
        if (position == 0 || position == 2 || position == 3 || position == 4 || position == 6) {
            holder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType
                    .TYPE_NUMBER_FLAG_DECIMAL);
        }

        if (equityState) {
            holder.editText.setEnabled(true);
        } else {
            holder.editText.setEnabled(false);
        }


        if (position == 4 || position == 3) {
            AppUtils.inputWithCommaListener(holder.editText);
        }
        //设置文本最大长度
        holder.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter
                (maxLenght[position])});


        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the second-to-last row reacts to clicks, opening a picker preset to today.
                if (position == mtitle.length - 2) {
                    Calendar now = Calendar.getInstance();
                    DatePickerDialog dpd = DatePickerDialog.newInstance
                            (NaturalAdapter.this, now.get(Calendar.YEAR), now
                                    .get
                                            (Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    dpd.show(mcontext.getFragmentManager(), "Datepickerdialog");
                }
            }
        });
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for its
     * own row and settings made for single positions do not spread to others.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mtitle.length;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        // DatePickerDialog months are 0-based: month 0 gives "01", month 8 gives "09", and month 9
        // gives "10". Days are padded too, so 5 gives "05".
        String mouthText = 9 > month ? "0" + (month + 1) : "" + (month + 1);
        String dayText = 10 > dayOfMonth ? "0" + dayOfMonth : "" + dayOfMonth;
        // Typed text is copied back into content first, because notifyDataSetChanged rebinds every
        // row from content. Without this, unsaved edits would be lost. Missing entries are added,
        // and rows never stored keep their content value.
        for (int i = 0; i < 12; i++) {
            if (content.size() == i) {
                content.add(etTextAry.get(i));
            } else {
                content.set(i, etTextAry.get(i, content.get(i)));
            }
        }
        // The date is written as year-month-day into the second-to-last slot, and the rebind then
        // shows it.
        content.set(mtitle.length - 2, year + "-" + mouthText + "-" + dayText);
        notifyDataSetChanged();


    }

    @Override
    public void onViewAttachedToWindow(Viewholder holder) {
        super.onViewAttachedToWindow(holder);
        holder.editText.addTextChangedListener(textWatcher);
        // If this row held focus, focus is restored with the cursor at the end of the text.
        if (etFocusPos == holder.getAdapterPosition()) {
            holder.editText.requestFocus();
            holder.editText.setSelection(holder.editText.getText().length());
        }
    }

    @Override
    public void onViewDetachedFromWindow(Viewholder holder) {
        super.onViewDetachedFromWindow(holder);
        // The watcher is removed before clearFocus, and the keyboard is hidden only when the
        // focused row leaves the screen.
        holder.editText.removeTextChangedListener(textWatcher);
        holder.editText.clearFocus();
        if (etFocusPos == holder.getAdapterPosition()) {
            inputMethodManager.hideSoftInputFromWindow(holder.editText.getWindowToken(), 0);
        }
    }

    /**
     * Returns the adapter's own array, which keeps changing as the user types.
     */
    public SparseArray<String> getSparseContent() {
        return etTextAry;
    }

    class Viewholder extends RecyclerView.ViewHolder {
        public TextView textViewTitle;
        public EditText editText;

        public Viewholder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.tv_equit_title);
            editText = itemView.findViewById(R.id.tv_equit_content);
        }
    }
}
