package unnamed;

/**
 * Provides utilities for handling Strings which may be null.
 */
public class NullSafeStrings {

  /**
   * Compare nullable String values. As with java.lang.String compareTo,
   * will return a value less than, greater than or equal to zero.
   * A value of null is less than non-null.
   * <p>
   * @param s0 first String value.
   * @param s1 second String value.
   * @return value less than, equal to or greater than zero depending
   * on whether or not the first value is less than, equal to or greater
   * than the second value.
   */
  public static int compare(String s0, String s1) {
    // Null sorts before any string and two nulls are equal; non-null values use natural String
    // order.
    return (s0 != null)
        ? ((s1 != null) ? s0.compareTo(s1) : +1)
        : ((s1 != null) ? -1 : 0);
  }

}
