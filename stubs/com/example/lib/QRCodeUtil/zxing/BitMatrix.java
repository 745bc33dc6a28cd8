// Stand-in for a repackaged ZXing (com.example.lib.QRCodeUtil): the encoded modules, over the served ZXing core's BitMatrix.
package com.example.lib.QRCodeUtil.zxing;

public class BitMatrix {
    private final com.google.zxing.common.BitMatrix matrix;

    BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.matrix = matrix;
    }

    /**
     * Only get is offered here, while ZXing's BitMatrix also has getWidth, getHeight, set and
     * more.
     */
    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }
}
