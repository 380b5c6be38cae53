package unnamed;

/**
 * A basic value created with type code 24 unless built from a message.
 */
public class ObjectIdNode extends BasicValue {

   private static ClassRegistry2 sharedFactory = new ClassRegistry2();


   public ObjectIdNode() {
      super(24);
   }

   public ObjectIdNode(LdapMessage2 message) {
      super(message);
   }

   public static ClassRegistry2 getSharedFactory() {
      return sharedFactory;
   }

   /**
    * Reads the id from the current session's image directory rather than from this node, so the
    * result depends on the calling context.
    */
   public String getID() {
      DataItem item = ((ImageDirectory)SessionContext.getCurrent()).getDataItem();
      return item == null?null:item.stringValue();
   }
}
