// Stand-in for pickerview (com.bigkoo.pickerview): wheel items for a range of whole numbers.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Integer getItem(int index) {
        return index >= 0 && index < getItemsCount() ? minValue + index : 0;
    }

    @Override
    public int indexOf(Integer o) {
        return o == null ? -1 : o - minValue;
    }
}
