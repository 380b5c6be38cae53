/*
 * Holds the numPicBulletId attribute and two typed child elements of an XML element in the main
 * WordprocessingML namespace. The SAX start callback reads the attribute before handing control to
 * the base element. Children are routed by namespace and name id: two pairs go to typed fields,
 * and every other pair falls through to the base class.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class NumPicBulletElement extends XmlElement3 {

    public ItemCollection2 picBullet;
    public BigInteger numPicBulletId;
    public ContainerRecord2 numbering;

    public NumPicBulletElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    public void setNumPicBulletId(BigInteger numPicBulletId) {
        this.numPicBulletId = numPicBulletId;
    }

    @Override
    public void applyChildForTag(int namespaceId, int nameId, ChildElement3 child) {
        // Only namespace id 35 is intercepted. Any other namespace, or any name id not listed in
        // the switch, reaches the base handler below.
        if(namespaceId == 35) {
            switch(nameId) {
                case 751:
                    this.setNumbering((ContainerRecord2)child);
                    return;
                case 1416:
                    this.setPicBullet((ItemCollection2)child);
                    return;
            }
        }

        // Reached for every child not matched above, so the base class still sees those children.
        super.applyChildForTag(namespaceId, nameId, child);
    }

    public void setPicBullet(ItemCollection2 picBullet) {
        this.picBullet = picBullet;
    }

    public void setNumbering(ContainerRecord2 numbering) {
        this.numbering = numbering;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // The lookup is namespace-qualified, so an unprefixed numPicBulletId attribute is not
        // found and the field stays null.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numPicBulletId");
        if(value != null) {
            // Parsing goes through the inherited parseBigInteger, which can hold ids beyond the
            // long range.
            this.setNumPicBulletId(this.parseBigInteger(value));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
