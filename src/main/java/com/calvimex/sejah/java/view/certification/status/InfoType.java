/*
 * Kind tag for info items; REPAYMETHOD is the only kind.
 */
package com.calvimex.sejah.java.view.certification.status;

public enum InfoType {
    REPAYMETHOD
}
