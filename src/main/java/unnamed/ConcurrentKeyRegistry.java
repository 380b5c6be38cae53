/*
 * Maps string keys to ServerEntry values, and every access locks the map itself so that a check
 * and an insert from different threads do not interleave.
 */
package unnamed;

import java.util.HashMap;

public class ConcurrentKeyRegistry {
   private final HashMap registry = new HashMap();

   private final boolean contains(String key) {
      synchronized(this.registry) {
         return this.registry.containsKey(key);
      }
   }

   public final boolean addIfAbsent(String key, ServerEntry entry) {
      synchronized(this.registry) {
         // The lock is reentrant, so calling contains under the same lock does not block. The
         // result is true when the key was already present, in which case nothing is stored.
         boolean isPresent = this.contains(key);
         if (!isPresent) {
            this.registry.put(key, entry);
         }

         return isPresent;
      }
   }

   public final void putEntry(String key, ServerEntry entry) {
      synchronized(this.registry) {
         this.registry.put(key, entry);
      }
   }

   public final boolean isRegistered(String key) {
      // Not read-only: an absent key is stored with a null entry, so a later call for the same key
      // returns true.
      return this.addIfAbsent(key, (ServerEntry)null);
   }
}
