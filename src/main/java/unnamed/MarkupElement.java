package unnamed;

import java.util.Vector;

/**
 * Interface for elements who contain markup.
 */

public interface MarkupElement extends SourceNode{

    /**
     * Returns the plaintext body at this level.
     */
    public String getText3();

    /**
     * Returns true if there is no text in this element.
     */
    public boolean isEmpty();

    /**
     * Returns list of classes to apply to this element.
     */
    public String[] getClassNames();

    /**
     * Returns true if this element is an inline element.
     */
    public boolean isInline();

    /**
     * Returns the style of this element.
     */
    public Transformer getStyle();


    /**
     * Returns list of required attributes.
     */
    public String[] getRequiredAttributes();

    /**
     * Returns list of optional attributes.
     */
    public String[] getOptionalAttributes();;

    /**
     * Returns true if this element breaks the flow of the
     * text in its containing scope.
     */
    public boolean breaksFlow();;

    /**
     * Appends a child to this element.
     */
    public void appendChild(MarkupElement child);

    /**
     * Returns value of an attribute of this element.
     */
    public String getAttribute(String attr);

    /**
     * Returns the tag name.
     */
    public String getTagName();

    /**
     * Returns the parent.
     */
    public MarkupElement getParent2();

    /** Sets the list of children. */
    public void setChildren(Vector children);

}
