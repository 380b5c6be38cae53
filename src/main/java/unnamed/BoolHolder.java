package unnamed;

/**
 * Mutable wrapper around one public boolean that any holder of the reference can read or change.
 */
public class BoolHolder 
{
  public boolean value;
}
