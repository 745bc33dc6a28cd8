// Stand-in for the unserved Android-PickerView WheelView library: called with the index a wheel stopped on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
