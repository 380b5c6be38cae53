/*
 * Stand-in for the printer maker's SPL composer (its SDK and native encoder are not served). It
 * keeps the job's call order and hands each band's raw rows to the page output unencoded, so a
 * job runs to its end; it is no SPL encoder.
 */
package com.sec.print.mobileprint;

import com.sec.print.mobileprint.printoptionattribute.PrintOptionAttributeSet;

import java.util.ArrayList;

public class SPLComposer {
    public static final int STATUS_ERROR = 7;

    private final ArrayList<IPrintStatusCallback> listeners = new ArrayList<IPrintStatusCallback>();
    private PageOutput output;
    private boolean inJob;
    private boolean inPage;

    public void registerListener(IPrintStatusCallback listener) {
        listeners.add(listener);
    }

    public void unRegisterListener(IPrintStatusCallback listener) {
        listeners.remove(listener);
    }

    public boolean startJob(PrintOptionAttributeSet attributes, PageOutput out) {
        if (inJob || out == null || attributes == null) {
            return fail(1);
        }
        output = out;
        inJob = true;
        return true;
    }

    public boolean startPage(int copies, int flags) {
        if (!inJob || copies < 1) {
            return fail(2);
        }
        inPage = true;
        return true;
    }

    /** The band's pixels go out as four bytes each, alpha first. */
    public boolean writeBand(int index, int[] band, int width, int stride, int rows) {
        if (!inPage || band == null) {
            return fail(3);
        }
        int count = Math.min(band.length, stride * rows);
        byte[] bytes = new byte[count * 4];
        for (int i = 0; i < count; i++) {
            int p = band[i];
            bytes[4 * i] = (byte) (p >>> 24);
            bytes[4 * i + 1] = (byte) (p >>> 16);
            bytes[4 * i + 2] = (byte) (p >>> 8);
            bytes[4 * i + 3] = (byte) p;
        }
        return output.write(bytes, 0, bytes.length) || fail(3);
    }

    /** Ending a page when none is open is allowed: the first page cycle starts with it. */
    public boolean endPage() {
        inPage = false;
        return true;
    }

    public boolean endJob() {
        if (!inJob) {
            return fail(4);
        }
        inJob = false;
        output = null;
        return true;
    }

    public void cancelJob() {
        inPage = false;
        inJob = false;
        output = null;
    }

    public void destroy() {
        cancelJob();
    }

    private boolean fail(int code) {
        for (IPrintStatusCallback l : new ArrayList<IPrintStatusCallback>(listeners)) {
            l.statusChanged(STATUS_ERROR, code);
        }
        return false;
    }
}
