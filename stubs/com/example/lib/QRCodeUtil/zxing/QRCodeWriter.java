// Stand-in for a repackaged ZXing (com.example.lib.QRCodeUtil): QR encoding handed to the served ZXing core.
package com.example.lib.QRCodeUtil.zxing;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeWriter {
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {
        Map<com.google.zxing.EncodeHintType, Object> zxingHints = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<EncodeHintType, ?> e : hints.entrySet()) {
                zxingHints.put(com.google.zxing.EncodeHintType.valueOf(e.getKey().name()), e.getValue());
            }
        }
        try {
            return new BitMatrix(new com.google.zxing.qrcode.QRCodeWriter().encode(contents,
                    com.google.zxing.BarcodeFormat.valueOf(format.name()), width, height, zxingHints));
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            // An IllegalArgumentException from ZXing, such as for empty contents or a negative
            // size, comes out here as a checked WriterException, whereas ZXing lets it through
            // unchecked.
            throw new WriterException(e);
        }
    }
}
