/*
 * Keeps a growable list of name-to-Class entries and finds a type by scanning it in insertion
 * order; both methods synchronize on the registry.
 */
package unnamed;

import java.util.Vector;

public class ClassRegistry
    extends Vector
{

  /** Creates new ClassRegistry */
  public ClassRegistry(int initialSize, int increment)
  {
    super(initialSize,increment);
  }
  
  public final synchronized void addClass(String name, Class type)
  {
    addElement(new ClassEntry(this,name,type));
  }
  
  public final synchronized Class findClass(String name) 
    throws NoSuchFieldException
  {
    Class res = null;
    
    // Iterate through the list to find the entry with the given name.
    
    int i;
    // The earliest entry wins among duplicate names; no match returns null, while a null slot
    // aborts the search with NoSuchFieldException.
    for (i = 0; i < elementCount; i++) {

      ClassEntry field = (ClassEntry)elementData[i];
      if ( field == null ) {
        throw new NoSuchFieldException();
      } else if ( field.name.compareTo(name)==0 ) {
        res = field.type;
        break;
      }
    }
    
    return res;
  }
}
