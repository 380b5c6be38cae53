/*
 * Stand-in for the printer maker's SDK (not served): the callback that the composer tells of
 * printing status changes.
 */
package com.sec.print.mobileprint;

public interface IPrintStatusCallback {
    void statusChanged(int statusType, int statusId);
}
