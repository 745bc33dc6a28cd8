/*
 * Contract for receivers of forwarded activity results; returning true claims the result.
 */
package com.lanvozo.shipper.utils.result;

import android.content.Intent;

interface ActivityResultCallBack {
    boolean handActivityResult(int requestCode, int resultCode, Intent data);
}
