/*
 * Lookup tables that turn the ordinal of a TableWidthType or TableStyleType constant into a fixed
 * case number. Code can therefore branch on numbers that do not move if the enum's constant order
 * changes. Each array is sized from copyValues and indexed by ordinal, and any slot not assigned
 * below stays 0.
 */
package unnamed;

class EnumSwitchMaps2
{
    /**
     * This table has one slot per TableWidthType constant.
     */
    static final int[] $SwitchMap$unnamed$TableWidthType = new int[LengthUnit.getValues().length];
    /**
     * This table is assigned in the static block, after the width table has been filled.
     */
    static final int[] $SwitchMap$unnamed$TableStyleType;

    static
    {
        // Each assignment is guarded on its own. If a constant is missing at run time, the
        // NoSuchFieldError is swallowed and only that slot stays 0.
        try
        {
            // The number comes from this listing, not from the ordinal: if DXA had ordinal 2, slot
            // 2 would hold 1.
            $SwitchMap$unnamed$TableWidthType[LengthUnit.DXA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableWidthType[LengthUnit.PCT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableWidthType[LengthUnit.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableWidthType[LengthUnit.NIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This table is sized from TableStyleType's own constant count.
        $SwitchMap$unnamed$TableStyleType = new int[TableStyleType.copyValues().length];
        try
        {
            // Numbers 1 to 13 follow the order listed here, from BAND_1_HORZ to WHOLE_TABLE, not
            // the enum's declaration order.
            $SwitchMap$unnamed$TableStyleType[TableStyleType.BAND_1_HORZ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableStyleType[TableStyleType.BAND_1_VERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableStyleType[TableStyleType.BAND_2_HORZ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableStyleType[TableStyleType.BAND_2_VERT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableStyleType[TableStyleType.FIRST_COL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableStyleType[TableStyleType.FIRST_ROW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableStyleType[TableStyleType.LAST_COL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableStyleType[TableStyleType.LAST_ROW.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableStyleType[TableStyleType.NE_CELL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableStyleType[TableStyleType.NW_CELL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableStyleType[TableStyleType.SE_CELL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableStyleType[TableStyleType.SW_CELL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$unnamed$TableStyleType[TableStyleType.WHOLE_TABLE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
