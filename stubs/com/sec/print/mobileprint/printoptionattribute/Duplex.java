/*
 * Stand-in for the printer maker's SDK (not served): the duplex option.
 */
package com.sec.print.mobileprint.printoptionattribute;

public class Duplex implements PrintOptionAttribute {
    public enum EnumDuplex { DUPLEX_ONE_SIDE, DUPLEX_TWO_SIDE_LONG_EDGE, DUPLEX_TWO_SIDE_SHORT_EDGE }

    private final EnumDuplex duplex;

    public Duplex(EnumDuplex duplex) {
        this.duplex = duplex;
    }

    public EnumDuplex getDuplex() {
        return duplex;
    }
}
