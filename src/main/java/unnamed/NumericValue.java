package unnamed;

/**
 * A comparable, encodable value that exposes an int form, a code and a payload object.
 */
public interface NumericValue extends Comparable, Encodable {
   int toInt();

   int getCode();

   Object getPayload();
}
