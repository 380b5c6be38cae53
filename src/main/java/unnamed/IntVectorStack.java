/*
 * Holds integers in a growable list that is seeded by draining a stack, extended by appending
 * values or another instance, read by index and trimmed from the front.
 */
package unnamed;

import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

public class IntVectorStack
{
  private Vector items = new Vector();
  
  /**
   * Elements are copied from the bottom of the stack to the top and the stack is then emptied;
   * they must be Integers, or get fails on its cast.
   */
  public IntVectorStack(Stack paramStack)
  {
    if (paramStack.size() > 0)
    {
      Iterator localIterator = paramStack.iterator();
      while (localIterator.hasNext()) {
        this.items.addElement(localIterator.next());
      }
      paramStack.clear();
    }
  }
  
  public void appendAll(IntVectorStack paramIntVectorStack)
  {
    Iterator localIterator = paramIntVectorStack.items.iterator();
    while (localIterator.hasNext()) {
      this.items.addElement(localIterator.next());
    }
  }
  
  public void append(int paramInt)
  {
    this.items.addElement(paramInt);
  }
  
  public int get(int paramInt)
  {
    return ((Integer)this.items.get(paramInt)).intValue();
  }
  
  public void remove(int paramInt)
  {
    // Drops the first count elements; a count of zero or less removes nothing.
    for (int i = paramInt; i > 0; i--) {
      this.items.removeElementAt(0);
    }
  }
  
  public int size()
  {
    return this.items.size();
  }
}
