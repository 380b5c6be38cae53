/*
 * Element that records the useA attribute as autoFit and stores two RunProperties children, the
 * fill effect and the line effect. Children are keyed by group and id, and any other pair goes to
 * the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FlagElement extends ElementBase {

    public Boolean autoFit;

    public RunProperties fillEffect;

    public RunProperties lineEffect;

    public FlagElement(int group, int id) {
        super(group, id);
    }

    public void setAutoFit(Boolean autoFit) {
        this.autoFit = autoFit;
    }

    @Override
    public void attachChild(int group, int id, ChildElement3 element) {
        // Only group 0 with ids 492 and 499 is handled here. Any other group or id reaches
        // super.attachChild after the switch.
        switch (group) {
        case 0:
            switch (id) {
            case 492:
                // The cast throws ClassCastException if the child is not a RunProperties. A second
                // child with the same id replaces the first.
                this.setFillEffect((RunProperties) element);
                return;
            case 499:
                this.setLineEffect((RunProperties) element);
                return;
            }
        }
        super.attachChild(group, id, element);
    }

    public void setFillEffect(RunProperties fillEffect) {
        this.fillEffect = fillEffect;
    }

    public void setLineEffect(RunProperties lineEffect) {
        this.lineEffect = lineEffect;
    }

    @Override
    public void startElement(String uri, String localName, String rawName, Attributes attributes) {
        String value;
        // autoFit stays null when useA is absent, so null means unset rather than false. The value
        // is parsed by BooleanParser.valueOf.
        if ((value = attributes.getValue("useA")) != null) {
            this.setAutoFit(BooleanParser.valueOf(value));
        }
        super.startElement(uri, localName, rawName, attributes);
    }
}
