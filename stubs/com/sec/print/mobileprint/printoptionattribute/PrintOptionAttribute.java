/*
 * Stand-in for the printer maker's SDK (not served): one job option handed to the composer.
 */
package com.sec.print.mobileprint.printoptionattribute;

public interface PrintOptionAttribute {
}
