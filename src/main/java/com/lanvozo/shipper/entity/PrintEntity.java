/*
 * Holds a paging position for printing: the current page number and, per the field comment, the
 * number of entries on that page. Both are ints and are 0 until set.
 */
package com.lanvozo.shipper.entity;

public class PrintEntity {

    /**
     * "currentPage": 当前页,
     * "currentSum": 当前页总条数
     */
    private int currentPage;
    private int currentSum;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentSum() {
        return currentSum;
    }

    public void setCurrentSum(int currentSum) {
        this.currentSum = currentSum;
    }
}
