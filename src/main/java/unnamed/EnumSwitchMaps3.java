/*
 * Builds lookup tables from enum ordinals to small case numbers, so a switch on an int can stand
 * in for a switch on the enum. Constants that are not listed read 0. Each store is wrapped in a
 * catch for NoSuchFieldError, so a constant that is missing leaves its slot 0 and class
 * initialisation still completes.
 */
package unnamed;

/**
 * Switch maps for enum constants.
 */
class EnumSwitchMaps3 {
    /**
     * EVEN maps to 1 and FIRST maps to 2. Any other SectionPageType reads 0, which a switch sends
     * to its default branch.
     */
    static final int headerFooterTypeMap [] = new int[SectionPageType.cloneValues().length];
    static final int borderZOrderMap [];
    static final int borderOffsetFromMap [];
    static final int borderDisplayMap [];

    static {
        try { headerFooterTypeMap[SectionPageType.EVEN.ordinal()] = 1; } catch(NoSuchFieldError fe) { }
        try { headerFooterTypeMap[SectionPageType.FIRST.ordinal()] = 2; } catch(NoSuchFieldError fe) { }
        borderZOrderMap = new int[Side.values2().length];
        try { borderZOrderMap[Side.BACK.ordinal()] = 1; } catch(NoSuchFieldError fe) { }
        try { borderZOrderMap[Side.FRONT.ordinal()] = 2; } catch(NoSuchFieldError fe) { }
        borderOffsetFromMap = new int[ContentKind2.getValues().length];
        try { borderOffsetFromMap[ContentKind2.PAGE.ordinal()] = 1; } catch(NoSuchFieldError fe) { }
        try { borderOffsetFromMap[ContentKind2.TEXT.ordinal()] = 2; } catch(NoSuchFieldError fe) { }
        // ALL_PAGES maps to 1, FIRST_PAGE to 2 and NOT_FIRST_PAGE to 3.
        borderDisplayMap = new int[PageScope.copyValues().length];
        try { borderDisplayMap[PageScope.ALL_PAGES.ordinal()] = 1; } catch(NoSuchFieldError fe) { }
        try { borderDisplayMap[PageScope.FIRST_PAGE.ordinal()] = 2; } catch(NoSuchFieldError fe) { }
        try { borderDisplayMap[PageScope.NOT_FIRST_PAGE.ordinal()] = 3; } catch(NoSuchFieldError fe) { }
    }

}
