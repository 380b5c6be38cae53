/*
 * Holds two strings fixed at construction.
 */
package unnamed;

class StringPair
{

   final String first;

   final String second;

   StringPair(String pFirst, String pSecond)
   {
      this.first = pFirst;
      this.second = pSecond;
   }
}
