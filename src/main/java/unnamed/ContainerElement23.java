/*
 * Keeps two child elements of a parsed markup element: attachChild routes children from namespace
 * 2 by element id into the dataBlock and cellStyle fields, and hands every other child to
 * XmlElement3's attachChild.
 */
package unnamed;

public class ContainerElement23
      extends XmlElement3
{

      public ContainerElement23(int namespaceId, int elementId)
      {
            super(namespaceId, elementId);
      }

      @Override
      public void attachChild(int namespaceId, int elementId, ChildElement3 child)
      {
          switch(namespaceId) {
              case 2:

                  switch(elementId) {
                      case 0x019b:
                        // The cast means a child sent with id 0x019b must be a BorderSet, and one
                        // with 0x019e an AnchorInfo, or a ClassCastException is thrown.
                        setDataBlock((BorderSet)child);
                      // Returning here skips the superclass call, so a handled child is not also
                      // attached by XmlElement3.
                      return;
                      case 0x019e:
                        setCellStyle((AnchorInfo)child);
                      return;
                  }
                  // Other element ids in namespace 2 fall through to the superclass.
                  break;
              }

              super.attachChild(namespaceId, elementId, child);
      }

      public void setCellStyle(AnchorInfo stXString)
      {
            this.cellStyle = stXString;
      }

      public void setDataBlock(BorderSet borderSet)
      {
            this.dataBlock = borderSet;
      }

      public BorderSet dataBlock;
      public AnchorInfo cellStyle;
}
