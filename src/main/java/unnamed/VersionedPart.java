/*
 * A parsed resource part that hands its owner and decoder to the base class, with a shared part
 * factory and version numbers starting at major 1, minor 0.
 */
package unnamed;

public class VersionedPart extends BaseParsedResource implements SourceContext {
   public static final PartFactory factory = new DefaultPartFactory();
   private boolean parsed = false;
   private int major = 1;
   private int minor = 0;


   VersionedPart(NamedBody owner, ContentDecoder data) {
      super(owner, data);
   }
}
