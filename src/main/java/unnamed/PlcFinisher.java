package unnamed;

import java.io.Serializable;

/**
 * Transformer that resets the given element and returns it.
 * 
 */
public class PlcFinisher implements Transformer, Serializable
{
    /**
     * Resets the element and returns it; the other arguments are not used.
     *
     * @param parent   the markup element
     * @param vars     not used
     * @param elements not used
     * @return the given element
     */
    @Override
    public MarkupElement transform(MarkupElement parent, ParserContext vars, ItemList elements) throws AppException
    {
        // The element is reset in place and the same instance is returned, so callers holding a
        // reference see the reset too.
        parent.reset();
        return parent;
    }
}
