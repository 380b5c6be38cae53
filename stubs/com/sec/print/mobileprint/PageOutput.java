/*
 * Stand-in for the printer maker's SDK (not served): where the composer writes the job's bytes.
 */
package com.sec.print.mobileprint;

public interface PageOutput {
    boolean write(byte[] data, int offset, int length);
}
