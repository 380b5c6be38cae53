/*
 * Reads a font element's charset, panose, pitchFamily and typeface attributes in startElement,
 * storing each only when present so an absent attribute leaves its field unchanged, then defers to
 * XmlElement3. It keeps no child records of its own and passes every child straight to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FontElement2 extends XmlElement3 {


    public String typeface;
    public Byte charset;
    public Byte pitchFamily;
    public byte panose[];

    public FontElement2(int context, int id) {
        super(context, id);
    }

    public void setPanose(byte newPanose[]) {
        panose = newPanose;
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 record) {
        super.attachChild(i, j, record);
    }

    public void setCharset(Byte charset) {
        this.charset = charset;
    }

    public void setPitchFamily(Byte pitchFamily) {
        this.pitchFamily = pitchFamily;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String charsetValue = attributes.getValue("charset");
        // charset and pitchFamily go through the inherited parseByte into boxed Bytes, so a null
        // field marks an attribute that never appeared.
        if(charsetValue != null)
            setCharset(parseByte(charsetValue));
        String panoseValue = attributes.getValue("panose");
        // panose alone is handed to the inherited parseHexOrNull and stored as a byte array,
        // unlike the Byte and String fields.
        if(panoseValue != null)
            setPanose(parseHexOrNull(panoseValue));
        String pitchFamilyValue = attributes.getValue("pitchFamily");
        if(pitchFamilyValue != null)
            setPitchFamily(parseByte(pitchFamilyValue));
        String typefaceValue = attributes.getValue("typeface");
        if(typefaceValue != null)
            setTypeface(typefaceValue);
        super.startElement(uri, localName, qName, attributes);
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }

}
