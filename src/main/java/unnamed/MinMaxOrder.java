/*
 * Names two orderings of a min/max pair, each with a string code, and converts codes to constants
 * and back through value.
 */
package unnamed;

//--- CLASS DEFINITION --------------------------------------------------------

public enum MinMaxOrder
{
   MAX_MIN("maxMin"),
   MIN_MAX("minMax");

   MinMaxOrder(String value)
   {
      this.value = value;
   }

   /**
    * Exact, case-sensitive match: "minMax" gives MIN_MAX, and anything else, including null,
    * throws IllegalArgumentException.
    */
   public static MinMaxOrder fromValue(String value)
   {
      MinMaxOrder[] eArray = MinMaxOrder.getValues();

      for(int i=0; i < eArray.length; i++)
         if(eArray[i].value.equals(value))
            return eArray[i];

      throw new IllegalArgumentException(value);
   }

   /**
    * Copies values() into a typed array, producing a fresh array on each call.
    */
   public static MinMaxOrder[] getValues()
   {
	   Enum[] eValues = MinMaxOrder.values();

	   MinMaxOrder[] eTypedValues =
	            new MinMaxOrder[eValues.length];

	   System.arraycopy(eValues, 0, eTypedValues, 0, eValues.length);
	   return eTypedValues;
   }

   public String value()
   {
      return value;
   }

   private final String value;
}
