/*
 * Reads the updateAutomatic attribute and owns one SlideListElement child under the code pair 24
 * and 824. createChild builds that child, and a stores it, so both overrides must use the same
 * pair and type, or the cast in a fails.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AutoUpdateElement extends ElementBase {

    public SlideListElement child;
    public Boolean updateAutomatic;

    public AutoUpdateElement(int i, int i2) {
        super(i, i2);
    }

    public void setUpdateAutomatic(Boolean updateAutomatic) {
        this.updateAutomatic = updateAutomatic;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 object) {
        if (i == 24) {
            switch (i2) {
                case 824:
                    // A second child with this code replaces the first.
                    setChild((SlideListElement) object);
                    return;
            }
        }
        super.attachChild(i, i2, object);
    }

    public void setChild(SlideListElement child) {
        this.child = child;
    }

    @Override
    public ChildElement3 createChild(int i, int i2) {
        if (i == 24) {
            switch (i2) {
                case 824:
                    return new SlideListElement(i, i2);
            }
        }
        // Codes other than 24 and 824 are built by the base class.
        return super.createChild(i, i2);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String object = attributes.getValue("updateAutomatic");
        if (object != null) {
            setUpdateAutomatic(BooleanParser.valueOf(object));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
