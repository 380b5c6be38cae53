package unnamed;

public class ParagraphElement
    extends XmlElement3
{
    public ElementContainer numbering;
    public SectionElement3 style;

    public ParagraphElement(int namespaceId, int lineNumber)
    {
        super(namespaceId, lineNumber);
    }

    @Override
    public void attachChild(int namespaceId, int lineNumber, ChildElement3 child)
    {
        switch (namespaceId)
        {
            case 16:
                switch (lineNumber)
                {
                    case 194:
                        setStyle((SectionElement3) child);
                        return;
                    case 766:
                        setNumbering((ElementContainer) child);
                        return;
                }
                break;
        }
        super.attachChild(namespaceId, lineNumber, child);
    }

    public void setNumbering(ElementContainer paramNumPr)
    {
        numbering = paramNumPr;
    }

    public void setStyle(SectionElement3 paramParagraphStyleId)
    {
        style = paramParagraphStyleId;
    }
}
