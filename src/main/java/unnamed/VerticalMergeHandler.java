/*
 * Reads the vMerge and vMergeOrig attributes from the WordprocessingML main namespace and maps
 * each through ContinuationType.fromValue. Every child is passed to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VerticalMergeHandler
    extends RevisionElement4 {
  public ContinuationType vMergeOrig, vMerge;
  public VerticalMergeHandler(int parent, int id) {
    super(parent, id);
  }

  @Override
  public void attachChild(int parent, int child, ChildElement3 object) {
    // The switch has only a default case, so every parent is forwarded.
    switch (parent) {
      default:
        super.attachChild(parent, child, object);
        return;
    }
  }

  public void setVMerge(ContinuationType vMerge) {
    this.vMerge = vMerge;
  }

  public void setVMergeOrig(ContinuationType vMergeOrig) {
    this.vMergeOrig = vMergeOrig;
  }

  @Override
  public void startElement(String namespaceIRI, String validName, String elementName,
                           Attributes attributes) {
    // The lookup is by namespace and local name, so an attribute without that namespace is not
    // found and the field stays unchanged.
    String vMerge = attributes.getValue(
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vMerge");
    if (vMerge != null) {
      setVMerge(ContinuationType.fromValue(vMerge));
    }
    String vMergeOrig = attributes.getValue(
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "vMergeOrig");
    if (vMergeOrig != null) {
      setVMergeOrig(ContinuationType.fromValue(vMergeOrig));
    }
    super.startElement(namespaceIRI, validName, elementName, attributes);
  }
}
