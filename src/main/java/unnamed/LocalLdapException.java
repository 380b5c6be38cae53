package unnamed;

/**
 * Formats its message through the superclass with no extra text.
 */
public class LocalLdapException extends FormattedException {
  public LocalLdapException() {
  }

  public LocalLdapException(String template, int kind) {
    super(template, kind, (String) null);
  }

  public LocalLdapException(String template, Object[] arguments, int number) {
    super(template, arguments, number, (String) null);
  }

  /**
   * Returns a humanly-readable representation of the exception.
   * @return A humanly-readable representation of the exception.
   */
  @Override
  public String toString()
  {
    // The fixed label is used in place of the class name.
    return (format("LDAPLocalException"));
  }
}
