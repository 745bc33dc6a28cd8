/*
 * Holds a freight quote: a deposit amount, freight and service totals, a distance, and a list of
 * priced items in the nested CityContent. Totals and items are stored as given; nothing here adds
 * up the items or checks them against the totals. Money values are doubles, while the distance is
 * a String.
 */
package com.lanvozo.shipper.entity;

import java.util.List;

/**
 * Description:返回的运费
 */
public class CitySourceEntity {


    /**
     * earnestMoney : 0
     * freightList : [{"freightMoney":146,"freightName":"运费","serviceMoney":0},{"freightMoney":70,"freightName":"起步价","serviceMoney":0}]
     * freightTotal : 216
     * serviceTotal : 0
     * kilometres : 154
     */

    private double earnestMoney;
    /**
     * In the sample, freightTotal 216 equals the item freightMoney values 146 + 70, and
     * serviceTotal 0 is the sum of the two serviceMoney zeros. Because the totals are separate
     * fields, changing an item does not update them.
     */
    private double freightTotal;
    private double serviceTotal;
    /**
     * kilometres is text even though the sample shows a whole number, so arithmetic on it needs
     * parsing first.
     */
    private String kilometres;
    private List<CityContent> freightList;

    public double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public double getFreightTotal() {
        return freightTotal;
    }

    public void setFreightTotal(double freightTotal) {
        this.freightTotal = freightTotal;
    }

    public double getServiceTotal() {
        return serviceTotal;
    }

    public void setServiceTotal(double serviceTotal) {
        this.serviceTotal = serviceTotal;
    }

    public String getKilometres() {
        return kilometres;
    }

    public void setKilometres(String kilometres) {
        this.kilometres = kilometres;
    }

    public List<CityContent> getFreightList() {
        return freightList;
    }

    public void setFreightList(List<CityContent> freightList) {
        this.freightList = freightList;
    }

    /**
     * Static nested, so each list item can be created without an outer instance. Each item pairs a
     * name with a freight amount and a service amount.
     */
    public static class CityContent {
        /**
         * freightMoney : 146
         * freightName : 运费
         * serviceMoney : 0
         */

        private double freightMoney;
        private String freightName;
        private double serviceMoney;

        public double getFreightMoney() {
            return freightMoney;
        }

        public void setFreightMoney(double freightMoney) {
            this.freightMoney = freightMoney;
        }

        public double getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(double serviceMoney) {
            this.serviceMoney = serviceMoney;
        }

        public String getFreightName() {
            return freightName;
        }

        public void setFreightName(String freightName) {
            this.freightName = freightName;
        }
    }
}
