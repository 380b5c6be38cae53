/*
 * Element handler that reads seven attributes by their unqualified names and stores them. The hash
 * value, salt and reservation password are hex text decoded to bytes, the read-only flag is
 * converted to a Boolean, and the spin count to a Long. The two name fields stay strings. All
 * children go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DocumentProtectionElement extends ElementBase {
    public String userName;
    /**
     * Boxed types let null mean the attribute was absent, as distinct from false or 0.
     */
    public Boolean readOnlyRecommended;
    public byte[] reservationPassword;
    public String algorithmName;
    public byte[] hashValue;
    public byte[] saltValue;
    public Long spinCount;

    public DocumentProtectionElement(int i, int i2) {
        super(i, i2);
    }

    public void setSaltValue(byte[] bArr) {
        this.saltValue = bArr;
    }

    public void setAlgorithmName(String str) {
        this.algorithmName = str;
    }

    public void setReservationPassword(byte[] bArr) {
        this.reservationPassword = bArr;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 operand) {
        super.attachChild(i, i2, operand);
    }

    public void setReadOnlyRecommended(Boolean bool) {
        this.readOnlyRecommended = bool;
    }

    public void setUserName(String str) {
        this.userName = str;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Attributes.getValue(String) matches the qualified name, so a prefixed attribute such as
        // w:userName would not be found here.
        String value = attributes.getValue("algorithmName");
        if (value != null) {
            setAlgorithmName(value);
        }
        String value2 = attributes.getValue("hashValue");
        if (value2 != null) {
            // Decoded through parseHexOrNull, as are the salt and reservation password below.
            setHashValue(parseHexOrNull(value2));
        }
        String value3 = attributes.getValue("readOnlyRecommended");
        if (value3 != null) {
            setReadOnlyRecommended(BooleanParser.valueOf(value3));
        }
        String value4 = attributes.getValue("reservationPassword");
        if (value4 != null) {
            setReservationPassword(parseHexOrNull(value4));
        }
        String value5 = attributes.getValue("saltValue");
        if (value5 != null) {
            setSaltValue(parseHexOrNull(value5));
        }
        String value6 = attributes.getValue("spinCount");
        if (value6 != null) {
            // getLong converts the text to the boxed Long that the spinCount field holds.
            setSpinCount(getLong(value6));
        }
        String value7 = attributes.getValue("userName");
        if (value7 != null) {
            setUserName(value7);
        }
        // All attributes are stored before the base class handles the element.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setSpinCount(Long l) {
        this.spinCount = l;
    }

    public void setHashValue(byte[] bArr) {
        this.hashValue = bArr;
    }
}
