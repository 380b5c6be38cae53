/*
 * Reads the line-numbering attributes of a WordprocessingML element into typed fields when its
 * start tag arrives. countBy and start become BigInteger, distance is wrapped in Measure2, and
 * restart is looked up through SectionBreakType.parse. A missing attribute leaves its field null.
 * Child elements are not kept here and all go to the base class.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class LineNumberType
        extends XmlElement3 {
    public BigInteger countBy;
    public SectionBreakType restart;
    public BigInteger start;
    public Measure2 distance;

    public LineNumberType(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setCountBy(BigInteger bigInteger) {
        this.countBy = bigInteger;
    }

    public void setDistance(Measure2 distance) {
        this.distance = distance;
    }

    public void setRestart(SectionBreakType sectionBreakType) {
        this.restart = sectionBreakType;
    }

    public void setStart(BigInteger start) {
        this.start = start;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String countByAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "countBy");
        if (countByAttr != null) {
            this.setCountBy(parseBigInteger(countByAttr));
        }

        String distanceAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "distance");
        if (distanceAttr != null) {
            // distance is kept as its raw text inside Measure2 rather than converted to a number
            // here.
            this.setDistance(new Measure2(distanceAttr));
        }

        String restartAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "restart");
        if (restartAttr != null) {
            this.setRestart(SectionBreakType.parse(restartAttr));
        }

        String startAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "start");
        if (startAttr != null) {
            this.setStart(parseBigInteger(startAttr));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
