/*
 * Holds the franchise fee details (a button-enable flag, the fee, a VIP level name and code, and a
 * company name) and implements Parcelable so it can be passed between Android components.
 * writeToParcel writes the fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two must always change together.
 */
package com.lanvozo.shipper.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class FranchiseFreeEntity implements Parcelable {


    /**
     * "enableFranchiseBtn": true,
     * "franchiseFee": 30.00,
     * "vipLevelName":"VIP3",
     * "vipLevelCode": "0003",
     * "companyName": ""
     */

    private boolean enableFranchiseBtn;
    /**
     * BigDecimal keeps an amount such as 30.00 with its exact scale, and it goes into the Parcel
     * as a Serializable rather than as a primitive.
     */
    private BigDecimal franchiseFee;
    private String vipLevelName;
    private String vipLevelCode;
    private String companyName;

    public boolean isEnableFranchiseBtn() {
        return enableFranchiseBtn;
    }

    public void setEnableFranchiseBtn(boolean enableFranchiseBtn) {
        this.enableFranchiseBtn = enableFranchiseBtn;
    }

    public BigDecimal getFranchiseFee() {
        return franchiseFee;
    }

    public void setFranchiseFee(BigDecimal franchiseFee) {
        this.franchiseFee = franchiseFee;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 for true and 0 for false; the constructor turns
        // any nonzero byte back into true.
        dest.writeByte(this.enableFranchiseBtn ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.franchiseFee);
        dest.writeString(this.vipLevelName);
        dest.writeString(this.vipLevelCode);
        dest.writeString(this.companyName);
    }

    public FranchiseFreeEntity() {
    }

    /**
     * Reads a byte, a Serializable and then three strings, in exactly the order writeToParcel
     * wrote them; reordering either side would shift every later field.
     */
    protected FranchiseFreeEntity(Parcel in) {
        this.enableFranchiseBtn = in.readByte() != 0;
        this.franchiseFee = (BigDecimal) in.readSerializable();
        this.vipLevelName = in.readString();
        this.vipLevelCode = in.readString();
        this.companyName = in.readString();
    }

    /**
     * Android unmarshals the class through this field: createFromParcel hands the Parcel to the
     * protected constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<FranchiseFreeEntity> CREATOR = new Creator<FranchiseFreeEntity>() {
        @Override
        public FranchiseFreeEntity createFromParcel(Parcel source) {
            return new FranchiseFreeEntity(source);
        }

        @Override
        public FranchiseFreeEntity[] newArray(int size) {
            return new FranchiseFreeEntity[size];
        }
    };
}
