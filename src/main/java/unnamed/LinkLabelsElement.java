/*
 * Represents an element whose attributes set a label function and four optional Boolean flags. Its
 * one recognized child, id 629 in namespace 28, becomes its content. startElement reads the
 * attributes before passing control to the base class, and addChild sends unrecognized children to
 * the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LinkLabelsElement extends ElementBase {
    public CountedElement content;
    public LabelFunction function;
    /**
     * These Boolean wrappers stay null when their attribute is absent, so an absent flag can be
     * told apart from false.
     */
    public Boolean leftLabels;
    public Boolean link;
    public Boolean startLabels;
    public Boolean topLabels;

    public LinkLabelsElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 28) {
            switch(elementId) {
            case 629:
                // A second matching child replaces the first, because content holds only one.
                this.setContent((CountedElement) child);
                return;
            }
        }

        super.attachChild(namespaceId, elementId, child);
    }

    public void setContent(CountedElement content) {
        this.content = content;
    }

    public void setFunction(LabelFunction function) {
        this.function = function;
    }

    public void setLeftLabels(Boolean leftLabels) {
        this.leftLabels = leftLabels;
    }

    public void setLink(Boolean link) {
        this.link = link;
    }

    public void setStartLabels(Boolean startLabels) {
        this.startLabels = startLabels;
    }

    public void setTopLabels(Boolean topLabels) {
        this.topLabels = topLabels;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each attribute is applied only when present, so a missing one leaves its field as it
        // was. An exception from any conversion propagates, and super.startElement is then never
        // reached.
        String function = attributes.getValue("function");
        if(function != null) {
            this.setFunction(LabelFunction.fromValue(function));
        }

        String leftLabels = attributes.getValue("leftLabels");
        if(leftLabels != null) {
            this.setLeftLabels(BooleanParser.valueOf(leftLabels));
        }

        String link = attributes.getValue("link");
        if(link != null) {
            this.setLink(BooleanParser.valueOf(link));
        }

        String startLabels = attributes.getValue("startLabels");
        if(startLabels != null) {
            this.setStartLabels(BooleanParser.valueOf(startLabels));
        }

        String topLabels = attributes.getValue("topLabels");
        if(topLabels != null) {
            this.setTopLabels(BooleanParser.valueOf(topLabels));
        }

        // The base class runs only after all fields have been set from the attributes.
        super.startElement(uri, localName, qName, attributes);
    }
}
