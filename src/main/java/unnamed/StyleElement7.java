package unnamed;

import org.xml.sax.Attributes;

/**
 * Each child field keeps the last element seen for its local name; repeats overwrite earlier ones.
 */
public class StyleElement7 extends XmlElement3 {
    public String styleId;
    public String styleName;
    public ChildListElement childList;
    public PairElement child301;
    public PairElement child302;
    public PairElement child303;
    public PairElement child304;
    public PairElement child865;
    public PairElement child868;
    public PairElement child1084;
    public PairElement child1088;
    public PairElement child1261;
    public PairElement child1320;
    public PairElement child1643;
    public PairElement child1841;
    public PairElement child2060;
    public FallbackElement24 child1876;

    public StyleElement7(int a_uri, int a_localName) {
        super(a_uri, a_localName);
    }

    public void setStyleId(String a_styleId) {
        this.styleId = a_styleId;
    }

    public void setStyleName(String a_styleName) {
        this.styleName = a_styleName;
    }

    @Override
    public void attachChild(int a_uri, int a_localName, ChildElement3 a_childObj) {
        // A name not listed here, or one under another namespace, is passed to the superclass
        // unchanged.
        switch (a_uri) {
        case 0:
            switch (a_localName) {
            // The casts assume the parser built the matching type for each name; a different type
            // raises ClassCastException.
            case 301:
                this.setChild301((PairElement) a_childObj);
                return;
            case 302:
                this.setChild302((PairElement) a_childObj);
                return;
            case 303:
                this.setChild303((PairElement) a_childObj);
                return;
            case 304:
                this.setChild304((PairElement) a_childObj);
                return;
            case 824:
                this.setChildList((ChildListElement) a_childObj);
                return;
            case 865:
                this.setChild865((PairElement) a_childObj);
                return;
            case 868:
                this.setChild868((PairElement) a_childObj);
                return;
            case 1084:
                this.setChild1084((PairElement) a_childObj);
                return;
            case 1088:
                this.setChild1088((PairElement) a_childObj);
                return;
            case 1261:
                this.setChild1261((PairElement) a_childObj);
                return;
            case 1320:
                this.setChild1320((PairElement) a_childObj);
                return;
            case 1643:
                this.setChild1643((PairElement) a_childObj);
                return;
            case 1841:
                this.setChild1841((PairElement) a_childObj);
                return;
            case 1876:
                this.setChild1876((FallbackElement24) a_childObj);
                return;
            case 2060:
                this.setChild2060((PairElement) a_childObj);
                return;
            }
            break;
        }
        super.attachChild(a_uri, a_localName, a_childObj);
    }

    public void setChild301(PairElement a_child301) {
        this.child301 = a_child301;
    }

    public void setChild302(PairElement a_child302) {
        this.child302 = a_child302;
    }

    public void setChild303(PairElement a_child303) {
        this.child303 = a_child303;
    }

    public void setChild304(PairElement a_child304) {
        this.child304 = a_child304;
    }

    public void setChild865(PairElement a_child865) {
        this.child865 = a_child865;
    }

    public void setChild868(PairElement a_child868) {
        this.child868 = a_child868;
    }

    public void setChild1084(PairElement a_child1084) {
        this.child1084 = a_child1084;
    }

    public void setChild1088(PairElement a_child1088) {
        this.child1088 = a_child1088;
    }

    public void setChild1261(PairElement a_child1261) {
        this.child1261 = a_child1261;
    }

    public void setChild1320(PairElement a_child1320) {
        this.child1320 = a_child1320;
    }

    public void setChild1643(PairElement a_child1643) {
        this.child1643 = a_child1643;
    }

    public void setChild1841(PairElement a_child1841) {
        this.child1841 = a_child1841;
    }

    public void setChild2060(PairElement a_child2060) {
        this.child2060 = a_child2060;
    }

    public void setChild1876(FallbackElement24 a_child1876) {
        this.child1876 = a_child1876;
    }

    public void setChildList(ChildListElement a_childList) {
        this.childList = a_childList;
    }

    @Override
    public void startElement(String a_uri, String a_localName, String a_qName, Attributes a_attrs) {
        {
            // styleId and styleName are stored verbatim, without trimming or validation, and stay
            // null when absent.
            String valueId = a_attrs.getValue("styleId");
            if (valueId != null)
                this.setStyleId(valueId);
        }
        {
            String valueName = a_attrs.getValue("styleName");
            if (valueName != null)
                this.setStyleName(valueName);
        }
        // Attribute parsing finishes before the superclass startElement is called.
        super.startElement(a_uri, a_localName, a_qName, a_attrs);
    }

}
