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
    * Reads the id from this message's extended response (an ImageDirectory); null when it names
    * none.
    */
   public String getID() {
      DocumentSource item = ((ImageDirectory)getBody().getProtocolOp()).getDataItem();
      return item == null?null:item.stringValue();
   }
}
