// Stand-in for a repackaged ZXing (com.example.lib.QRCodeUtil): thrown when content cannot be encoded.
package com.example.lib.QRCodeUtil.zxing;

public class WriterException extends Exception {
    /**
     * Only a cause constructor exists here, while ZXing's WriterException also has no-argument and
     * message constructors.
     */
    public WriterException(Throwable cause) {
        super(cause);
    }
}
