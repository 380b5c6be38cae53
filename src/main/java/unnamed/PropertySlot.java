/*
 * One paragraph level of a DocumentPart: the paragraph properties defined at that level, chained
 * to the base slot of the same level. A default slot has neither.
 */
package unnamed;

class PropertySlot {
    final ParagraphProperties properties;
    final PropertySlot base;

    PropertySlot() {
        this(null, null);
    }

    PropertySlot(ParagraphProperties properties, PropertySlot base) {
        this.properties = properties;
        this.base = base;
    }

    /** The paragraph defaults of this level: the base slot's, with this slot's properties over them. */
    DefaultStyle defaults() {
        DefaultStyle style = base == null ? new DefaultStyle() : base.defaults();
        style.apply(properties);
        return style;
    }
}
