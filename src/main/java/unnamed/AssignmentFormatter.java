package unnamed;

/**
 * Renders a value alone, or as "name = value" when it is an assignment, taking the name from the
 * link key.
 */
public class AssignmentFormatter implements Resolver {
  @Override
  public String resolve(ObjectIdentifier link, NumericValue value, boolean isAssignment) {
    if (isAssignment) {
      // The name is the link's text form from the OID codec of Registry.
      return Registry.getCacheProvider().join(link.getSubIds())+" = "+value;
    }
    else {
      return value.toString();
    }
  }

  public AssignmentFormatter() {
  }
}
