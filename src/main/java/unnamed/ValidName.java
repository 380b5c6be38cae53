/*
 * Name whose string constructor rejects input failing the inherited isValid check; it equals only
 * other ValidName objects, comparing them as the base class does.
 */
package unnamed;

public class ValidName extends InetAddressBase
{

  /**
   * Class constructor.
   */
  public ValidName() {
    super();
  }
  /**
   * Class constructor.
   */
  public ValidName(String name) {
    super();
    if ( !this.isValid(name) )
      throw new IllegalArgumentException(name);
  }

  @Override
  public boolean equals(Object obj) {
    if ( obj instanceof ValidName )
      return super.equals(obj);

    return false;
  }
}
