/*
 * Callback that list adapters call with the info item of a tapped row.
 */
package com.calvimex.kotlin.fragment;

import com.calvimex.sejah.java.common.adapter.InfoList;

public interface InfoSelectListener {
    void onInfoSelected(InfoList.InfoItem item);
}
