package unnamed;

/**
 * Collects recognised child elements into typed fields instead of leaving them in the generic
 * child list.
 */
public class DocumentProperties extends XmlElement3
{
    public DocumentProperties(int groupId, int rootId)
    {
        super(groupId, rootId);
    }

    /**
     * Children matched by group and element id are stored on a field and never passed to the
     * superclass; any other pair falls through to super.addChild. Each cast assumes the parser
     * built that subtype for the id, and a mismatch throws ClassCastException.
     */
    @Override
    public void attachChild(int groupId, int elementId, ChildElement3 child)
    {

        switch (groupId)
        {
            // Group 0x15 carries the text-valued properties plus the page info and page builder
            // elements.
            case 0x15:
            {
                switch (elementId)
                {
                    case 0x1BD:
                        setTitle(((XmlElement3) child).getText());
                        return;

                    case 0x22c:
                        setSummary(((XmlElement3) child).getText());
                        return;

                    case 0x433:
                        setPageInfo((ListElement9) child);
                        return;

                    case 0x43d:
                        setAuthor(((XmlElement3) child).getText());
                        return;

                    case 0x43e:
                        setPageBuilder((SimpleElement) child);
                        return;

                    case 0x619:
                        setLanguage(((XmlElement3) child).getText());
                        return;

                    case 0x7ef:
                        setVersion(((XmlElement3) child).getText());
                        return;
                }
                break;
            }
            // Group 0x19 holds TextElement2 children, and a repeated id replaces the earlier node.
            case 0x19:
            {

                switch (elementId)
                {
                    case 0x23b:
                        setFooterNode((TextElement2) child);
                        return;

                    case 0x29F:
                        setBodyNode((TextElement2) child);
                        return;

                    case 0x401:
                        setLeftNode((TextElement2) child);
                        return;

                    case 0x43b:
                        setRightNode((TextElement2) child);
                        return;

                    case 0x722:
                        setExtraNode((TextElement2) child);
                        return;

                    case 0x791:
                        setMetaNode((TextElement2) child);
                        return;
                }
                break;
            }
            // Group 0x1a shares none of its ids with group 0x19, so both groups must be checked by
            // group id first.
            case 0x1a:
            {

                switch (elementId)
                {
                    case 0x23a:
                        setHeaderNode((TextElement2) child);
                        return;

                    case 0x4d1:
                        setTailNode((TextElement2) child);
                        return;
                }
                break;
            }
        }
        // Unmatched group or element ids reach the default handling here.
        super.attachChild(groupId, elementId, child);
    }

    public void setHeaderNode(TextElement2 headerNode)
    {
        this.headerNode = headerNode;
    }

    public void setPageInfo(ListElement9 pageInfo)
    {
        this.pageInfo = pageInfo;
    }

    public void setFooterNode(TextElement2 footerNode)
    {
        this.footerNode = footerNode;
    }

    public void setBodyNode(TextElement2 bodyNode)
    {
        this.bodyNode = bodyNode;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setPageBuilder(SimpleElement pageBuilder)
    {
        this.pageBuilder = pageBuilder;
    }

    public void setLeftNode(TextElement2 leftNode)
    {
        this.leftNode = leftNode;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public void setRightNode(TextElement2 rightNode)
    {
        this.rightNode = rightNode;
    }

    public void setAuthor(String author)
    {
        this.author = author;
    }

    public void setTailNode(TextElement2 tailNode)
    {
        this.tailNode = tailNode;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setExtraNode(TextElement2 extraNode)
    {
        this.extraNode = extraNode;
    }

    public void setMetaNode(TextElement2 metaNode)
    {
        this.metaNode = metaNode;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String title;
    public String summary;
    public String author;
    public String language;
    public String version;
    public ListElement9 pageInfo;
    public SimpleElement pageBuilder;
    public TextElement2 headerNode;
    public TextElement2 footerNode;
    public TextElement2 bodyNode;
    public TextElement2 leftNode;
    public TextElement2 rightNode;
    public TextElement2 extraNode;
    public TextElement2 tailNode;
    public TextElement2 metaNode;
}
