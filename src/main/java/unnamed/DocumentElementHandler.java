/*
 * SAX element handler that collects the attributes and known child elements of one document
 * element into public fields. startElement copies the four recognised attributes before passing
 * the event to ElementBase. addChild routes four specific child tags of element type 2 into typed
 * fields and leaves every other child to the superclass. A field stays null until its attribute or
 * child is seen.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DocumentElementHandler extends ElementBase {
    public ChartRefs style;
    public String textLink;
    public FooterInfo fileInfo;
    public Boolean published;
    public BodyProperties item;
    public Boolean locksText;
    public String macro;
    public ChartHandler binding;

    public DocumentElementHandler(int docType, int docProperties) {
        super(docType, docProperties);
    }

    public void setMacro(String macro) {
        this.macro = macro;
    }

    @Override
    public void attachChild(int elemType, int childTag, ChildElement3 childElement) {
        // Only element type 2 is routed here. Each listed tag casts the child to its expected
        // class and returns without calling the superclass, so those children are not also handled
        // by ElementBase; a child of the wrong class throws ClassCastException.
        if (elemType == 2) {
            switch (childTag) {
                case 1319:
                    setBinding((ChartHandler) childElement);
                    return;
                case 1760:
                    setItem((BodyProperties) childElement);
                    return;
                case 1807:
                    setStyle((ChartRefs) childElement);
                    return;
                case 1970:
                    setFileInfo((FooterInfo) childElement);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(elemType, childTag, childElement);
    }

    public void setStyle(ChartRefs style) {
        this.style = style;
    }

    public void setItem(BodyProperties item) {
        this.item = item;
    }

    public void setBinding(ChartHandler binding) {
        this.binding = binding;
    }

    public void setFileInfo(FooterInfo drawingHandler) {
        this.fileInfo = drawingHandler;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public void setTextLink(String textLink) {
        this.textLink = textLink;
    }

    public void setLocksText(Boolean locksText) {
        this.locksText = locksText;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String Tmp;
        // An absent attribute leaves its field unchanged rather than clearing it; the two flags go
        // through BooleanParser.valueOf, and the other two are stored as raw strings.
        Tmp = attributes.getValue("fLocksText");
        if (Tmp != null) {
            setLocksText(BooleanParser.valueOf(Tmp));
        }
        Tmp = attributes.getValue("fPublished");
        if (Tmp != null) {
            setPublished(BooleanParser.valueOf(Tmp));
        }
        Tmp = attributes.getValue("macro");
        if (Tmp != null) {
            setMacro(Tmp);
        }
        Tmp = attributes.getValue("textlink");
        if (Tmp != null) {
            setTextLink(Tmp);
        }
        // Delegation comes last, so the fields are already set when the superclass handles the
        // element.
        super.startElement(uri, localName, qName, attributes);
    }
}
