/*
 * Pairs an int id with a Vector, created only through of. The Vector reference is held as given
 * rather than copied.
 */
package unnamed;

import java.util.Vector;

/**
 * Tracks an integer ID and an associated Vector.
 */
public class IdVector
{
  private final int id;
  private final Vector items;

  private IdVector(int id_, Vector items_)
  {
    id = id_;
    items = items_;
  }

  public static IdVector of(int id, Vector items)
  {
    return new IdVector(id, items);
  }

  public Integer getId()
  {
    return new Integer(id);
  }

  public Vector getItems()
  {
    return items;
  }
}
