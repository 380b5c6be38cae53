/*
 * Element handler for a properties element. It reads the ilvl, tentative and tplc attributes in
 * the WordprocessingML main namespace, and stores up to twelve typed children from code group 35
 * in one field each. createChild and onChildParsed work as a pair: createChild builds the concrete
 * objects for codes 1371 and 1784, and onChildParsed later casts each finished child to its
 * field's type. Anything unmatched falls through to ElementBase.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class RunPropertiesElement extends ElementBase {
    public BlockElement pageSetup;
    public ValueElement7 runProperties;
    public LegacyProperties shading;
    public ValElement border;
    public IntegerElement2 leftIndent;
    public IntegerElement2 rightIndent;
    public ValAttrNode frame;
    public RunPropertyHandler spacing;
    public ParagraphProperties tableSpan;
    public IntegerElement2 hangingIndent;
    public ValueElement9 fill;
    public OptionalBoolean tentativeFlag;
    /**
     * Bytes decoded from the hex text of the tplc attribute by parseHexOrNull.
     */
    public byte[] tplcBytes;
    public ValueElement11 layout;
    /**
     * Level from the ilvl attribute. BigInteger keeps any number of digits without overflow.
     */
    public BigInteger ilvl;

    public RunPropertiesElement(int i, int i2) {
        super(i, i2);
    }

    public void setTplcBytes(byte[] bArr) {
        this.tplcBytes = bArr;
    }

    /**
     * Only group 35 is handled here. Each matched code stores the child in one field and returns
     * without calling super, so a repeated child replaces the earlier one. For example, child (35,
     * 1784) ends up in hangingIndent. Other codes or groups go to ElementBase.
     */
    @Override
    public void attachChild(int i, int i2, ChildElement3 obj) {
        // The casts below assume the child was built with the matching type. For 1371 and 1784,
        // createChild guarantees this.
        if (i == 35) {
            switch (i2) {
                case 1058:
                    setRunProperties((ValueElement7) obj);
                    return;
                case 1103:
                    setShading((LegacyProperties) obj);
                    return;
                case 1170:
                    setBorder((ValElement) obj);
                    return;
                case 1172:
                    setLeftIndent((IntegerElement2) obj);
                    return;
                case 1173:
                    setRightIndent((IntegerElement2) obj);
                    return;
                case 1174:
                    setFrame((ValAttrNode) obj);
                    return;
                case 1301:
                    setSpacing((RunPropertyHandler) obj);
                    return;
                case 1371:
                    setTableSpan((ParagraphProperties) obj);
                    return;
                case 1375:
                    setLayout((ValueElement11) obj);
                    return;
                case 1510:
                    setPageSetup((BlockElement) obj);
                    return;
                case 1784:
                    setHangingIndent((IntegerElement2) obj);
                    return;
                case 1827:
                    setFill((ValueElement9) obj);
                    return;
            }
        }
        super.attachChild(i, i2, obj);
    }

    public void setTableSpan(ParagraphProperties paragraphProperties) {
        this.tableSpan = paragraphProperties;
    }

    public void setSpacing(RunPropertyHandler runPropertyHandler) {
        this.spacing = runPropertyHandler;
    }

    public void setFill(ValueElement9 valueElement9) {
        this.fill = valueElement9;
    }

    public void setShading(LegacyProperties cTLegacyProp) {
        this.shading = cTLegacyProp;
    }

    public void setFrame(ValAttrNode valAttrNode) {
        this.frame = valAttrNode;
    }

    /**
     * Builds ParagraphProperties for (35, 1371) and IntegerElement2 for (35, 1784), the types
     * onChildParsed casts those codes to. Every other pair uses the base factory.
     */
    @Override
    public ChildElement3 createChild(int i, int i2) {
        if (i == 35) {
            switch (i2) {
                case 1371:
                    return new ParagraphProperties(i, i2);
                case 1784:
                    return new IntegerElement2(i, i2);
            }
        }
        return super.createChild(i, i2);
    }

    public void setBorder(ValElement valElement) {
        this.border = valElement;
    }

    public void setLayout(ValueElement11 valueElement11) {
        this.layout = valueElement11;
    }

    public void setPageSetup(BlockElement blockElement) {
        this.pageSetup = blockElement;
    }

    public void setIlvl(BigInteger bigInteger) {
        this.ilvl = bigInteger;
    }

    public void setRunProperties(ValueElement7 bDiffRecord) {
        this.runProperties = bDiffRecord;
    }

    public void setLeftIndent(IntegerElement2 integerElement2) {
        this.leftIndent = integerElement2;
    }

    public void setRightIndent(IntegerElement2 integerElement2) {
        this.rightIndent = integerElement2;
    }

    public void setHangingIndent(IntegerElement2 integerElement2) {
        this.hangingIndent = integerElement2;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        // Attributes are looked up by namespace and local name. An ilvl attribute outside that
        // namespace is ignored, and an absent one leaves the field null.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "ilvl");
        if (value != null) {
            setIlvl(parseBigInteger(value));
        }
        String value2 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tentative");
        if (value2 != null) {
            // The raw attribute text is kept wrapped in OptionalBoolean rather than converted to a
            // boolean here.
            setTentative(new OptionalBoolean(value2));
        }
        String value3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tplc");
        if (value3 != null) {
            setTplcBytes(parseHexOrNull(value3));
        }
        // All three attributes are stored before the base class handles the element.
        super.startElement(str, str2, str3, attributes);
    }

    public void setTentative(OptionalBoolean optionalBoolean) {
        this.tentativeFlag = optionalBoolean;
    }
}
