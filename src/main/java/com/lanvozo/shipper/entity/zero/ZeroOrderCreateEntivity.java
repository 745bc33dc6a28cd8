/*
 * Serializable holder for an order-creation result. It carries permission flags for several
 * payment routes, balance and money totals, an order type and number, and a list of nested entries
 * that each pair an order number with its freight codes. Values pass through bare getters and
 * setters without checks. The nested entry class is Serializable too, so the whole object,
 * including its list, can go through Java serialization.
 */
package com.lanvozo.shipper.entity.zero;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZeroOrderCreateEntivity implements Serializable {

    /**
     * parOrderZeroLoadPermission : false
     * availableQuota : -215067.49
     * totalBalance : 0.0
     * balancePermission : true
     * carType : 0
     * isWhole : true
     * orderType : 1
     * totalMoney : 0.0
     * wechatPayPermission : true
     * aliPayPermission : true
     * bankingPayPermission : true
     * isZeroOrder : false
     */
    //是否可以0担混拼
    private boolean parOrderZeroLoadPermission;
    //后台配置应收余额
    private double availableQuota;
    //整车订单余额支付总金额
    private double totalBalance;
    //是否可以余额支付
    private boolean balancePermission;
    /**
     * Unset carType reads as 0, the same as the sample value, so 0 cannot tell an absent value
     * from a given one.
     */
    private int carType;
    //是否可以零担拼整
    private boolean isWhole;
    //订单类型
    /**
     * 零担零担 1   零担整车 2
     */
    private int orderType;
    //整车订单在线支付总金额
    private double totalMoney;

    /**
     * wechatPayPermission : true
     * aliPayPermission : true
     * bankingPayPermission : true
     */

    //是否能微信支付
    private boolean wechatPayPermission;
    //是否能支付宝支付
    private boolean aliPayPermission;
    //是否能银联支付
    private boolean bankingPayPermission;
    //是否是零担订单
    private boolean isZeroOrder;
    //订单编号
    private String orderNumber;

    public boolean isParOrderZeroLoadPermission() {
        return parOrderZeroLoadPermission;
    }

    public void setParOrderZeroLoadPermission(boolean parOrderZeroLoadPermission) {
        this.parOrderZeroLoadPermission = parOrderZeroLoadPermission;
    }

    public boolean isWechatPayPermission() {
        return wechatPayPermission;
    }

    public void setWechatPayPermission(boolean wechatPayPermission) {
        this.wechatPayPermission = wechatPayPermission;
    }

    public boolean isAliPayPermission() {
        return aliPayPermission;
    }

    public void setAliPayPermission(boolean aliPayPermission) {
        this.aliPayPermission = aliPayPermission;
    }

    public boolean isBankingPayPermission() {
        return bankingPayPermission;
    }

    public void setBankingPayPermission(boolean bankingPayPermission) {
        this.bankingPayPermission = bankingPayPermission;
    }

    /**
     * Starts as an empty ArrayList, so getOrderModelList returns a non-null list unless
     * setOrderModelList is called with null.
     */
    private List<OrderModelList> orderModelList = new ArrayList<>();
    public boolean isZeroOrder() {
        return isZeroOrder;
    }

    /**
     * These boolean accessors drop the "is" prefix from the field name, so the bean property is
     * zeroOrder; isWhole and setWhole follow the same pattern.
     */
    public void setZeroOrder(boolean zeroOrder) {
        isZeroOrder = zeroOrder;
    }

    public boolean isBalancePermission() {
        return balancePermission;
    }

    public void setBalancePermission(boolean balancePermission) {
        this.balancePermission = balancePermission;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getAvailableQuota() {
        return availableQuota;
    }

    /**
     * No range check is made, and the sample value is negative, so this quota may go below zero.
     */
    public void setAvailableQuota(double availableQuota) {
        this.availableQuota = availableQuota;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public boolean isWhole() {
        return isWhole;
    }

    public void setWhole(boolean whole) {
        isWhole = whole;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Returns the stored list itself, so additions made by a caller change this object's contents.
     */
    public List<OrderModelList> getOrderModelList() {
        return orderModelList;
    }

    /**
     * Replaces the list reference without copying it, so later changes to the passed list show up
     * here.
     */
    public void setOrderModelList(List<OrderModelList> orderModelList) {
        this.orderModelList = orderModelList;
    }

    /**
     * Static nested entry, Serializable so that the outer object's list can be serialized along
     * with it.
     */
    public static class OrderModelList implements Serializable{
        /**
         * zeroLoadOrderNumber : 51811160908290001
         * freightCodes : ["AE18090112484700","qwessfdssasss","45127864303451811162007140001"]
         */

        private String zeroLoadOrderNumber;
        /**
         * Has no initializer, so it stays null until set, unlike the outer orderModelList.
         */
        private List<String> freightCodes;

        @Override
        public String toString() {
            // Renders both fields for logging; a null freightCodes prints as null rather than
            // throwing.
            return "OrderModelList{" +
                    "zeroLoadOrderNumber='" + zeroLoadOrderNumber + '\'' +
                    ", freightCodes=" + freightCodes +
                    '}';
        }

        public String getZeroLoadOrderNumber() {
            return zeroLoadOrderNumber;
        }

        public void setZeroLoadOrderNumber(String zeroLoadOrderNumber) {
            this.zeroLoadOrderNumber = zeroLoadOrderNumber;
        }

        public List<String> getFreightCodes() {
            return freightCodes;
        }

        public void setFreightCodes(List<String> freightCodes) {
            this.freightCodes = freightCodes;
        }
    }
}
