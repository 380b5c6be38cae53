/*
 * Element holding an icon set's settings: the iconSet name, three Boolean flags from attributes,
 * and a list of children under namespace id 28 with name id 462. readChild appends each such child
 * to cfvoList in reading order. startElement parses the attributes and then calls the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class IconSetProperties extends XmlElement3 {

    public Boolean reverse;
    public Boolean percent;
    public String iconSet;
    public List cfvoList;
    public Boolean showValue;

    public IconSetProperties(int a, int b) {
        super(a, b);
    }

    public void setReverse(Boolean value) {
        this.reverse = value;
    }

    public void setShowValue(Boolean value) {
        this.showValue = value;
    }

    @Override
    public void readChild(int a, int b, ChildElement3 obj) {
        if (a == 28) {
            switch (b) {
            case 462:
                this.addCfvo((MarkupElement45) obj);
                return;
            }
        }

        super.readChild(a, b, obj);
    }

    /**
     * cfvoList is created on the first add, so it is null when no such child was read; duplicates
     * are kept.
     */
    public void addCfvo(MarkupElement45 value) {
        if (this.cfvoList == null) {
            this.cfvoList = new ArrayList();
        }
        this.cfvoList.add(value);
    }

    public void setIconSet(String value) {
        this.iconSet = value;
    }

    @Override
    public void startElement(String a, String b, String c, Attributes attrs) {
        String iconSet = attrs.getValue("iconSet");
        if (iconSet != null) {
            this.setIconSet(iconSet);
        }

        String percent = attrs.getValue("percent");
        if (percent != null) {
            // percent, reverse and showValue are parsed by BooleanParser; an absent attribute
            // leaves its field null, not false.
            this.setPercent(BooleanParser.valueOf(percent));
        }

        String reverse = attrs.getValue("reverse");
        if (reverse != null) {
            this.setReverse(BooleanParser.valueOf(reverse));
        }

        String showValue = attrs.getValue("showValue");
        if (showValue != null) {
            this.setShowValue(BooleanParser.valueOf(showValue));
        }

        super.startElement(a, b, c, attrs);
    }

    public void setPercent(Boolean value) {
        this.percent = value;
    }
}
