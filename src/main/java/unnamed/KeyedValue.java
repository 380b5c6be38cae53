/*
 * Pairs an arbitrary object with a CellRef2 key. Only the object is readable, and the key shows up
 * only in toString.
 */
package unnamed;

public class KeyedValue
{
  private CellRef2 key = null;
  private Object object;
  
  public KeyedValue(Object paramObject, CellRef2 paramCellRef2)
  {
    this.object = paramObject;
    this.key = paramCellRef2;
  }
  
  public Object getObject()
  {
    return this.object;
  }
  
  @Override
  public String toString()
  {
    // Joins the key and the object with two spaces, so both must be non-null here.
    return this.key.toString() + "  " + this.object.toString();
  }
}
