/*
 * An IOException subclass with a no-message and a message constructor, so anything catching
 * IOException also catches it.
 */
package unnamed;

import java.io.IOException;

public class DecodeException extends IOException {
   private static final long serialVersionUID = 7129156393920783825L;

   public DecodeException(){
      super();
   }

   public DecodeException(String msg){
      super(msg);
   }

}
