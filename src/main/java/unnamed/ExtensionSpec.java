/*
 * A parse-tree element that sorts incoming children into seven typed fields. attachChild
 * dispatches on the pair of node id and plid. Under node id 1, each of seven known plid values
 * casts the child to its expected type and stores it through a setter, replacing any earlier child
 * in that slot. Every other pair falls through to the base class.
 */
package unnamed;

public class ExtensionSpec extends XmlElement3
{
   public BooleanValueElement2 layout;
   public MarkedElement colors;
   public ShortValueElement2 grid;
   public ValueElement14 paragraph;
   public IntValueNode chart;
   public IntegerValueHandler2 frame;
   public ListElement fontGroup;

   public ExtensionSpec( int nodeId, int bitmask )
   { 
      super( nodeId, bitmask );
   } 

   public void setLayout( BooleanValueElement2 elem )
   {
      this.layout = elem;
   } 

   @Override
   public void attachChild( int nodeId, int plid, ChildElement3 data )
   { 
      // If a child's runtime type does not match its plid's slot, the cast throws
      // ClassCastException before anything is stored.
      switch (nodeId)
      {
         case 1:
            switch (plid)
            {
               case 669:
                  this.setChart( (IntValueNode)data );
                  return;
               case 1504:
                  this.setLayout( (BooleanValueElement2)data );
                  return;
               case 1574:
                  this.setColors( (MarkedElement)data );
                  return;
               case 1575:
                  this.setParagraph( (ValueElement14)data );
                  return;
               case 1403:
                  this.setGrid( (ShortValueElement2)data );
                  return;
               case 969:
                  this.setFrame( (IntegerValueHandler2)data );
                  return;
               case 824:
                  this.setFontGroup( (ListElement)data );
                  return;
               default:
                  break;
            } 
            break;
         default:
            break;
      }

      // Only node ids other than 1, and unknown plids under 1, reach this call; stored children
      // never get here.
      super.attachChild( nodeId, plid, data );
   } 


   public void setFontGroup( ListElement group )
   {
      this.fontGroup = group;
   } 

   public void setColors( MarkedElement elem )
   {
      this.colors = elem;
   } 

   public void setGrid( ShortValueElement2 grid )
   {
      this.grid = grid;
   } 

   public void setParagraph( ValueElement14 text )
   {
      this.paragraph = text;
   } 

   public void setChart( IntValueNode number )
   {
      this.chart = number;
   } 

   public void setFrame( IntegerValueHandler2 number )
   {
      this.frame = number;
   } 
}
