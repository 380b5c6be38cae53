/*
 * Represents one HTML tag as a vector of Attribute entries, where the first entry's name is the
 * raw tag text, such as "div" or "/div". The tag name, the end-tag check and the trailing-slash
 * check all read that vector, and formatting rebuilds the tag by writing every entry between angle
 * brackets. breaksFlow looks up the normalized, upper-cased name in a static table of block-level
 * names. Visitors get an exit or an entry call depending on a leading slash.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

public class HtmlTag extends AbstractNode implements MarkupElement {

    /**
     * Element 0 is the tag name entry and later entries are the attributes; setChildren replaces
     * the whole vector.
     */
    protected Vector attributes;
    /**
     * Defaults to the static defaultDtd, one instance shared by every tag until setDtd gives it
     * its own.
     */
    private Transformer dtd = defaultDtd;

    private static final String[] NO_NAMES = {};

    protected static final Transformer defaultDtd = new PlcFinisher();
    protected static Hashtable blockTags = new Hashtable(30);

    static {
        // Keys are upper case to match getTagName, and only key presence is read, never the
        // values.
        blockTags.put("BLOCKQUOTE", Boolean.TRUE);
        blockTags.put("BODY", Boolean.TRUE);
        blockTags.put("BR", Boolean.TRUE);
        blockTags.put("CENTER", Boolean.TRUE);
        blockTags.put("DD", Boolean.TRUE);
        blockTags.put("DIR", Boolean.TRUE);
        blockTags.put("DIV", Boolean.TRUE);
        blockTags.put("DL", Boolean.TRUE);
        blockTags.put("DT", Boolean.TRUE);
        blockTags.put("FORM", Boolean.TRUE);
        blockTags.put("H1", Boolean.TRUE);
        blockTags.put("H2", Boolean.TRUE);
        blockTags.put("H3", Boolean.TRUE);
        blockTags.put("H4", Boolean.TRUE);
        blockTags.put("H5", Boolean.TRUE);
        blockTags.put("H6", Boolean.TRUE);
        blockTags.put("HEAD", Boolean.TRUE);
        blockTags.put("HR", Boolean.TRUE);
        blockTags.put("HTML", Boolean.TRUE);
        blockTags.put("ISINDEX", Boolean.TRUE);
        blockTags.put("LI", Boolean.TRUE);
        blockTags.put("MENU", Boolean.TRUE);
        blockTags.put("NOFRAMES", Boolean.TRUE);
        blockTags.put("OL", Boolean.TRUE);
        blockTags.put("P", Boolean.TRUE);
        blockTags.put("PRE", Boolean.TRUE);
        blockTags.put("TD", Boolean.TRUE);
        blockTags.put("TH", Boolean.TRUE);
        blockTags.put("TITLE", Boolean.TRUE);
        blockTags.put("UL", Boolean.TRUE);
    }


    /**
     * Creates a new empty tag with accessors to be used after construction.
     */
    public HtmlTag() {
        // Passes an empty vector, so the other constructor installs a tag name entry; here it is
        // "" because getClassNames returns no names.
        this(null, -1, -1, new Vector());
    }

    public HtmlTag(ParserLocation page, int start, int end, Vector attributes) {
        super(page, start, end);
        this.attributes = attributes;
        // With no entries, element 0 is seeded from the first class name, or "" when there is
        // none, so an override of getClassNames decides the default name. A null vector is
        // replaced inside setTagName.
        if (null == this.attributes || 0 == this.attributes.size()) {
            String[] names = getClassNames ();
            if (null == names || 0 == names.length) {
                setTagName("");
            }
            else {
                setTagName (names[0]);
            }
        }
    }

    /**
    * Extract the tag text from the attributes.
    * Only the first vector element is looked at.
    */
    @Override
    public String getText3() {
        Vector attributes = getAttributes ();
        return (0 == attributes.size () ? null : ((Attribute)attributes.elementAt (0)).getName ());
    }

    @Override
    public boolean isEmpty ()
    {
        String name = getText3 ();

        // True for end tags, where the first entry's name begins with '/', as in "/p".
        return (null != name) && (0 != name.length ()) && ('/' == name.charAt (0));
    }

    @Override
    public boolean isInline ()
    {
        boolean ret = false;
        Vector attributes;
        int size;
        String name;

        attributes = getAttributes ();
        size = attributes.size ();
        if (size > 0) {
            // Reads the last entry rather than the first, so a lone entry "br/" gives true; a tag
            // with no entries gives false.
            name = ((Attribute)attributes.elementAt (size - 1)).getName ();
            if (null != name && 0 != name.length ()) {
                ret = '/' == name.charAt (name.length () - 1);
            }
        }

        return (ret);
    }

    @Override
    public String[] getClassNames() {
        return (NO_NAMES);
    }

    @Override
    public Transformer getStyle() {
        return dtd;
    }

    @Override
    public String[] getRequiredAttributes() {
        return (NO_NAMES);
    }

    @Override
    public String[] getOptionalAttributes() {
        return (NO_NAMES);
    }

    public void setDtd(Transformer dtd) {
        this.dtd = dtd;
    }

    @Override
    public void addBody(AbstractHandler visitor) {
        // Tags whose first entry starts with '/' reach the visitor as exits; all others reach it
        // as entries.
        if (isEmpty()) {
            visitor.onMarkupExit(this);
        }
        else {
            visitor.onMarkupEnter(this);
        }
    }

    @Override
    public boolean breaksFlow() {
        // Uses the normalized name, so "/td", "td/" and "Td" all match the TD key.
        return (blockTags.containsKey(getTagName()));
    }

    @Override
    public void appendChild(MarkupElement child) {
        // not implemented.
    }

    @Override
    public String getAttribute(String name) {
        Attribute attribute = findAttribute(name);
        return (null != attribute? attribute.getValue() : null);
    }

    @Override
    public String getTagName ()
    {
        String ret = getText3 ();

        if (null != ret)
        {
            // Locale.ENGLISH keeps the upper-casing independent of the default locale. One leading
            // and one trailing '/' are then stripped: "/div" gives "DIV" and "br/" gives "BR".
            // Returns null when there are no entries.
            ret = ret.toUpperCase (Locale.ENGLISH);
            if (ret.startsWith ("/"))
                ret = ret.substring (1);
            if (ret.endsWith ("/"))
                ret = ret.substring (0, ret.length () - 1);
        }

        return (ret);
    }

    @Override
    public String getText() {
        String text = getLabel();
        // Drops the first and last character of the label. The label needs at least two characters
        // or substring throws.
        return (text.substring(1, text.length() - 1));
    }

    public Attribute findAttribute(String name) {
        Attribute ret = null;
        Attribute attribute;
        String key;
        Vector attributes = getAttributes();
        int count;

        if (null != attributes) {
            count = attributes.size();
            for (int i = 0; i < count; i ++) {
                attribute = (Attribute) attributes.elementAt(i);
                key = attribute.getName();
                // Case-insensitive match that skips entries with null names, and setting i to
                // count stops at the first match. Element 0 holds the tag name, so looking up the
                // tag's own name finds that entry.
                if (null == key || !name.equalsIgnoreCase(key)) {
                    continue;
                    // else found it
                } else {
                    ret = attribute;
                    i = count;
                }
            }
        }

        return (ret);
    }

    public void setTagName (String name)
    {
        Attribute attribute;
        Vector attributes;

        // A bare name has a null value and a '\0' quote char, the same shape the check below uses
        // to spot an old name entry.
        attribute = new Attribute (name, (String)null, '\0');

        attributes = getAttributes ();
        if (null == attributes)
        {
            attributes = new Vector ();
            setChildren (attributes);
        }
        if (0 == attributes.size ())
            attributes.addElement (attribute);
        else
        {
            // Element 0 is replaced only when it is a bare name; otherwise the new entry is
            // inserted, shifting a real attribute such as href="x" to index 1.
            Attribute first = (Attribute)attributes.elementAt (0);
            if (null == first.getValue () && '\0' == first.getQuoteChar ())
            // if it's just the old tag name and no more
                attributes.setElementAt (attribute, 0);
            else
                attributes.insertElementAt (attribute, 0);
        }
    }


    @Override
    public String getValue() {
        // a tag holds no plain text of its own
        return ("");
    }

    @Override
    public MarkupElement getParent2() {
        return (null);
        // not implemented
    }

    @Override
    public String format(boolean verbatim) {
        return (buildTagString());
    }

    public Vector getAttributes() {
        return attributes;
    }

    @Override
    public void setChildren(Vector children) {
        attributes = children;
    }

    public String buildTagString() {
        Vector v = getAttributes();
        // Capacity starts at 2 for '<' and '>' and adds each entry's getLength, so the buffer is
        // sized for the whole tag before writing.
        int capacity = 2, elements = v.size();
        StringBuffer buffer;

        for (int i = 0; i < elements; i++) {
            Attribute attribute = (Attribute) v.elementAt(i);
            capacity += attribute.getLength();
        }


        buffer = new StringBuffer (capacity);
        buffer.append("<");
        for (int i = 0; i < elements; i++) {
            Attribute attribute = (Attribute) v.elementAt(i);
            attribute.toString(buffer);
        }
        buffer.append(">");

        return (buffer.toString ());
    }

    /**
     * Describes the tag.
     * @return A string that represents the tag with a type, it's start and end pos, and it's text.
     */
    @Override
    public String toString() {
        String type = (isEmpty() ? "End" : "Tag");
        String line = getText();
        // The initial capacity is only an estimate; StringBuffer grows as needed.
        StringBuffer buffer = new StringBuffer (7 + 2 * 5 + line.length());
        TextPointer startMarker = new TextPointer(getType(), getStartPosition());
        TextPointer endMarker = new TextPointer(getType(), getEndPosition());
        buffer.append(type);
        buffer.append(" (");
        buffer.append(startMarker);
        buffer.append(",");
        buffer.append(endMarker);
        buffer.append("): ");
        // Keeps the output at 80 characters: with a 30-character prefix and a 70-character line,
        // 47 characters plus "..." are kept.
        if (80 < buffer.length() + line.length()) {
            buffer.append(line.substring(0, 80 - 3 - buffer.length()));
            buffer.append("...");
        } else {
            buffer.append(line);

        }
        return (buffer.toString());
    }
}
