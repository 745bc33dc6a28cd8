/*
 * Holds a freight quote as a Serializable bean. The outer object carries separate fee amounts
 * (jcFee, xhFee, khFee, slFee, hdFee, bjFee, psFee, gxFee with gxFeeDeduction), serviceMoney, the
 * two list totals, a coupon deduction and a pickup service type, and list holds Content entries.
 * Each Content pairs its freight, pickup and service amounts and their coupon deductions with a
 * CouponInfo, a CarrierOrganModel and a list of PickUpCenterList entries. Nothing here computes or
 * validates values, and every getter returns what its setter stored or the Java default. The only
 * field with a non-default initial value is CouponInfo.useACoupon, which starts at 1.
 */
package com.lanvozo.shipper.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * This class and every nested class implement Serializable. Java serialization of an instance also
 * needs each List placed in list or pickUpCenterList to be a serializable List implementation.
 */
public class ZeroOrderFreightListEntity implements Serializable {


    /**
     * Each fee is a double that defaults to 0.0, so a fee that was never set reads as zero, the
     * same as a real zero.
     */
    private double jcFee;
    private double serviceMoney;
    private PickUpModel pickUpModel;
    private double freightListTotal;
    private double takeCargoListFreight;
    private double xhFee; // 卸货费
    private double khFee;
    private double slFee; // 上楼费
    private double hdFee; // 回单费
    private double bjFee; // 保价费
    private double psFee; // 配送费
    private double gxFee;
    /**
     * gxFee and gxFeeDeduction are stored separately; no code here subtracts one from the other,
     * so the caller must work out any net figure.
     */
    private double gxFeeDeduction;
    /**
     * This outer deduction is a separate field from the discountTakeCargoFreight in each Content,
     * and setting one leaves the other unchanged.
     */
    private double discountTakeCargoFreight;//	优惠券抵扣金额

    public double getGxFeeDeduction() {
        return gxFeeDeduction;
    }

    public void setGxFeeDeduction(double gxFeeDeduction) {
        this.gxFeeDeduction = gxFeeDeduction;
    }

    public double getGxFee() {
        return gxFee;
    }

    public void setGxFee(double gxFee) {
        this.gxFee = gxFee;
    }

    public double getPsFee() {
        return psFee;
    }

    public void setPsFee(double psFee) {
        this.psFee = psFee;
    }

    public double getBjFee() {
        return bjFee;
    }

    public void setBjFee(double bjFee) {
        this.bjFee = bjFee;
    }

    public double getHdFee() {
        return hdFee;
    }

    public void setHdFee(double hdFee) {
        this.hdFee = hdFee;
    }

    public double getSlFee() {
        return slFee;
    }

    public void setSlFee(double slFee) {
        this.slFee = slFee;
    }


    public double getXhFee() {
        return xhFee;
    }

    public void setXhFee(double xhFee) {
        this.xhFee = xhFee;
    }

    public double getKhFee() {
        return khFee;
    }

    public void setKhFee(double khFee) {
        this.khFee = khFee;
    }

    public double getJcFee() {
        return jcFee;
    }

    public void setJcFee(double jcFee) {
        this.jcFee = jcFee;
    }

