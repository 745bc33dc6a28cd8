/*
 * Subclass of SelectEntity that adds three type constants, 0, 1 and 2, and passes all five
 * constructor arguments straight to the super constructor.
 */
package com.lanvozo.shipper.entity;

public class MySelectEntity extends SelectEntity {

    public static final int TYPE_CAR_USE = 0;
    public static final int TYPE_CAR_LENGTH = 1;
    public static final int TYPE_CAR_TYPE = 2;

    public MySelectEntity(int familyIndex, int indexSize, String index, String content, boolean isSelect) {
        super(familyIndex, indexSize, index, content, isSelect);
    }
}
