/*
 * Serializable carrier of the payment context for an order. It holds the order type, int flags
 * that turn each payment channel and recharging on or off, balances and credit quota as doubles,
 * the total amount, a list of order numbers and a list of order models. The field comments give
 * each flag the values 0 for disabled and 1 for enabled; no setter checks for other values.
 * orderModelList starts as an empty ArrayList, while orderNumber starts as null.
 */
package com.lanvozo.shipper.entity;

import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZeroOrderEntivity implements Serializable {

    /**
     * orderType and isZeroOrder are stored separately; setting one never updates the other, so
     * callers must keep them consistent.
     */
    private int orderType; // 0普通订单 / 1零担订单 / 2统仓订单
    private boolean isZeroOrder; // 是否为零担订单
    private int carType;
    private int moneyType; // 零担首单 / 统仓回单
    /**
     * availableQuota, totalMoney, totalBalance and availableBanlance are doubles, so sums can
     * carry binary rounding error, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double availableQuota;  // 统仓专用 - 授信额度
    private boolean isWhole; // false 可编辑 | true 不可编辑 : 月结用户和收货入库用户不可编辑
    private double totalMoney; // 统仓回单 订单总额
    /**
     * These permission ints default to 0 when never set, which by the field comments means
     * disabled.
     */
    private int payOrderPermission; // 0 - 禁用支付 / 1 - 启动支付
    private int wechatPayPermission; // 0 - 禁用微信支付 / 1 - 开启微信支付
    private int aliPayPermission; // 0 - 禁用支付宝支付 / 1 - 开启支付宝支付
    private int bankingPayPermission; // 0 - 禁用银联支付 / 1 - 开启银联支付


    private double totalBalance; // 统仓回单 余额 / 销售
    private double availableBanlance; // 零担支付余额
    private int rechargePermission; // 零担充值 /统仓充值 0 - 禁用充值 / 1 - 开启充值
    private int balancePayPermission; // 零担余额 统仓额度 0 - 禁用余额支付 / 1 - 开启余额支付
    /**
     * payType defaults to 0, which the field comment gives as WeChat, so an unset value reads as a
     * WeChat choice.
     */
    private int payType; // 零担首单支付 0微信 1支付宝 支付
    /**
     * Null until setOrderNumber is called, unlike orderModelList, so callers must check it before
     * iterating.
     */
    private List<String> orderNumber; // 零担支付充值 统仓回单 额度单号
    /**
     * Starts as an empty list so getOrderModelList returns a usable list before any setter runs.
     * The getter returns this same list, so changes a caller makes to it change this object.
     */
    private List<ZeroOrderCreateEntivity.OrderModelList> orderModelList = new ArrayList<>();

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getBalancePayPermission() {
        return balancePayPermission;
    }

    public void setBalancePayPermission(int balancePayPermission) {
        this.balancePayPermission = balancePayPermission;
    }

    public int getRechargePermission() {
        return rechargePermission;
    }

    public void setRechargePermission(int rechargePermission) {
        this.rechargePermission = rechargePermission;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public boolean isZeroOrder() {
        return isZeroOrder;
    }

    public void setZeroOrder(boolean zeroOrder) {
        isZeroOrder = zeroOrder;
    }

    public double getAvailableBanlance() {
        return availableBanlance;
    }

    public void setAvailableBanlance(double availableBanlance) {
        this.availableBanlance = availableBanlance;
    }

    public List<String> getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(List<String> orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getPayOrderPermission() {
        return payOrderPermission;
    }

    public void setPayOrderPermission(int payOrderPermission) {
        this.payOrderPermission = payOrderPermission;
    }

    public int getWechatPayPermission() {
        return wechatPayPermission;
    }

    public void setWechatPayPermission(int wechatPayPermission) {
        this.wechatPayPermission = wechatPayPermission;
    }

    public int getAliPayPermission() {
        return aliPayPermission;
    }

    public void setAliPayPermission(int aliPayPermission) {
        this.aliPayPermission = aliPayPermission;
    }

    public int getBankingPayPermission() {
        return bankingPayPermission;
    }

    public void setBankingPayPermission(int bankingPayPermission) {
        this.bankingPayPermission = bankingPayPermission;
    }

    public double getAvailableQuota() {
        return availableQuota;
    }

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

    public List<ZeroOrderCreateEntivity.OrderModelList> getOrderModelList() {
        return orderModelList;
    }

    /**
     * Stores the given reference as is; passing null replaces the default empty list with null.
     */
    public void setOrderModelList(List<ZeroOrderCreateEntivity.OrderModelList> orderModelList) {
        this.orderModelList = orderModelList;
    }
}
