// Stand-in for Android-PickerView (com.contrarywind, not served): picks one item of a list on the options1 wheel and hands
// the picked index to the listener on returnData().
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;
import com.zenvonex.staff.R;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder builder;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private int option1;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        // Never reads builder.isDialog or builder.lineSpacingMultiplier.
        super(builder.context, null, 0x60000000, builder.cancelable);
        this.builder = builder;
        ViewGroup container = inflateContent(builder.layoutRes, builder.customListener, R.id.optionspicker);
        wheel1 = wheel(container, R.id.options1);
        wheel2 = wheel(container, R.id.options2);
        wheel3 = wheel(container, R.id.options3);
        wheel2.setVisibility(android.view.View.GONE);
        wheel3.setVisibility(android.view.View.GONE);
    }

    public void setPicker(List<T> optionsItems) {
        List<String> texts = new ArrayList<>();
        if (optionsItems != null) {
            for (T item : optionsItems) {
                // Every item shows as String.valueOf; the library shows getPickerViewText() for
                // items implementing its IPickerViewData.
                texts.add(String.valueOf(item));
            }
        }
        wheel1.setItems(texts);
        wheel1.setCurrentItem(option1);
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
        wheel1.setCurrentItem(option1);
    }

    public void returnData() {
        if (builder.optionsSelectListener != null) {
            builder.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                    wheel3.getCurrentItem(), clickView);
        }
    }
}
