/* Stand-in for Android-PickerView 4.x (not served): OptionsPickerView, a wheel of options and a wheel of the picked
 * option's sub-options (hidden when it has none). */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final OnOptionsSelectListener listener;
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, int cancelColor, int submitColor, OnOptionsSelectListener listener) {
        super(context, false, cancelColor, submitColor);
        this.listener = listener;
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        LinearLayout row = new LinearLayout(context);
        for (NumberPicker wheel : new NumberPicker[]{wheel1, wheel2}) {
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> fillSecond());
        contentContainer.addView(row);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        fill(wheel1, options1Items);
        fillSecond();
    }

    private void fillSecond() {
        int index = wheel1.getValue();
        List<T> items = options2Items != null && index < options2Items.size() ? options2Items.get(index) : null;
        wheel2.setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);
        fill(wheel2, items);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    @Override
    protected void returnData(View v) {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(),
                    wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0, 0, v);
        }
    }
}
