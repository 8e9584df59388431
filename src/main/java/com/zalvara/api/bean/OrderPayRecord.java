/*
 * Holds one payment record as plain data: amount, price, count, overtime and shutdown figures, a
 * voucher, a month and a status. The money and count values are Strings, so any arithmetic needs
 * parsing first. month and status are primitives that read 0 until set. Getters and setters only
 * read and write fields.
 */
package com.zalvara.api.bean;

public class OrderPayRecord extends BaseBean {

    /**
     * Text, not a number. The shown code does not check that it equals price times num, or that it
     * parses at all.
     */
    private String amount;
    private String id;
    /**
     * A primitive long, so an unset month reads 0, not null.
     */
    private long month;
    /**
     * A primitive int that defaults to 0. Nothing here restricts which codes are allowed.
     */
    private int status;
    private String price;
    private String num;
    private String overtimeAmount;
    private String overtimeNum;
    private String shutdownAmount;
    private String shutdownNum;
    private String voucher;

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public long getMonth() {
        return month;
    }


    public void setMonth(long month) {
        this.month = month;
    }

    public String getNum() {
        return num;
    }

    public String getOvertimeAmount() {
        return overtimeAmount;
    }

    public String getOvertimeNum() {
        return overtimeNum;
    }

    public String getPrice() {
        return price;
    }

    public String getShutdownAmount() {
        return shutdownAmount;
    }

    public String getShutdownNum() {
        return shutdownNum;
    }

    public int getStatus() {
        return status;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOvertimeAmount(String overtimeAmount) {
        this.overtimeAmount = overtimeAmount;
    }

    public void setOvertimeNum(String overtimeNum) {
        this.overtimeNum = overtimeNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShutdownAmount(String shutdownAmount) {
        this.shutdownAmount = shutdownAmount;
    }

    public void setShutdownNum(String shutdownNum) {
        this.shutdownNum = shutdownNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }
}
