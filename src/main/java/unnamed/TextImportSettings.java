/*
 * Holds text import options read from XML attributes. startElement reads each known attribute that
 * is present, converts it and stores it through its setter, then passes the element on to
 * ElementBase. Boolean flags go through BooleanParser, numbers through getLong, and fileType and
 * qualifier through their enums' fromValue. A child in namespace 28 with tag 1916 is kept as
 * options, and all other children go to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TextImportSettings extends ElementBase {
    /**
     * Every field stays null unless its attribute or child was seen, so null means "not given"
     * rather than a default value.
     */
    public String decimal;
    public String thousands;
    public String delimiter;
    public String characterSet;
    public String sourceFile;
    public PlatformType fileType;
    public QuoteStyle qualifier;
    public MarkupElement312 options;
    public Boolean delimited;
    public Boolean prompt;
    /**
     * The separator flags comma, tab, space and semicolon, and the consecutive flag, keep the
     * parsed Boolean as it is.
     */
    public Boolean comma;
    public Boolean tab;
    public Boolean consecutive;
    public Boolean space;
    public Boolean semicolon;
    /**
     * firstRow and codePage hold the value parsed by getLong from the attribute text.
     */
    public Long firstRow;
    public Long codePage;

    public TextImportSettings(int ns, int tag) {
        super(ns, tag);
    }

    public void setFirstRow(Long firstRow) {
        this.firstRow = firstRow;
    }

    public void setDecimal(String decimal) {
        this.decimal = decimal;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 child) {
        // The cast follows the tag, so any other type arriving under tag 1916 in namespace 28
        // throws ClassCastException.
        if (ns == 28) {
            switch (tag) {
                case 1916:
                    setOptions((MarkupElement312) child);
                    return;
            }
        }
        super.attachChild(ns, tag, child);
    }

    public void setOptions(MarkupElement312 options) {
        this.options = options;
    }

    public void setQualifier(QuoteStyle qualifier) {
        this.qualifier = qualifier;
    }

    public void setFileType(PlatformType fileType) {
        this.fileType = fileType;
    }

    public void setThousands(String thousands) {
        this.thousands = thousands;
    }

    public void setComma(Boolean comma) {
        this.comma = comma;
    }

    public void setConsecutive(Boolean consecutive) {
        this.consecutive = consecutive;
    }

    public void setCodePage(Long codePage) {
        this.codePage = codePage;
    }

    public void setDelimited(Boolean delimited) {
        this.delimited = delimited;
    }

    public void setPrompt(Boolean prompt) {
        this.prompt = prompt;
    }

    public void setSemicolon(Boolean semicolon) {
        this.semicolon = semicolon;
    }

    public void setSpace(Boolean space) {
        this.space = space;
    }

    public void setTab(Boolean tab) {
        this.tab = tab;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each attribute fills its own field, so their order here does not change the result. If
        // one conversion throws, the attributes after it are not read and super.startElement is
        // not called.
        String attr = attributes.getValue("characterSet");
        if (attr != null) {
            setCharacterSet(attr);
        }
        attr = attributes.getValue("codePage");
        if (attr != null) {
            setCodePage(getLong(attr));
        }
        attr = attributes.getValue("comma");
        if (attr != null) {
            setComma(BooleanParser.valueOf(attr));
        }
        attr = attributes.getValue("consecutive");
        if (attr != null) {
            setConsecutive(BooleanParser.valueOf(attr));
        }
        attr = attributes.getValue("decimal");
        if (attr != null) {
            setDecimal(attr);
        }
        attr = attributes.getValue("delimited");
        if (attr != null) {
            setDelimited(BooleanParser.valueOf(attr));
        }
        attr = attributes.getValue("delimiter");
        if (attr != null) {
            setDelimiter(attr);
        }
        attr = attributes.getValue("fileType");
        if (attr != null) {
            setFileType(PlatformType.fromValue(attr));
        }
        attr = attributes.getValue("firstRow");
        if (attr != null) {
            setFirstRow(getLong(attr));
        }
        attr = attributes.getValue("prompt");
        if (attr != null) {
            setPrompt(BooleanParser.valueOf(attr));
        }
        attr = attributes.getValue("qualifier");
        if (attr != null) {
            setQualifier(QuoteStyle.fromValue(attr));
        }
        attr = attributes.getValue("semicolon");
        if (attr != null) {
            setSemicolon(BooleanParser.valueOf(attr));
        }
        attr = attributes.getValue("sourceFile");
        if (attr != null) {
            setSourceFile(attr);
        }
        attr = attributes.getValue("space");
        if (attr != null) {
            setSpace(BooleanParser.valueOf(attr));
        }
        attr = attributes.getValue("tab");
        if (attr != null) {
            setTab(BooleanParser.valueOf(attr));
        }
        attr = attributes.getValue("thousands");
        if (attr != null) {
            setThousands(attr);
        }
        // The base class sees the element only after every attribute has been stored here.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }
}
