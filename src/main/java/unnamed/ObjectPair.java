package unnamed;

/**
 * Holds two objects.
 *  
 */
class ObjectPair
{

   /**
    * Both values are set once and never change; either may be null.
    */
   final Object first;

   final Object second;

   /**
    * 
    * @param first
    *           item #1 of the pair
    * @param second
    *           item #2 of the pair
    */
   ObjectPair(Object first, Object second)
   {

      this.first = first;
      this.second = second;
   }
}
