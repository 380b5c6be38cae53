/*
 * Converts a markup element using a parser context and item list.
 */
package unnamed;

public interface Transformer {
    public MarkupElement transform (MarkupElement elem, ParserContext context, ItemList bs) throws AppException;
}
