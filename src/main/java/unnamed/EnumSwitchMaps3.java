package unnamed;

/**
 * Switch maps for enum constants.
 */
class EnumSwitchMaps3 {
    /**
     * One table per enum, each sized to the enum's constant count and indexed by ordinal; unmapped
     * constants stay 0.
     */
    static final int headerFooterTypeMap [] = new int[HeaderFooterType.valuesCopy().length];
    static final int borderZOrderMap [];
    static final int borderOffsetFromMap [];
    static final int borderDisplayMap [];

    static {
        // A constant missing at run time throws NoSuchFieldError, which is swallowed so the
        // remaining entries still load.
        try { headerFooterTypeMap[HeaderFooterType.EVEN.ordinal()] = 1; } catch(NoSuchFieldError fe) { }
        try { headerFooterTypeMap[HeaderFooterType.FIRST.ordinal()] = 2; } catch(NoSuchFieldError fe) { }
        borderZOrderMap = new int[BorderZOrder.valuesCopy().length];
        try { borderZOrderMap[BorderZOrder.BACK.ordinal()] = 1; } catch(NoSuchFieldError fe) { }
        try { borderZOrderMap[BorderZOrder.FRONT.ordinal()] = 2; } catch(NoSuchFieldError fe) { }
        borderOffsetFromMap = new int[BorderOffsetFrom.valuesCopy().length];
        try { borderOffsetFromMap[BorderOffsetFrom.PAGE.ordinal()] = 1; } catch(NoSuchFieldError fe) { }
        try { borderOffsetFromMap[BorderOffsetFrom.TEXT.ordinal()] = 2; } catch(NoSuchFieldError fe) { }
        // Values run 1 to 3 here, so a switch on this map has three cases plus the default for 0.
        borderDisplayMap = new int[BorderDisplay.valuesCopy().length];
        try { borderDisplayMap[BorderDisplay.ALL_PAGES.ordinal()] = 1; } catch(NoSuchFieldError fe) { }
        try { borderDisplayMap[BorderDisplay.FIRST_PAGE.ordinal()] = 2; } catch(NoSuchFieldError fe) { }
        try { borderDisplayMap[BorderDisplay.NOT_FIRST_PAGE.ordinal()] = 3; } catch(NoSuchFieldError fe) { }
    }

}
