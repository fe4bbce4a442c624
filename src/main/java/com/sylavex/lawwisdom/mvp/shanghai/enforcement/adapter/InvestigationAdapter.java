/*
 * Shows one titled text field per entry of mlist and collects what is typed, keyed by row
 * position, in etTextAry, which callers read through getSparseContent. Only one TextWatcher
 * exists. It is attached to a row's EditText only while that row is on screen, and it writes under
 * etFocusPos, the row that last gained focus, so typed text is stored for the focused row. Initial
 * values come from inputList, and per-row editability comes from canEditedPosition. The row
 * position also indexes maxLenght.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class InvestigationAdapter extends RecyclerView.Adapter<InvestigationAdapter.Viewholder> {

    Context mcontext;
    InputMethodManager inputMethodManager;
    private List<String> mlist = new ArrayList<>();
    boolean iscanEdit;
    /**
     * Text per row position, seeded from inputList at bind time and updated by the watcher as the
     * user types.
     */
    SparseArray<String> etTextAry = new SparseArray<>();
    /**
     * Position of the row that last gained focus; -1 until one does.
     */
    int etFocusPos = -1;

    private int positon = -1;//选项位置
    private String showDetail;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keys on the focused row rather than on the EditText that changed, so it relies on
            // only the focused field receiving edits.
            etTextAry.put(etFocusPos, s.toString());
        }
    };
    /**
     * Indexed by row position, so the list may hold at most four rows; row 0 allows 25 characters
     * and rows 1–3 allow 200.
     */
    Integer[] maxLenght = new Integer[]{25, 200, 200, 200};//文本最大长度
    private List<String> inputList = new ArrayList<>();
    private List<Boolean> canEditedPosition = new ArrayList<>();
    boolean isShow;

    InvestigationAdapter(int positon, String showDetail) {
        this.positon = positon;
        this.showDetail = showDetail;
    }

    InvestigationAdapter(Context context, List<String> list, List<String> inputList) {
        mcontext = context;
        mlist = list;
        this.inputList = inputList;
        inputMethodManager = (InputMethodManager) mcontext.getSystemService(Context
                .INPUT_METHOD_SERVICE);
    }

    /**
     * When isShow is true, every hint is cleared (see onBindViewHolder).
     */
    public InvestigationAdapter(Context context, List<String> list, List<String> inputList, List<Boolean> canEditedPosition, boolean isShow) {
        mcontext = context;
        mlist = list;
        this.inputList = inputList;
        this.canEditedPosition = canEditedPosition;
        this.isShow = isShow;
        inputMethodManager = (InputMethodManager) mcontext.getSystemService(Context
                .INPUT_METHOD_SERVICE);
    }


    InvestigationAdapter(List<Boolean> canEditedPosition) {
        this.canEditedPosition = canEditedPosition;
        notifyDataSetChanged();
    }


    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_perpery_input, null);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {

        holder.textViewTitle.setText(mlist.get(position));

        holder.editText.setTag(position);
        AppUtils.editTextViewSmooth(holder.editText, R.id.reply_content);
        // The filter is replaced on every bind, so a recycled holder gets the limit of its new
        // row.
        holder.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenght[position])});
        // Only row 0 announces its limit, as a hint built from maxLenght[0], that is 25.
        if (position == 0) {
            holder.editText.setHint(maxLenght[0] + "个字以内");
        } else {
            holder.editText.setHint("");
        }

        if (isShow) {
            holder.editText.setHint("");
        }

        //记录焦点
        holder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etFocusPos = position;
                }
            }
        });

        // A non-empty inputList must hold one value per row. Each value is also copied into
        // etTextAry, so rows that are never edited still report their text.
        if (inputList != null && inputList.size() != 0) {
            holder.editText.setText(inputList.get(position));
            etTextAry.put(position, inputList.get(position));
        }
        if (canEditedPosition != null && canEditedPosition.size() > 0) {

            // All four flags come from the same entry, so a locked row can be neither focused nor
            // typed into. The log line prints that flag.
            holder.editText.setEnabled(canEditedPosition.get(position));
            holder.editText.setClickable(canEditedPosition.get(position));
            holder.editText.setFocusable(canEditedPosition.get(position));
            holder.editText.setFocusableInTouchMode(canEditedPosition.get(position));
            LogUtils.i("tag123", "" + canEditedPosition.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Attaching the watcher only while a row is visible stops a recycled EditText from writing
     * into another row's slot. If this row held focus, focus is restored with the cursor at the
     * end.
     */
    @Override
    public void onViewAttachedToWindow(Viewholder holder) {
        super.onViewAttachedToWindow(holder);
        holder.editText.addTextChangedListener(textWatcher);
        if (etFocusPos == holder.getAdapterPosition()) {
            holder.editText.requestFocus();
            holder.editText.setSelection(holder.editText.getText().length());
        }
    }

    @Override
    public void onViewDetachedFromWindow(Viewholder holder) {
        super.onViewDetachedFromWindow(holder);
        // The watcher is removed before clearFocus, and the keyboard is hidden only when the
        // focused row scrolls away.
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
            textViewTitle = itemView.findViewById(R.id.tv_investigation_title);
            editText = itemView.findViewById(R.id.reply_content);
        }
    }
}
