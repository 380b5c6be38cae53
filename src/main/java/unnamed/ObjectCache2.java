/*
 * Keeps one shared map from ObjectKey to StreamDecoder: getInstance lazily creates the single
 * instance under a class lock, put files a decoder under a key built from its getID, and get looks
 * it up.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Map;

public class ObjectCache2
{
   private static ObjectCache2 instance = null;

   private Map cache = new Hashtable(3);
   
   protected ObjectCache2()
   {
      super();
   }
   
   public static synchronized ObjectCache2 getInstance() 
   {
       if (instance == null)
       {
           instance = new ObjectCache2();
       }
       return instance;
   }

   public StreamDecoder get( ObjectKey key )
   {
      return (StreamDecoder) cache.get( key );
   }
   
   public void put( StreamDecoder decoder )
   {
      cache.put( new ObjectKey( decoder.getID() ), decoder );
   }

}
