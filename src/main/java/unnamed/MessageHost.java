/*
 * Lets callers obtain a message for a code and an argument and then deliver it.
 */
package unnamed;

import android.os.Message;

public interface MessageHost {
   void deliver(Message message);

   Message obtainMessage(int what, int arg);
}
