package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class NumPicBulletElement extends XmlElement3 {

    public ItemCollection2 picBullet;
    public BigInteger numPicBulletId;
    public ContainerRecord2 numbering;

    public NumPicBulletElement(int var1, int var2) {
        super(var1, var2);
    }

    public void setNumPicBulletId(BigInteger var1) {
        this.numPicBulletId = var1;
    }

    /**
     * Namespace 35 tag 751 sets the numbering and tag 1416 sets the picture bullet; a second child
     * with the same tag replaces the first.
     */
    @Override
    public void applyChildForTag(int var1, int var2, ChildElement3 var3) {
        if(var1 == 35) {
            switch(var2) {
                case 751:
                    this.setNumbering((ContainerRecord2)var3);
                    return;
                case 1416:
                    this.setPicBullet((ItemCollection2)var3);
                    return;
            }
        }

        super.applyChildForTag(var1, var2, var3);
    }

    public void setPicBullet(ItemCollection2 var1) {
        this.picBullet = var1;
    }

    public void setNumbering(ContainerRecord2 var1) {
        this.numbering = var1;
    }

    @Override
    public void startElement(String var1, String var2, String var3, Attributes var4) {
        String var5 = var4.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numPicBulletId");
        if(var5 != null) {
            // Parsed as a BigInteger, so the value is not limited to the long range.
            this.setNumPicBulletId(this.parseBigInteger(var5));
        }

        super.startElement(var1, var2, var3, var4);
    }
}
