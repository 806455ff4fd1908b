/*
 * Payment methods as InfoSource entries, where each constant carries the string resource shown as
 * its label.
 */
package com.calvimex.sejah.java.view.certification.status;

import com.moneymoonline.R;

/**
 * 已知的还款方式，名称即服务器返回的原始值
 */
public enum PayMethodEnum implements InfoSource {
    BANK_TRANSFER(R.string.pay_method_bank_transfer),
    ATM(R.string.pay_method_atm);

    private final int showString;

    PayMethodEnum(int showString) {
        this.showString = showString;
    }

    @Override
    public int getShowString() {
        return showString;
    }

    @Override
    public String getValue() {
        // Gives the constant name itself, so BANK_TRANSFER yields exactly "BANK_TRANSFER".
        return name();
    }
}
