/*
 * Immutable pair of an int tag and version, fixed at construction.
 */
package unnamed;

public class VersionedTag {
   
   public final int tag;
   public final int version;

   public VersionedTag(int t, int v) {
      tag = t;
      version = v;
   }
}
