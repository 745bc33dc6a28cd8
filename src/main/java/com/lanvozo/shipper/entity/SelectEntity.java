/*
 * An option row that is fixed at construction, except for its selected flag, which is the only
 * field a method can change. Unlike its sibling entities it is not Serializable, so it cannot be
 * written with Java serialization.
 */
package com.lanvozo.shipper.entity;

/**
 * An option of a choice list: its family (group), position and text, and whether it is chosen.
 */
public class SelectEntity {

    private int familyIndex;
    private int indexSize;
    private String index;
    private String content;
    private boolean isSelect;

    /**
     * Stores all five values without checks. index is text while familyIndex and indexSize are
     * ints, so callers must compare them differently.
     */
    public SelectEntity(int familyIndex, int indexSize, String index, String content, boolean isSelect) {
        this.familyIndex = familyIndex;
        this.indexSize = indexSize;
        this.index = index;
        this.content = content;
        this.isSelect = isSelect;
    }

    public int getFamilyIndex() {
        return familyIndex;
    }

    public int getIndexSize() {
        return indexSize;
    }

    public String getIndex() {
        return index;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The only mutator. Flipping one option leaves every other option untouched, so keeping a
     * single choice per familyIndex is up to the caller.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
