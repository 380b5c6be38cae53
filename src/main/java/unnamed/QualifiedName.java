/*
 * Stores a name as one prefix:name string, and compares, hashes and prints by that string.
 */
package unnamed;

/**
 * Class to represent a qualified name
 */
public class QualifiedName
{

  private String target;

  public QualifiedName(String name, String prefix)
  {
    // A null prefix puts the text "null:" before the name.
    this.target = prefix +':'+ name;
  }

  public String getLocalName()
  {
    int index = target.indexOf(':');
    // Returns everything after the first colon, so "a:b:c" gives "b:c".
    return (index < 0)?target:target.substring(index+1);
  }

  @Override
  public boolean equals( Object other)
  {
    return (other != null) &&
           (this.getClass() == other.getClass()) &&
           ((target == null)?(((QualifiedName) other).target == null):target.equals(((QualifiedName) other).target))
            ;

  }

  @Override
  public int hashCode()
  {
    return target.hashCode();
  }

  @Override
  public String toString()
  {
    return target;
  }
}
