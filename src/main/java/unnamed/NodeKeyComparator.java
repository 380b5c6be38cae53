package unnamed;

import java.util.Comparator;

public class NodeKeyComparator implements Comparator
{
  /**
   * Orders jobs by their titles; a null job or title throws NullPointerException.
   */
  public int compareNodes(PrintJob elem1, PrintJob elem2)
  {
    return elem1.getTitle().compareTo(elem2.getTitle());
  }
  
  public int compare(Object o1, Object o2)
  {
    return compareNodes((PrintJob)o1, (PrintJob)o2);
  }
}
