/*
 * Holds slide-show settings read from an XML element. startElement converts each present mute,
 * numSld, showWhenStopped and vol attribute and stores it through its setter, then passes the
 * element to the base class. attachChild routes two child elements of namespace 24 into the timing
 * and sound fields and hands every other child to the base class. Attributes that are absent leave
 * their fields unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShowProperties extends ElementBase {

    public Long         numSlides;

    public Boolean      mute;

    public Boolean      showWhenStopped;

    public String       volume;

    public BodyElement sound;

    public ParagraphElement2 timing;

    public ShowProperties(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setNumSlides(Long value) {
        numSlides = value;
    }

    public void setMute(Boolean value) {
        mute =
            value;
    }

    public void setShowWhenStopped(Boolean value) {
        showWhenStopped =
            value;
    }

    public void setVolume(String value) {
        volume =
            value;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 value) {
        // Only element ids 419 and 1923 in namespace 24 are captured here; any other id or
        // namespace falls through to the base class, and a child of an unexpected type makes the
        // cast throw ClassCastException.
        if (namespaceId == 24) {
            switch (elementId) {
                case 419:
                    setTiming((ParagraphElement2)value);
                    return;

                case 1923:
                    setSoundRef((BodyElement)value);
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, value);
    }

    public void setTiming(ParagraphElement2 value) {
        timing =
            value;
    }

    public void setSoundRef(BodyElement value) {
        sound =
            value;
    }

    @Override
    public void startElement(String uri, String local, String qname, Attributes attributes) {

        String value;

        value = attributes.getValue("mute");
        if (value != null) {
            setMute(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("numSld");
        if (value != null) {
            setNumSlides(getLong(value));
        }

        value = attributes.getValue("showWhenStopped");
        if (value != null) {
            setShowWhenStopped(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("vol");
        if (value != null) {
            // Volume keeps the raw attribute text, while the other three attributes are converted
            // first.
            setVolume(value);
        }

        super.startElement(uri, local, qname, attributes);
    }
}
