/*
 * Stand-in for the printer maker's SDK (not served): the page description language option.
 */
package com.sec.print.mobileprint.printoptionattribute;

public class PDLType implements PrintOptionAttribute {
    public enum EnumPDLType { PDLTYPE_SPL }

    private final EnumPDLType type;
    private final SPLTypeInfo info;

    public PDLType(EnumPDLType type, SPLTypeInfo info) {
        this.type = type;
        this.info = info;
    }

    public EnumPDLType getType() {
        return type;
    }

    public SPLTypeInfo getInfo() {
        return info;
    }
}
