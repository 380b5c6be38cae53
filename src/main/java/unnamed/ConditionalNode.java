/*
 * Builds a conditional node from parsed XML children: attachChild matches namespace 16 children by
 * tag and stores each in one typed field through its setter, and passes every other child to the
 * parent class. The fields stay null until a matching child arrives, and a repeated tag overwrites
 * the earlier child.
 */
package unnamed;

public class ConditionalNode extends XmlElement3 {
    public MathValueElement leftRef;
    public MathValueElement rightRef;
    public FallbackElement70 formula;
    public MathPropertyElement condition;
    public MathValueElement target;
    public MathAlignmentElement range;

    public ConditionalNode(int namespace, int tag) {
        super(namespace, tag);
    }

    public void setLeftRef(MathValueElement el) {
        this.leftRef = el;
    }

    public void setRightRef(MathValueElement el) {
        this.rightRef = el;
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 el) {
        // The labelled break leaves both switches so that unmatched tags reach the superclass call
        // below. Matched tags return early and never reach it.
        namespaceSwitch : switch (namespace) {
            case 16: {
                switch (tag) {
                    case 223: {
                        // The cast assumes the tag decides the element class; an element of a
                        // different class throws ClassCastException.
                        this.setTarget((MathValueElement)el);
                        return;
                    }
                    case 1806: {
                        this.setCondition((MathPropertyElement)el);
                        return;
                    }
                    case 1131: {
                        this.setLeftRef((MathValueElement)el);
                        return;
                    }
                    case 1284: {
                        this.setRightRef((MathValueElement)el);
                        return;
                    }
                    case 1636: {
                        this.setFormula((FallbackElement70)el);
                        return;
                    }
                    case 382: {
                        this.setRange((MathAlignmentElement)el);
                        return;
                    }
                    default: {
                        break namespaceSwitch;
                    }
                }
            }
        }
        // Reached for any namespace other than 16 and for unlisted tags within it.
        super.attachChild(namespace, tag, el);
    }

    public void setTarget(MathValueElement el) {
        this.target = el;
    }

    public void setFormula(FallbackElement70 el) {
        this.formula = el;
    }

    public void setCondition(MathPropertyElement el) {
        this.condition = el;
    }

    public void setRange(MathAlignmentElement range) {
        this.range = range;
    }
}
