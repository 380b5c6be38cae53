/*
 * Plain holder of a number and a name as strings, both null until set and reachable only from the
 * package and subclasses.
 */
package unnamed;

/**
 * Holds the number and name of a numbered item.
 */
public class NumberedItem
{
  private String number;
  private String name;


  protected String getName()
  {
    return name;
  }

  protected String getNumber()
  {
    return number;
  }

  protected void setNumber(String value)
  {
    number = value;
  }

  protected void setName(String value)
  {
    name = value;
  }
}
