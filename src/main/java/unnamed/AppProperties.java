package unnamed;

import org.xml.sax.Attributes;

public class AppProperties extends ElementBase {

    public AppProperties(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 child) {
        super.attachChild(i, j, child);
    }

    public void setCheckStyle(OptionalBoolean oi) {
        checkStyle = oi;
    }

    public void setNlCheck(OptionalBoolean oi) {
        nlCheck = oi;
    }

    public void setLang(String s) {
        lang = s;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String s3;
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "appName");
        if (s3 != null)
            setAppName(s3);
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "checkStyle");
        if (s3 != null)
            setCheckStyle(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dllVersion");
        if (s3 != null)
            setDllVersion(s3);
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lang");
        if (s3 != null)
            setLang(s3);
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "nlCheck");
        if (s3 != null)
            setNlCheck(new OptionalBoolean(s3));
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vendorID");
        // The vendorID attribute is stored through setVendorId into vendorId, the only field whose
        // name differs in case from its attribute.
        if (s3 != null)
            setVendorId(s3);
        // The base handler is called last, once every recognised attribute has been stored.
        super.startElement(uri, localName, qName, attributes);
    }

    public String appName;
    public OptionalBoolean checkStyle;
    public String dllVersion;
    public String lang;
    public OptionalBoolean nlCheck;
    public String vendorId;

    public void setAppName(String s) {
        appName = s;
    }

    public void setDllVersion(String s) {
        dllVersion = s;
    }

    public void setVendorId(String s) {
        vendorId = s;
    }
}
