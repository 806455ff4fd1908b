/*
 * Pairs a display string resource with the raw value it stands for.
 */
package com.calvimex.sejah.java.view.certification.status;

public interface InfoSource {
    /**
     * @return 显示文字的字符串资源
     */
    int getShowString();

    String getValue();
}
