// Stand-in for the unserved Android-PickerView library (customised fork): the four wheel positions plus the level that changed.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    /** options[0..3]: current item of each wheel; options[4]: the level to load next (1 = the first wheel changed). */
    void onOptionsSelectChanged(int[] options);
}
