/*
 * Builds a document's property record from parsed child elements, routed by a group id and an
 * element id. For most known pairs, only the child's text is kept. For the rest, the child node
 * itself is stored, either as an XmlElement3 or, in one case, as a ListElement9. Any pair not
 * matched here goes to the superclass handler. Each setter is a plain assignment, so a repeated
 * pair overwrites the earlier value.
 */
package unnamed;

public class DocumentProperties extends XmlElement3
{
    public DocumentProperties(int groupId, int rootId)
    {
        super(groupId, rootId);
    }

    @Override
    public void attachChild(int groupId, int elementId, ChildElement3 child)
    {

        // Each matched pair returns at once, so a consumed child is never also passed to
        // super.attachChild. A break means the pair was not handled here.
        switch (groupId)
        {
            case 0x15:
            {
                switch (elementId)
                {
                    case 0x1BD:
                        // The child must really be an XmlElement3 or the cast throws
                        // ClassCastException. Only its text is kept, and the node is dropped.
                        setTitle(((XmlElement3) child).getText());
                        return;

                    case 0x22c:
                        setSummary(((XmlElement3) child).getText());
                        return;

                    case 0x433:
                        // This is the only pair stored as a ListElement9. Passing any other child
                        // type for it fails the cast.
                        setPageInfo((ListElement9) child);
                        return;

                    case 0x43d:
                        setAuthor(((XmlElement3) child).getText());
                        return;

                    case 0x43e:
                        // Unlike the other ids in this group, 0x43e keeps the whole node rather
                        // than its text.
                        setPageBuilder((XmlElement3) child);
                        return;

                    case 0x619:
                        setLanguage(((XmlElement3) child).getText());
                        return;

                    case 0x7ef:
                        setVersion(((XmlElement3) child).getText());
                        return;
                }
                // An unknown element id in group 0x15 falls through to the superclass. For
                // example, (0x15, 0x400) reaches the final call below.
                break;
            }
            // Group 0x19 holds XmlElement3 children, and a repeated id replaces the earlier node.
            case 0x19:
            {

                switch (elementId)
                {
                    case 0x23b:
                        setFooterNode((XmlElement3) child);
                        return;

                    case 0x29F:
                        setBodyNode((XmlElement3) child);
                        return;

                    case 0x401:
                        setLeftNode((XmlElement3) child);
                        return;

                    case 0x43b:
                        setRightNode((XmlElement3) child);
                        return;

                    case 0x722:
                        setExtraNode((XmlElement3) child);
                        return;

                    case 0x791:
                        setMetaNode((XmlElement3) child);
                        return;
                }
                break;
            }
            case 0x1a:
            {

                switch (elementId)
                {
                    // Element ids count only within their group. (0x1a, 0x23b) is not matched and
                    // goes to super, even though 0x23b is handled in group 0x19.
                    case 0x23a:
                        setHeaderNode((XmlElement3) child);
                        return;

                    case 0x4d1:
                        setTailNode((XmlElement3) child);
                        return;
                }
                break;
            }
        }
        // This is the fallback for any group other than 0x15, 0x19 or 0x1a, and for any unmatched
        // id inside those groups.
        super.attachChild(groupId, elementId, child);
    }

    /**
     * The setters below store their argument without checking it, so null clears a field.
     */
    public void setHeaderNode(XmlElement3 headerNode)
    {
        this.headerNode = headerNode;
    }

    public void setPageInfo(ListElement9 pageInfo)
    {
        this.pageInfo = pageInfo;
    }

    public void setFooterNode(XmlElement3 footerNode)
    {
        this.footerNode = footerNode;
    }

    public void setBodyNode(XmlElement3 bodyNode)
    {
        this.bodyNode = bodyNode;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setPageBuilder(XmlElement3 pageBuilder)
    {
        this.pageBuilder = pageBuilder;
    }

    public void setLeftNode(XmlElement3 leftNode)
    {
        this.leftNode = leftNode;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public void setRightNode(XmlElement3 rightNode)
    {
        this.rightNode = rightNode;
    }

    public void setAuthor(String author)
    {
        this.author = author;
    }

    public void setTailNode(XmlElement3 tailNode)
    {
        this.tailNode = tailNode;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setExtraNode(XmlElement3 extraNode)
    {
        this.extraNode = extraNode;
    }

    public void setMetaNode(XmlElement3 metaNode)
    {
        this.metaNode = metaNode;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    /**
     * Each field stays null until a matching child is attached or a setter is called. Any caller
     * can also assign the fields directly.
     */
    public String title;
    public String summary;
    public String author;
    public String language;
    public String version;
    public ListElement9 pageInfo;
    public XmlElement3 pageBuilder;
    public XmlElement3 headerNode;
    public XmlElement3 footerNode;
    public XmlElement3 bodyNode;
    public XmlElement3 leftNode;
    public XmlElement3 rightNode;
    public XmlElement3 extraNode;
    public XmlElement3 tailNode;
    public XmlElement3 metaNode;
}
