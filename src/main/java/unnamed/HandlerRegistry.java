/*
 * Builds parse-tree nodes for a markup parser by cloning prototypes. A table maps upper-case tag
 * names to MarkupElement definitions, and three default prototypes cover text ranges, end nodes
 * and tags with no registered definition. Each create method clones a prototype and sets its
 * source, start position and end position, and builds the node directly if cloning is not
 * supported. registerAll stores a definition under every class name it reports, so a later
 * registration replaces an earlier one with the same name.
 */
package unnamed;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public class HandlerRegistry
        implements LayoutFactory, Serializable {
    /**
     * Keyed by upper-case tag name. clear replaces it with a new Hashtable, which discards every
     * registration.
     */
    protected Map handlers;
    protected TextRange defaultStartNode;
    protected EndNode defaultEndNode;
    protected MarkupElement defaultBlockNode;

    public HandlerRegistry() {
        this(false);
    }

    /**
     * clear has to run first so the handler table exists before registerStandard puts into it.
     */
    public HandlerRegistry(boolean skipStandard) {
        super();
        this.clear();
        final ParserLocation source = null;
        final int startPosition_ = 0;
        final int length_ = 0;
        // The prototypes carry no source and zero positions; the create methods fill these in on
        // each clone.
        this.defaultStartNode = new TextRange(source, startPosition_, length_);
        this.defaultEndNode = new RemComment(source, startPosition_, length_);
        this.defaultBlockNode = new HtmlTag(source, startPosition_, length_, null);

        if (!skipStandard)
            this.registerStandard();
    }

    /**
     * The third argument is passed to setEndPosition on the clone.
     */
    public TextRange createShape(final ParserLocation source, final int startPosition_, final int length_) {
        TextRange shape;
        try {
            shape = (TextRange) getDefaultStartNode().clone();
            shape.addItem(source);
            shape.setStartPosition(startPosition_);
            shape.setEndPosition(length_);
        } catch (final CloneNotSupportedException neverHappens) {
            shape = new TextRange(source, startPosition_, length_);
        }
        return shape;
    }

    /**
     * Returns the definition previously stored under the name, or null. The name is used exactly
     * as given, so it must already be upper case to match later lookups.
     */
    public MarkupElement putHandler(final String tagName, final MarkupElement defn_) {
        return (MarkupElement) handlers.put(tagName, defn_);
    }

    /**
     * Decides by the first item's name. An empty list, a null name or a closing tag (leading /)
     * gets the default block node. A trailing / is stripped, so "br/" becomes "BR/" and then "BR"
     * for the lookup. A name with no registered definition also falls back to the default.
     */
    public MarkupElement createShapeWithItems
            (ParserLocation source, int startPosition_, int length_, Vector items_) {
        MarkupElement element = null;
        if (items_.size() == 0)
            element = null;
        else {
            String tagName = ((Attribute) items_.elementAt(0)).getName();
            if (tagName == null)
                element = null;
            else {
                try {
                    tagName = tagName.toUpperCase(Locale.ENGLISH);
                    if (tagName.startsWith("/"))
                        tagName = null;
                    else if (tagName.endsWith("/"))
                        tagName = tagName.substring(0, tagName.length() - 1);

                    if (tagName != null) {
                        final MarkupElement defn = (MarkupElement) handlers.get(tagName);
                        if (defn != null) {
                            element = (MarkupElement) defn.clone();
                            element.addItem(source);
                            element.setStartPosition(startPosition_);
                            element.setEndPosition(length_);
                            element.setChildren(items_);
                        } else
                            element = null;
                    } else
                        element = null;
                } catch (final CloneNotSupportedException neverHappens) {
                }
            }
        }

        // Reached for every input that found no usable registered definition.
        if (element == null)
            try {
                element = (MarkupElement) getDefaultBlockNode().clone();
                element.addItem(source);
                element.setStartPosition(startPosition_);
                element.setEndPosition(length_);
                element.setChildren(items_);
            } catch (final CloneNotSupportedException neverHappens) {
                element = new HtmlTag(source,
                        startPosition_, length_, items_);
            }

        return element;
    }

    public EndNode createText(final ParserLocation source, final int startPosition_, final int length_) {
        EndNode comment;
        try {
            comment = (EndNode) getDefaultEndNode().clone();
            comment.addItem(source);
            comment.setStartPosition(startPosition_);
            comment.setEndPosition(length_);
        } catch (final CloneNotSupportedException neverHappens) {
            comment = new RemComment(source, startPosition_, length_);
        }
        return comment;
    }

    public void clear() {
        handlers = new Hashtable();
    }

    /**
     * Returns this so the call can be chained. Order only matters when two definitions report the
     * same name, because the later one wins.
     */
    public HandlerRegistry registerStandard() {
        this.registerAll(new TagRule1());
        this.registerAll(new BaseElement());
        this.registerAll(new TagGroups());

        this.registerAll(new HtmlTagRules());
        this.registerAll(new HtmlTagRules2());
        this.registerAll(new HtmlBlockTags());

        this.registerAll(new DoctypeTag());

        this.registerAll(new TagRule8());
        this.registerAll(new FramesetTag());
        this.registerAll(new FrameTag());
        this.registerAll(new TagRule11());

        this.registerAll(new ImageTag());

        this.registerAll(new InputNodeDescriptor());

        this.registerAll(new JspAspTag());
        this.registerAll(new LabelField());

        this.registerAll(new TagRule16());
        this.registerAll(new TagRule17());
        this.registerAll(new TagRule18());
        this.registerAll(new TagRule19());
        this.registerAll(new TagRule20());

        this.registerAll(new ProcessingInstructionNode());
        this.registerAll(new TagRule22());

        this.registerAll(new FormElementTags());

        this.registerAll(new StyleNode());

        this.registerAll(new HtmlTableTags());
        this.registerAll(new TableTagRules());
        this.registerAll(new TableTagRules2());
        this.registerAll(new TableTag());

        this.registerAll(new HtmlTagLists());
        this.registerAll(new TitleTag());

        this.registerAll(new BlockElementRule());
        this.registerAll(new SpanTagHandler());

        this.registerAll(new HtmlTagNames());
        this.registerAll(new HeadElementRules());

        this.registerAll(new HtmlFormat());

        return this;
    }

    public TextRange getDefaultStartNode() {
        return defaultStartNode;
    }

    public EndNode getDefaultEndNode() {
        return defaultEndNode;
    }

    public MarkupElement getDefaultBlockNode() {
        return defaultBlockNode;
    }

    /**
     * Names are upper-cased with Locale.ENGLISH so lookups do not depend on the default locale;
     * under a Turkish locale, for example, "i" would upper-case to a dotted capital I.
     */
    public void registerAll(MarkupElement defn) {
        String[] names = defn.getClassNames();
        for (int i = 0; i < names.length; i++)
            putHandler(names[i].toUpperCase(Locale.ENGLISH), defn);
    }
}
