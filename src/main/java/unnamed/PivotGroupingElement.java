/*
 * Reads grouping bounds and options from an element's attributes into nullable fields.
 * startElement checks eight attributes one at a time and converts the booleans, numbers, dates and
 * the groupBy value with their own parsers. It then passes the event to the superclass, and
 * children are passed straight up. The boxed types let null mean the attribute was absent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PivotGroupingElement extends XmlElement3 {

    public PivotGroupingElement(int c, int t) {
        super(c, t);
    }

    /**
     * Each field stays null until its attribute appears, so callers can tell an absent value from
     * false or zero.
     */
    public java.lang.Boolean autoEnd;

    public java.lang.Boolean autoStart;

    public XmlElement3 endDate;

    public java.lang.Double endNum;

    public GroupByType groupBy;

    public java.lang.Double groupInterval;

    public XmlElement3 startDate;

    public java.lang.Double startNum;

    public void setAutoEnd(java.lang.Boolean value) {
        this.autoEnd = value;
    }

    public void setAutoStart(java.lang.Boolean value) {
        this.autoStart = value;
    }

    @Override
    public void attachChild(int nsId, int childId, ChildElement3 e) {
        super.attachChild(nsId, childId, e);
    }

    public void setGroupBy(GroupByType value) {
        this.groupBy = value;
    }

    public void setEndDate(XmlElement3 value) {
        this.endDate = value;
    }

    public void setStartDate(XmlElement3 value) {
        this.startDate = value;
    }

    public void setEndNum(java.lang.Double value) {
        this.endNum = value;
    }

    public void setGroupInterval(java.lang.Double value) {
        this.groupInterval = value;
    }

    public void setStartNum(java.lang.Double value) {
        this.startNum = value;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        // Every attribute is optional; a missing one leaves its field unchanged rather than
        // resetting it, so a reused instance keeps earlier values.
        String autoEnd = attrs.getValue("autoEnd");
        if(autoEnd != null) setAutoEnd(BooleanParser.valueOf(autoEnd));
        String autoStart = attrs.getValue("autoStart");
        if(autoStart != null) setAutoStart(BooleanParser.valueOf(autoStart));
        String endDate = attrs.getValue("endDate");
        if(endDate != null) setEndDate(new XmlElement3(endDate));
        String endNum = attrs.getValue("endNum");
        if(endNum != null) setEndNum(parseDoubleObject(endNum));
        String groupBy = attrs.getValue("groupBy");
        if(groupBy != null) setGroupBy(GroupByType.fromString(groupBy));
        String groupInterval = attrs.getValue("groupInterval");
        if(groupInterval != null) setGroupInterval(parseDoubleObject(groupInterval));
        String startDate = attrs.getValue("startDate");
        if(startDate != null) setStartDate(new XmlElement3(startDate));
        String startNum = attrs.getValue("startNum");
        if(startNum != null) setStartNum(parseDoubleObject(startNum));
        // All fields are set before the superclass handles the event.
        super.startElement(uri, localName, name, attrs);
    }

}
