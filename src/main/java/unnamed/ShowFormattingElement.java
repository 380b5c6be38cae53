/*
 * Holds one parsed XML element. startElement copies the optional showFormatting attribute into a
 * Boolean. The parser's child callbacks then route two kinds of child, identified by path id 24
 * and a child index, into the styleProps and paragraphProps fields. createChild builds only the
 * paragraphProps type itself; every other child, including the one kept as styleProps, is created
 * by ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShowFormattingElement extends ElementBase {

    /**
     * Stays null when the attribute is absent, so null means unset rather than false.
     */
    public Boolean showFormatting;

    public VariableScaleElement styleProps;

    public SlideListElement paragraphProps;

    public ShowFormattingElement(int pathId, int childIndex) {
        super(pathId, childIndex);
    }

    public void setShowFormatting(Boolean showFormatting) {
        this.showFormatting = showFormatting;
    }

    @Override
    public void attachChild(int pathId, int childIndex, ChildElement3 child) {
        if (pathId == 24) {
            switch (childIndex) {
                case 0x1a4:
                    setStyleProps((VariableScaleElement) child);
                    return;
                case 0x338:
                    setParagraphProps((SlideListElement) child);
                    return;
            }
        }
        super.attachChild(pathId, childIndex, child);
    }

    public void setStyleProps(VariableScaleElement styleProps) {
        this.styleProps = styleProps;
    }

    public void setParagraphProps(SlideListElement paragraphProps) {
        this.paragraphProps = paragraphProps;
    }

    @Override
    public ChildElement3 createChild(int pathId, int childIndex) {
        if (pathId == 24) {
            switch (childIndex) {
                case 0x338:
                    return new SlideListElement(pathId, childIndex);
            }
        }
        return super.createChild(pathId, childIndex);
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        String showFormattingValue = attributes.getValue("showFormatting");
        if (showFormattingValue != null) setShowFormatting(BooleanParser.valueOf(showFormattingValue));
        super.startElement(str, str2, str3, attributes);
    }
}