    public double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }


    public PickUpModel getPickUpModel() {
        return pickUpModel;
    }

    public double getDiscountTakeCargoFreight() {
        return discountTakeCargoFreight;
    }

    public void setDiscountTakeCargoFreight(double discountTakeCargoFreight) {
        this.discountTakeCargoFreight = discountTakeCargoFreight;
    }

    public void setPickUpModel(PickUpModel pickUpModel) {
        this.pickUpModel = pickUpModel;
    }

    public double getFreightListTotal() {
        return freightListTotal;
    }

    public void setFreightListTotal(double freightListTotal) {
        this.freightListTotal = freightListTotal;
    }

    public double getTakeCargoListFreight() {
        return takeCargoListFreight;
    }

    public void setTakeCargoListFreight(double takeCargoListFreight) {
        this.takeCargoListFreight = takeCargoListFreight;
    }


    /**
     * Declared after the accessors, which makes no difference in Java. The list is kept and
     * returned by reference, so edits made through getList change this object's contents directly.
     */
    private List<Content> list;

    public List<Content> getList() {
        return list;
    }

    public void setList(List<Content> list) {
        this.list = list;
    }


    /**
     * This is a separate type from ZeroOrderDetailEntity.PickUpModel despite having the same
     * single field; this one is Serializable and the other is not.
     */
    public static class PickUpModel implements Serializable {
        private String serviceType;

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }
    }


    /**
     * Holds one quote entry. Its fields serviceMoney, pickUpCenterList and carrierOrganModel are
     * declared between the accessors rather than at the top, which changes neither behaviour nor
     * values.
     */
    public static class Content implements Serializable {

        private double freightTotal;
        private double takeCargoFreight;
        private double takeCargoServiceFreight;

        /**
         * Both coupon deductions are stored exactly as given. Nothing here subtracts them from
         * freightTotal, takeCargoFreight or takeCargoServiceFreight, so those amounts keep
         * whatever values they were set to.
         */
        private double discountTakeCargoFreight;//	优惠券抵扣金额
        private double discountTakeCargoServiceFreight;//	优惠券抵扣上门费用

        /**
         * Stays null until set, as does carrierOrganModel, so callers must null-check before
         * reading coupon or carrier data.
         */
        private CouponInfo couponInfo;

        public CouponInfo getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(CouponInfo couponInfo) {
            this.couponInfo = couponInfo;
        }

        public List<PickUpCenterList> getPickUpCenterList() {
            return pickUpCenterList;
        }

        public void setPickUpCenterList(List<PickUpCenterList> pickUpCenterList) {
            this.pickUpCenterList = pickUpCenterList;
        }

        public double getDiscountTakeCargoFreight() {
            return discountTakeCargoFreight;
        }

        public double getDiscountTakeCargoServiceFreight() {
            return discountTakeCargoServiceFreight;
        }

        public void setDiscountTakeCargoServiceFreight(double discountTakeCargoServiceFreight) {
            this.discountTakeCargoServiceFreight = discountTakeCargoServiceFreight;
        }

        public void setDiscountTakeCargoFreight(double discountTakeCargoFreight) {
            this.discountTakeCargoFreight = discountTakeCargoFreight;
        }

        public double getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(double serviceMoney) {
            this.serviceMoney = serviceMoney;
        }

        private double serviceMoney;

        public double getTakeCargoServiceFreight() {
            return takeCargoServiceFreight;
        }

        public void setTakeCargoServiceFreight(double takeCargoServiceFreight) {
            this.takeCargoServiceFreight = takeCargoServiceFreight;
        }

        public CarrierOrganModel getCarrierOrganModel() {
            return carrierOrganModel;
        }

        public void setCarrierOrganModel(CarrierOrganModel carrierOrganModel) {
            this.carrierOrganModel = carrierOrganModel;
        }

        private List<PickUpCenterList> pickUpCenterList;

        private CarrierOrganModel carrierOrganModel;

        public double getFreightTotal() {
            return freightTotal;
        }

        public void setFreightTotal(double freightTotal) {
            this.freightTotal = freightTotal;
        }

        public double getTakeCargoFreight() {
            return takeCargoFreight;
        }

        public void setTakeCargoFreight(double takeCargoFreight) {
            this.takeCargoFreight = takeCargoFreight;
        }

        /**
         * Holds one pickup centre. The distance is stored twice, as distance and distanceKm, both
         * as text with separate setters, so the two can disagree.
         */
        public static class PickUpCenterList implements Serializable{
            private String distance;
            private String name;
            private String selfSendAddress;
            private String deliveryPhone;
            private String pickUpCenterCode;
            private String distanceKm;
            /**
             * Under JavaBeans rules, the accessors isSelect() and setSelect(boolean) describe a
             * boolean property named select, not isSelect. The flag defaults to false until
             * setSelect is called.
             */
            private boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getDistanceKm() {
                return distanceKm;
            }

            public void setDistanceKm(String distanceKm) {
                this.distanceKm = distanceKm;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }


            public String getSelfSendAddress() {
                return selfSendAddress;
            }

            public void setSelfSendAddress(String selfSendAddress) {
                this.selfSendAddress = selfSendAddress;
            }

            public String getDeliveryPhone() {
                return deliveryPhone;
            }

            public void setDeliveryPhone(String deliveryPhone) {
                this.deliveryPhone = deliveryPhone;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getPickUpCenterCode() {
                return pickUpCenterCode;
            }

            public void setPickUpCenterCode(String pickUpCenterCode) {
                this.pickUpCenterCode = pickUpCenterCode;
            }
        }

        /**
         * All four values are independent strings, and nothing checks that organCityCode matches
         * organCity or that organCode belongs to that city.
         */
        public static class CarrierOrganModel implements Serializable {
            private String organCity;//机构城市名
            private String organCityAddress;//	机构城市地址
            private String organCityCode;//	机构城市码
            private String organCode;//	机构码

            public String getOrganCityAddress() {
                return organCityAddress;
            }

            public void setOrganCityAddress(String organCityAddress) {
                this.organCityAddress = organCityAddress;
            }

            public String getOrganCity() {
                return organCity;
            }

            public void setOrganCity(String organCity) {
                this.organCity = organCity;
            }

            public String getOrganCityCode() {
                return organCityCode;
            }

            public void setOrganCityCode(String organCityCode) {
                this.organCityCode = organCityCode;
            }

            public String getOrganCode() {
                return organCode;
            }

            public void setOrganCode(String organCode) {
                this.organCode = organCode;
            }
        }

        /**
         * Holds the coupon applied to a Content. The amount and the descriptions are text, so
         * deductionAmount must be parsed before any arithmetic, and null has to be handled.
         */
        public static class CouponInfo implements Serializable {

            /**
             * Starts at 1 rather than 0, so a newly created CouponInfo reports 1 until
             * setUseACoupon changes it.
             */
            private int useACoupon=1;

            /**
             * couponType has no initializer and so reads 0 until it is set.
             */
            private int couponType;
            private String useDesc; //	使用规则的简短描述
            private String priceDesc; //	最终可优惠金额描述
            private String couponCode; //	优惠券编号
            private String deductionAmount; //	可抵扣的金额

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public int getUseACoupon() {
                return useACoupon;
            }

            public void setUseACoupon(int useACoupon) {
                this.useACoupon = useACoupon;
            }

            public String getCouponCode() {
                return couponCode;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public String getDeductionAmount() {
                return deductionAmount;
            }

            public void setDeductionAmount(String deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public String getPriceDesc() {
                return priceDesc;
            }

            public void setPriceDesc(String priceDesc) {
                this.priceDesc = priceDesc;
            }

            public String getUseDesc() {
                return useDesc;
            }

            public void setUseDesc(String useDesc) {
                this.useDesc = useDesc;
            }
        }
    }


}
