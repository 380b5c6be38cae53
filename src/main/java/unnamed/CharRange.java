/*
 * Inclusive range of chars: size counts both ends, so 'a' to 'c' gives 3, and indexOf returns the
 * offset from start or -1 when outside.
 */
package unnamed;

public final class CharRange
{

   private char start;
   private char end;
   
   public CharRange(char s, char e)
   {
      this.start = s;
      this.end = e;
   }  
   
   public int size()
   {
      return (end - start + 1);
   }
   
   public int indexOf(char ch)
   {
      return ((ch >= start) && (ch <= end)) ? ch - start : -1; 
   }
}
