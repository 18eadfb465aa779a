// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Up to three linked wheels: the second shows the list under the first wheel's choice, the third
 * the list under the first two. Items are labelled by IPickerViewData or toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    /**
     * The wheels are platform NumberPickers here, unlike the library, which draws its own wheel
     * views.
     */
    private final NumberPicker wv1;
    private final NumberPicker wv2;
    private final NumberPicker wv3;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wv1 = addWheel();
        wv2 = addWheel();
        wv3 = addWheel();
        wv1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond());
        wv2.setOnValueChangedListener((picker, oldVal, newVal) -> fillThird());
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        fill(wv1, options1Items);
        fillSecond();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The library passes the clicked submit view as the last argument, but this stub
            // always passes null.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wv1.getValue(), wv2.getValue(), wv3.getValue(), null);
        }
    }

    private void fillSecond() {
        fill(wv2, mOptions2Items == null || mOptions2Items.size() <= wv1.getValue() ? null : mOptions2Items.get(wv1.getValue()));
        fillThird();
    }

    private void fillThird() {
        List<List<T>> group = mOptions3Items == null || mOptions3Items.size() <= wv1.getValue() ? null : mOptions3Items.get(wv1.getValue());
        fill(wv3, group == null || group.size() <= wv2.getValue() ? null : group.get(wv2.getValue()));
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(count - 1, 0));
        wheel.setValue(0);
        if (count > 0) {
            String[] labels = new String[count];
            for (int i = 0; i < count; i++) {
                Object item = items.get(i);
                labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheel.setDisplayedValues(labels);
        }
        wheel.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
