/*
 * Receives one element during SAX parsing. startElement takes the fPublished and macro attributes,
 * and addChild stores parsed children of four known types in public fields.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetPictureElement extends ElementBase {
    public SlideMasterPart slideMaster;
    public NumberingElement iterationData;
    public BodyProperties bodyProperties;
    public ChartRefs contentData;
    public Boolean published;
    public String macro;

    public SheetPictureElement(int n, int t) {
        super(n, t);
    }

    public void setMacro(String n) { this.macro = n; }

    @Override
    public void attachChild(int n, int t, ChildElement3 o) {
        // Only namespace 7 children are matched, and t selects both field and cast, so a node with
        // a matching t but another class throws ClassCastException. Unmatched children go to
        // ElementBase.addChild.
        if (n == 7)
            switch (t) {
                case 1760: this.setBodyProperties((BodyProperties)o); return;
                case 1317: this.setIterationData((NumberingElement)o); return;
                case 1807: this.setContentData((ChartRefs)o); return;
                case 347: this.setSlideMaster((SlideMasterPart)o); return;
            }
        super.attachChild(n, t, o);
    }

    public void setIterationData(NumberingElement el) {
        this.iterationData = el;
    }

    public void setContentData(ChartRefs el) {
        this.contentData = el;
    }

    public void setSlideMaster(SlideMasterPart el) { this.slideMaster = el; }

    public void setBodyProperties(BodyProperties el) {
        this.bodyProperties = el;
    }

    public void setPublished(Boolean b) {
        this.published = b;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Absent attributes leave their fields null; fPublished is converted by BooleanParser.valueOf,
        // and the base startElement runs last.
        String att0 = attributes.getValue("fPublished");
        if (att0 != null) this.setPublished(BooleanParser.valueOf(att0));

        String att1 = attributes.getValue("macro");
        if (att1 != null) this.setMacro(att1);

        super.startElement(uri, localName, qName, attributes);
    }
}
