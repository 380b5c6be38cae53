package unnamed;

import org.xml.sax.Attributes;

public class ConnectionSettingsElement extends XmlElement3 {
    public ConnectionSettingsElement(int i, int i2) {
        super(i, i2);
    }

    public Long rowDrillCount;
    public Boolean local;
    public String localConnection;
    public Boolean serverFill;
    public Boolean serverNumberFormat;
    public Boolean serverFont;
    public Boolean localRefresh;
    public Boolean serverFontColor;
    public Boolean sendLocale;

    public void setRowDrillCount(Long l) { rowDrillCount = l; }

    @Override
    public void handleChild(int i, int i2, ChildElement3 childVar) {
        super.handleChild(i, i2, childVar);
    }

    public void setLocal(Boolean bool) { local = bool; }

    public void setLocalRefresh(Boolean bool) { localRefresh = bool; }

    public void setSendLocale(Boolean bool) { sendLocale = bool; }

    public void setServerFill(Boolean bool) { serverFill = bool; }

    public void setServerFont(Boolean bool) { serverFont = bool; }

    public void setServerFontColor(Boolean bool) { serverFontColor = bool; }

    public void setServerNumberFormat(Boolean bool) { serverNumberFormat = bool; }

    public void setLocalConnection(String s) { localConnection = s; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String attrVal;
        if ((attrVal = attributes.getValue("local")) != null) setLocal(BooleanParser.valueOf(attrVal));

        if ((attrVal = attributes.getValue("localConnection")) != null) setLocalConnection(attrVal);
        if ((attrVal = attributes.getValue("localRefresh")) != null) setLocalRefresh(BooleanParser.valueOf(attrVal));

        if ((attrVal = attributes.getValue("rowDrillCount")) != null) setRowDrillCount(getLong(attrVal));
        if ((attrVal = attributes.getValue("sendLocale")) != null) setSendLocale(BooleanParser.valueOf(attrVal));

        if ((attrVal = attributes.getValue("serverFill")) != null) setServerFill(BooleanParser.valueOf(attrVal));

        if ((attrVal = attributes.getValue("serverFont")) != null) setServerFont(BooleanParser.valueOf(attrVal));

        if ((attrVal = attributes.getValue("serverFontColor")) != null) setServerFontColor(BooleanParser.valueOf(attrVal));
        if ((attrVal = attributes.getValue("serverNumberFormat")) != null) setServerNumberFormat(BooleanParser.valueOf(attrVal));
        super.startElement(uri, localName, qName, attributes);
    }
}
