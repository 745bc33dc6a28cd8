// Stand-in for a repackaged ZXing (com.example.lib.QRCodeUtil): encoding hints, mapped by name onto the served ZXing core.
package com.example.lib.QRCodeUtil.zxing;

public enum EncodeHintType {
    /**
     * Only CHARACTER_SET is defined here, while ZXing also has hints such as ERROR_CORRECTION and
     * MARGIN.
     */
    CHARACTER_SET
}
