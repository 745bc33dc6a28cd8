/*
 * Callback that receives the result code and the optional data intent from a launched activity.
 */
package com.lanvozo.shipper.util.result;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface SimOnActivityResultListener {
    void simpOnActivityResult(int resultCode, @Nullable Intent data);
}
