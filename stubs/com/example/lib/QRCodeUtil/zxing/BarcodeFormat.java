// Stand-in for a repackaged ZXing (com.example.lib.QRCodeUtil): barcode formats, mapped onto the served ZXing core.
package com.example.lib.QRCodeUtil.zxing;

public enum BarcodeFormat {
    /**
     * Only QR_CODE is defined here, while ZXing's enum lists many barcode formats.
     */
    QR_CODE
}
