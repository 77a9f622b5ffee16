// Stand-in for Android-PickerView's wheel (com.contrarywind): the item that a wheel settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
