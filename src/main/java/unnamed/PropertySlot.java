/*
 * One paragraph level of a DocumentPart: the paragraph properties defined at that level, chained
 * to the base slot of the same level. A default slot has neither.
 */
package unnamed;

class PropertySlot {
    final ParagraphPropertiesElement properties;
    final PropertySlot base;

    PropertySlot() {
        this(null, null);
    }

    PropertySlot(ParagraphPropertiesElement properties, PropertySlot base) {
        this.properties = properties;
        this.base = base;
    }
}
