/*
 * Bank entry filled from JSON by Gson and read only through its getters.
 */
package com.calvimex.kotlin.data;

public class BankBean {
    private long id;
    private String bankName;

    public long getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }
}
