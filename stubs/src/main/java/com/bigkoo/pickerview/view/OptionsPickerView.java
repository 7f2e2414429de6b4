// Stand-in for pickerview (com.bigkoo.pickerview): up to three linked option wheels (the second lists depend on the first pick, and so on).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] w = new WheelView[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options, new String[]{"options1", "options2", "options3"});
        for (int i = 0; i < 3; i++) w[i] = wheels.get(i);
        if (w[0] != null) w[0].setOnItemSelectedListener(index -> relink(1));
        if (w[1] != null) w[1].setOnItemSelectedListener(index -> relink(2));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        if (w[0] != null) {
            w[0].setAdapter(new ArrayWheelAdapter<>(items1));
            w[0].setCurrentItem(0);
        }
        show(w[1], items2 != null);
        show(w[2], items3 != null);
        relinkTo(1, 0);
        relinkTo(2, 0);
    }

    private static void show(WheelView wheel, boolean visible) {
        if (wheel != null) wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (w[0] != null) w[0].setCurrentItem(option1);
        relinkTo(1, option2);
        relinkTo(2, option3);
    }

    /** A wheel above changed: the next wheel gets the matching list, at its first item or its old index. */
    private void relink(int level) {
        int keep = options.restoreItem || w[level] == null ? 0 : w[level].getCurrentItem();
        relinkTo(level, keep);
        if (level == 1) relinkTo(2, options.restoreItem || w[2] == null ? 0 : w[2].getCurrentItem());
    }

    private void relinkTo(int level, int index) {
        if (w[level] == null) return;
        List<T> list = null;
        int o1 = current(0);
        if (level == 1 && items2 != null && o1 < items2.size()) list = items2.get(o1);
        if (level == 2 && items3 != null && o1 < items3.size()) {
            List<List<T>> sub = items3.get(o1);
            int o2 = current(1);
            if (sub != null && o2 < sub.size()) list = sub.get(o2);
        }
        if (list == null) return;
        w[level].setAdapter(new ArrayWheelAdapter<>(list));
        w[level].setCurrentItem(Math.min(index, Math.max(0, list.size() - 1)));
    }

    private int current(int level) {
        return w[level] == null || w[level].getVisibility() == View.GONE ? 0 : w[level].getCurrentItem();
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), clickView);
        }
    }
}
