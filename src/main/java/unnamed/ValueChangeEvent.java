/*
 * Carries a source plus an int type, a UserName and a Payload. The constructor sets those three
 * fields once, and no getters for them are shown here.
 */
package unnamed;

import java.util.EventObject;

public class ValueChangeEvent extends EventObject {
   private static final long serialVersionUID = -7287039511083410591L;
   private UserName config;
   private int type;
   private Payload lockInfo;

   public ValueChangeEvent(Object source, int type, UserName config, Payload lockInfo) {
      super(source);
      this.config = config;
      this.type = type;
      this.lockInfo = lockInfo;
   }
}
