/*
 * Receives the result code and data for one launch.
 */
package com.lanvozo.shipper.utils.result;

import android.content.Intent;

public interface SimOnActivityResultListener {
    //onActivityResult回调
    void simpOnActivityResult(int resultCode, Intent data);
}
