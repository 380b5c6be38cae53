package unnamed;

import java.util.Comparator;

public class NodeKeyComparator implements Comparator
{
  /**
   * Orders jobs by their keys; a null job or key throws NullPointerException.
   */
  public int compareNodes(PrintJob elem1, PrintJob elem2)
  {
    return elem1.getKey().compareTo(elem2.getKey());
  }
  
  public int compare(Object o1, Object o2)
  {
    return compareNodes((PrintJob)o1, (PrintJob)o2);
  }
}
