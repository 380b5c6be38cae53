/*
 * Sets a shape's name from parsed properties. An "N" property builds the name from up to five
 * parts, but only when no name is set yet. A non-empty "FN" value replaces any existing name.
 */
package unnamed;

import java.util.List;

class NameComposer implements FieldSetter
{
    /**
     * Skips null or empty parts and puts a single space only between non-empty pieces.
     */
    private void appendPart(final StringBuilder sb, final String s) {
        if (s != null && s.length() > 0) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(s);
        }
    }
    
    public void visit(final GlyphShape handleReleaser, final ShapeSource parseEvent) {
        if (parseEvent.propertyName.compareTo("N") == 0 && (handleReleaser.name == null || handleReleaser.name.length() == 0)) {
            final List parts = parseEvent.values;
            final int size = parts.size();
            final StringBuilder sb = new StringBuilder();
            // compose the display name from the parts in the order 3, 1, 2, 0, 4
            if (size > 3) {
                // Example: parts Doe, John, Q, Dr, Jr give "Dr John Q Doe Jr"; with only the two
                // parts Doe and John the result is "John Doe".
                sb.append((String)parts.get(3));
            }
            if (size > 1) {
                this.appendPart(sb, (String)parts.get(1));
            }
            if (size > 2) {
                this.appendPart(sb, (String)parts.get(2));
            }
            if (size > 0) {
                this.appendPart(sb, (String)parts.get(0));
            }
            if (size > 4) {
                this.appendPart(sb, (String)parts.get(4));
            }
            handleReleaser.name = sb.toString();
        }
        else if (parseEvent.propertyName.compareTo("FN") == 0 && parseEvent.value != null && parseEvent.value.length() > 0) {
            handleReleaser.name = parseEvent.value;
        }
    }
}
