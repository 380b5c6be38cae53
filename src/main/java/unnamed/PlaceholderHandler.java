/*
 * Collects one XML element's attributes and selected child elements into public fields for a
 * SAX-driven parser. startElement reads the cm, ph, r, s, t and vm attributes before handing
 * control to the base class. attachChild stores four kinds of child under first key 28 and passes
 * every other child to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PlaceholderHandler extends XmlElement3 {

    public Long sizeValue;
    public String text;
    public Long cmId;
    public TextItem extension;
    public Long vmValue;
    public CellType textType;
    public CellElement2 colorMap;
    public Boolean phFlag;
    public ItemListElement18 fill;
    public String relId;

    public PlaceholderHandler(int i, int j) {
        super(i, j);
    }

    public void setCmId(Long cmValue) {
        cmId = cmValue;
    }

    public void setSizeValue(Long sValue) {
        sizeValue = sValue;
    }

    public void setPhFlag(Boolean phValue) {
        phFlag = phValue;
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 mod) {
        // Only first key 28 with second key 1056, 2017, 836 or 824 is stored here. Each child is
        // cast to the type its field expects, so a child of another class under those keys throws
        // ClassCastException. For 2017 only the child's text is kept, not the child itself, and a
        // repeated key overwrites the earlier value.
        if (i == 28) {
            switch (j) {
                case 1056:
                    setExtension((TextItem) mod);
                    return;

                case 2017:
                    setText(((XmlElement3) mod).getText());
                    return;

                case 836:
                    setColorMap((CellElement2) mod);
                    return;

                case 824:
                    setFill((ItemListElement18) mod);
                    return;
            }
        }
        super.attachChild(i, j, mod);
    }

    public void setExtension(TextItem extensionList) {
        extension = extensionList;
    }

    public void setTextType(CellType textType2) {
        textType = textType2;
    }

    public void setColorMap(CellElement2 colorMapElement) {
        colorMap = colorMapElement;
    }

    public void setFill(ItemListElement18 fillElement) {
        fill = fillElement;
    }

    public void setVmValue(Long vmvalue) {
        vmValue = vmvalue;
    }

    public void setRelId(String resourceRef) {
        relId = resourceRef;
    }

    public void setText(String textValue) {
        text = textValue;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each attribute is optional; an absent one leaves its field unchanged, which is null on a
        // fresh handler.
        String cmValue = attributes.getValue("cm");
        if (cmValue != null) {
            // cm, s and vm are all parsed through the base class's getLong.
            setCmId(getLong(cmValue));
        }
        String phValue = attributes.getValue("ph");
        if (phValue != null) {
            // ph goes through BooleanParser, and r is kept as raw text.
            setPhFlag(BooleanParser.valueOf(phValue));
        }
        String rValue = attributes.getValue("r");
        if (rValue != null) {
            setRelId(rValue);
        }
        String sValue = attributes.getValue("s");
        if (sValue != null) {
            setSizeValue(getLong(sValue));
        }
        String tValue = attributes.getValue("t");
        if (tValue != null) {
            // t is mapped through CellType.fromValue.
            setTextType(CellType.fromValue(tValue));
        }
        String vmValue = attributes.getValue("vm");
        if (vmValue != null) {
            setVmValue(getLong(vmValue));
        }
        // The base class runs last, after every field for this element is set.
        super.startElement(uri, localName, qName, attributes);
    }
}
