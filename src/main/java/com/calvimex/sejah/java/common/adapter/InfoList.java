/*
 * Item contract for info rows: a shown title, a raw value and its InfoType.
 */
package com.calvimex.sejah.java.common.adapter;

import com.calvimex.sejah.java.view.certification.status.InfoType;

public interface InfoList {

    interface InfoItem {
        String getTitle();

        String getValue();

        InfoType getType();
    }
}
