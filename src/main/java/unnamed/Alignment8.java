/*
 * Defines seven alignment constants, each paired with a short string token; fromValue maps a token
 * back to its constant by exact, case-sensitive match.
 */
package unnamed;

public enum Alignment8
{
   L( "l" ),   
   CTR( "ctr" ),   
   R( "r" ),   
   JUST( "just" ),   
   JUST_LOW( "justLow" ),   
   DIST( "dist" ),   
   THAI_DIST( "thaiDist" );  

   private final String value;

   Alignment8( String v ) 
   { 
      this.value = v;
   } 

   public String value() 
   { 
      return this.value;
   } 

   public static Alignment8 fromValue( String v )
   {
      Alignment8 [] items = copyValues();
      for (int i=0; i<items.length; i++)
         if (items[i].value.equals( v ))
            return items[i];
      
      // Both null and any token with no exact match reach this throw.
      throw new IllegalArgumentException( v );
   } 
   
   public static Alignment8 [] copyValues()
   { 
      return values().clone();
   } 
}
