/*
 * Holds the settings read from one XML element. startElement copies each attribute that is present
 * into a field, converting flag values through BooleanParser.valueOf and the format value through
 * HtmlFormatType.fromValue. addChild keeps one kind of nested element. Absent attributes leave
 * their fields null, so null means not given rather than false.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WebPublishOptions extends ElementBase {
    /**
     * Set only by addChild for the (0x1c, 1866) pair; a second such child replaces the first.
     */
    public ListElement3 sourceOptions;
    public String editPage;
    /**
     * Boxed so that null can stand for an absent attribute.
     */
    public Boolean firstRow;
    public HtmlFormatType htmlFormat;
    public Boolean htmlTables;
    public Boolean parsePre;
    public String post;
    public Boolean sourceData;
    public Boolean textDates;
    public Boolean xl2000;
    public Boolean xl97;
    public Boolean xml;
    public Boolean consecutive;
    public String url;

    public WebPublishOptions(int i, int i1) {
        super(i, i1);
    }

    public void setEditPage(String editPage) {
        this.editPage = editPage;
    }

    public void setPost(String post) {
        this.post = post;
    }

    @Override
    public void attachChild(int i, int i1, ChildElement3 childElement) {
        // Only namespace 0x1c with code 1866 is taken here; every other pair, including other
        // codes under 0x1c, falls through to the base class.
        switch (i) {
            case 0x1c:
                switch (i1) {
                    case 1866:
                        // The cast assumes this pair always carries a ListElement3; any other type
                        // throws ClassCastException here.
                        setSourceOptions((ListElement3) childElement);
                        return;
                }
                break;
        }
        super.attachChild(i, i1, childElement);
    }

    public void setSourceOptions(ListElement3 listElement) {
        sourceOptions = listElement;
    }

    public void setHtmlFormat(HtmlFormatType htmlFormat) {
        this.htmlFormat = htmlFormat;
    }

    public void setConsecutive(Boolean consecutive) {
        this.consecutive = consecutive;
    }

    public void setFirstRow(Boolean firstRow) {
        this.firstRow = firstRow;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHtmlTables(Boolean htmlTables) {
        this.htmlTables = htmlTables;
    }

    @Override
    public void startElement(String str, String str1, String str2, Attributes attributes) {
        // Each attribute is looked up by unqualified name and applied only when present, so a
        // repeated call keeps earlier values for attributes the new call lacks.
        String value = attributes.getValue("consecutive");
        if (value != null) {
            setConsecutive(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("editPage");
        if (value != null) {
            setEditPage(value);
        }
        value = attributes.getValue("firstRow");
        if (value != null) {
            setFirstRow(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("htmlFormat");
        if (value != null) {
            // Unlike the flag attributes, this value is converted through HtmlFormatType rather
            // than BoolEnum.
            setHtmlFormat(HtmlFormatType.fromValue(value));
        }
        value = attributes.getValue("htmlTables");
        if (value != null) {
            setHtmlTables(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("parsePre");
        if (value != null) {
            setParsePre(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("post");
        if (value != null) {
            setPost(value);
        }
        value = attributes.getValue("sourceData");
        if (value != null) {
            setSourceData(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("textDates");
        if (value != null) {
            setTextDates(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("url");
        if (value != null) {
            setUrl(value);
        }
        value = attributes.getValue("xl2000");
        if (value != null) {
            setXl2000(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("xl97");
        if (value != null) {
            setXl97(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("xml");
        if (value != null) {
            setXml(BooleanParser.valueOf(value));
        }
        // The base class is called last, after every attribute here has been stored.
        super.startElement(str, str1, str2, attributes);
    }

    public void setParsePre(Boolean parsePre) {
        this.parsePre = parsePre;
    }

    public void setSourceData(Boolean sourceData) {
        this.sourceData = sourceData;
    }

    public void setTextDates(Boolean textDates) {
        this.textDates = textDates;
    }

    public void setXl2000(Boolean xl2000) {
        this.xl2000 = xl2000;
    }

    public void setXl97(Boolean xl97) {
        this.xl97 = xl97;
    }

    public void setXml(Boolean xml) {
        this.xml = xml;
    }
}
