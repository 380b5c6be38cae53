/*
 * Holds the attributes and child values of one parsed XML element. startElement copies the c, cp,
 * f, u and v attributes into public fields before delegating to XmlElement3, and applyChild
 * collects ValueElement17 children into items. An attribute missing from the element leaves its
 * field unchanged, so the boxed fields stay null and valid stays false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ColorRefElement extends XmlElement3 {

	public ColorRefElement(int parentOffset, int token) {
		super(parentOffset, token);
	}

    /**
     * Created lazily on the first value child, so it remains null for an element that has none.
     */
    public List items;

    public void addItem(ValueElement17 value) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(value);
    }

	public String reference;

    public void setReference(String reference) {
        this.reference = reference;
    }

	public Long cellPosition;

    public void setCellPosition(Long cellPosition) {
        this.cellPosition = cellPosition;
    }

	public Boolean fromFormula;

    public void setFromFormula(Boolean fromFormula) {
        this.fromFormula = fromFormula;
    }

	public Boolean upToDate;

    public void setUpToDate(Boolean upToDate) {
        this.upToDate = upToDate;
    }

	public boolean valid;

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public void applyChild(int parentOffset, int token, ChildElement3 childElement) {
        // Only this one parentOffset and token pair is claimed here; every other child goes to the
        // superclass handler.
        if (parentOffset == 28) {
            switch (token) {
                case 2085:
                    this.addItem((ValueElement17) childElement);
                    return;
            }
        }
        super.applyChild(parentOffset, token, childElement);
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes elementAttributes) {

        String attributeValue;

        // Various attributes

        attributeValue = elementAttributes.getValue("c");
        if (attributeValue != null) {
            this.setReference(attributeValue);
        }

        attributeValue = elementAttributes.getValue("cp");
        if (attributeValue != null) {
            // cp is converted with the inherited getLong, while f and u go through
            // BooleanParser.valueOf into nullable Booleans and v through parseBoolean into the
            // primitive.
            this.setCellPosition(getLong(attributeValue));
        }

        attributeValue = elementAttributes.getValue("f");
        if (attributeValue != null) {
            this.setFromFormula(BooleanParser.valueOf(attributeValue));
        }

        attributeValue = elementAttributes.getValue("u");
        if (attributeValue != null) {
            this.setUpToDate(BooleanParser.valueOf(attributeValue));
        }

        attributeValue = elementAttributes.getValue("v");
        if (attributeValue != null) {
            this.setValid(BooleanParser.parseBoolean(attributeValue));
        }

        super.startElement(uri, localName, name, elementAttributes);
    }

}
