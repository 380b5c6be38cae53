/*
 * Adds nothing beyond ElementList; the constructor only passes the id through.
 */
package unnamed;

public class IndexedElement
extends ElementList
{
   
   public IndexedElement(int id)
   {
      super(id);
   }

}
