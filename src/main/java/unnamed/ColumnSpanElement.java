/*
 * Reads the colFirst and colLast attributes of a WordprocessingML element into BigInteger fields
 * before the superclass handles the element. Every child goes to the superclass.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class ColumnSpanElement extends DisplacedByCustomXmlElement {

  public BigInteger colFirst;
  public BigInteger colLast;
  public  ColumnSpanElement(int packageID, int chunkID) {
    super(packageID, chunkID);
  }


  @Override
  public void attachChild(int packageID,int chunkID,ChildElement3 newChild) {
    // Every package and chunk ID ends at super.attachChild; the nested switch adds no case of its
    // own.
    switch (packageID) {
    case 1:
      switch (chunkID) {
      default:
        super.attachChild(packageID, chunkID, newChild);
      }
      break;
    default:
      super.attachChild(packageID, chunkID, newChild);
    }
  }

  public void setColFirst(BigInteger colFirst) {
    this.colFirst = colFirst;
  }

  public void setColLast(BigInteger colLast) {
    this.colLast = colLast;
  }

  @Override
  public void startElement(String uri,
      String str,
      String elt,
      Attributes attr){

    // Attributes are looked up by namespace URI and local name, so an attribute without that
    // namespace does not match. A missing attribute leaves its field unchanged.
    String val = null;
    if ((val = attr.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colFirst")) != null) {
      setColFirst(parseBigInteger(val));
    }
    if ((val = attr.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colLast")) != null) {
      setColLast(parseBigInteger(val));
    }
    super.startElement(uri,str,elt,attr);
  }
}
