/*
 * Stand-in for the printer maker's SDK (not served): the colour or monochrome option.
 */
package com.sec.print.mobileprint.printoptionattribute;

public class Chromaticity implements PrintOptionAttribute {
    public enum EnumChromaticity { MONOCHROME, COLOR }

    private final EnumChromaticity chromaticity;

    public Chromaticity(EnumChromaticity chromaticity) {
        this.chromaticity = chromaticity;
    }

    public EnumChromaticity getChromaticity() {
        return chromaticity;
    }
}
