/*
 * Returns the value's string, prefixed with the joined sub-identifiers and " = " when named is
 * true.
 */
package unnamed;

public class NamedValueFormatter implements ValueFormatter {
   
   @Override
   public String format(AuthInfo ai, AsnValue value, boolean named) {
      return named ? Registry.getCacheProvider().join(ai.getSubIds()) + " = " + value : value.toString(); 
   }

}
