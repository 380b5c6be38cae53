/*
 * An XML element node that copies its short-named start-tag attributes into typed fields and
 * collects children of namespace 28, local id 1254 into an items list. Flags go through
 * BooleanParser, numbers through getLong, and "bc"/"fc" through parseHexOrNull. An absent
 * attribute leaves its field unchanged, so most fields stay null. Every other child goes to
 * XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ItemNode2 extends XmlElement3 {

    /**
     * Parsed from the "bc" attribute; fillData is filled the same way from "fc".
     */
    public byte[] clipData;
    public byte[] fillData;
    public Boolean showFlag;
    public Boolean italicFlag;
    public Boolean strikeFlag;
    public Boolean usedFlag;
    public Long startValue;
    public Long sizeValue;
    public Long fieldIndex;
    public String contentType;
    /**
     * Raw list created on the first added item, so it stays null when no such child arrives;
     * callers must check for null, not just for empty.
     */
    public java.util.List items;

    public ItemNode2(int namespaceId, int localId) {
        super(namespaceId, localId);
    }

    public void setShowFlag(Boolean value) {
        this.showFlag = value;
    }

    public void setItalicFlag(Boolean value) {
        this.italicFlag = value;
    }

    public void setStrikeFlag(Boolean value) {
        this.strikeFlag = value;
    }

    public void setClipData(byte[] value) {
        this.clipData = value;
    }

    public void setFillData(byte[] value) {
        this.fillData = value;
    }

    @Override
    public void attachChild(int namespaceId, int localId, ChildElement3 child) {
        switch(namespaceId) {
            case 28:
                switch(localId) {
                    case 1254:
                        // The cast assumes every child under this id pair is a MarkupElement183;
                        // any other type throws ClassCastException here.
                        addItem((MarkupElement183)child);
                        return;
                }
                // Other local ids in namespace 28 fall through to the superclass, the same as
                // other namespaces.
                break;
        }
        super.attachChild(namespaceId, localId, child);
    }

    public void addItem(MarkupElement183 value) {
        if(this.items == null)
            this.items = new java.util.ArrayList();
        this.items.add(value);
    }

    public void setContentType(String value) {
        this.contentType = (value);
    }

    public void setStartValue(Long value) {
        this.startValue = value;
    }

    public void setFieldIndex(Long value) {
        this.fieldIndex = (value);
    }

    public void setSizeValue(Long value) {
        this.sizeValue = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        // Each attribute is read by its unqualified name, and its setter runs only when the
        // attribute is present, so a missing attribute never overwrites a field with null.
        String showFlagStr = atts.getValue("b");
        if(showFlagStr != null) {
            setShowFlag(BooleanParser.valueOf(showFlagStr));
        }

        String clipByteStr = atts.getValue("bc");
        if(clipByteStr != null) {
            setClipData(parseHexOrNull(clipByteStr));
        }

        String startValueStr = atts.getValue("c");
        if(startValueStr != null) {
            setStartValue(getLong(startValueStr));
        }

        String contentValueStr = atts.getValue("ct");
        if(contentValueStr != null) {
            setContentType(contentValueStr);
        }

        String fillByteStr = atts.getValue("fc");
        if(fillByteStr != null) {
            setFillData(parseHexOrNull(fillByteStr));
        }

        String fieldIndexStr = atts.getValue("fi");
        if(fieldIndexStr != null) {
            setFieldIndex(getLong(fieldIndexStr));
        }

        String italicFlagStr = atts.getValue("i");
        if(italicFlagStr != null) {
            setItalicFlag(BooleanParser.valueOf(italicFlagStr));
        }

        String sizeValueStr = atts.getValue("si");
        if(sizeValueStr != null) {
            setSizeValue(getLong(sizeValueStr));
        }

        String strikeFlagStr = atts.getValue("st");
        if(strikeFlagStr != null) {
            setStrikeFlag(BooleanParser.valueOf(strikeFlagStr));
        }

        String usedFlagStr = atts.getValue("u");
        if(usedFlagStr != null) {
            setUsedFlag(BooleanParser.valueOf(usedFlagStr));
        }

        super.startElement(uri, localName, qName, atts);
    }

    public void setUsedFlag(Boolean value) {
        this.usedFlag = value;
    }
}
