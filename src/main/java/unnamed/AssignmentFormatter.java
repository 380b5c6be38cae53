package unnamed;

/**
 * Renders a value alone, or as "name = value" when it is an assignment, taking the name from the
 * link key.
 */
public class AssignmentFormatter implements Resolver {
  @Override
  public String resolve(ObjectIdentifier link, NumericValue value, boolean isAssignment) {
    if (isAssignment) {
      // The name comes from ServiceLocator, looked up by the link key.
      return ServiceLocator.getInstance().nameOf(link)+" = "+value;
    }
    else {
      return value.toString();
    }
  }

  public AssignmentFormatter() {
  }
}
