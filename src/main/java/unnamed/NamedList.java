/*
 * Plain holder pairing a name with a Vector of items.
 */
package unnamed;

import java.util.Vector;

public class NamedList
{
  public String name;
  public Vector items;
}
