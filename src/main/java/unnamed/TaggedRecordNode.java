/*
 * An element node that keeps two kinds of child in public fields: under kind 16, element type 483
 * becomes secondaryRecord and 577 becomes primaryRecord. Any other kind or type is passed to the
 * base class.
 */
package unnamed;

public class TaggedRecordNode extends ElementBase
{
  public GroupedStyleElement secondaryRecord;
  public PivotTable primaryRecord;

  public TaggedRecordNode( int language, int request_id)
  {
    super( language, request_id);
  }
  
  @Override
  public void attachChild( int kind, int elmType, ChildElement3 theChild)
  {
    // Captured children return early and are never handed to the base class.
    switch( kind)
    {
      case 16:
        switch( elmType)
        {
          case 483:
            setSecondaryRecord( (GroupedStyleElement)theChild);
            return;
          case 577:
            setPrimaryRecord( (PivotTable)theChild);
            return;
        }
    }
    super.attachChild( kind, elmType, theChild);
  }

  

  /**
   * @param theSecondaryRecord the secondaryRecord to set
   */
  public void setSecondaryRecord( GroupedStyleElement theSecondaryRecord)
  {
    this.secondaryRecord = theSecondaryRecord;
  }

  /**
   * @param theRecord the primaryRecord to set
   */
  public void setPrimaryRecord( PivotTable theRecord)
  {
    this.primaryRecord = theRecord;
  }
 
  
}
