/*
 * Wraps the map a payV2 call returns into three fields that are read once in the constructor;
 * missing keys or a null map leave them null, and nothing changes them afterwards.
 */
package com.lanvozo.shipper.pay;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回结果：resultStatus（9000 为成功）、result、memo
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // A null field prints as null, e.g. resultStatus={9000};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
