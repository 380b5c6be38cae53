/*
 * Sends a copy of the owner dialog's cancelMessage to its target whenever any button on the dialog
 * is clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;

class DialogClickListener2
  implements DialogInterface.OnClickListener
{
  final TestPageDialog owner;
  
  DialogClickListener2(TestPageDialog td)
  {
    this.owner = td;
  }
  
  public void onClick(DialogInterface di, int which)
  {
    // Copying through obtain leaves the stored message unsent, so it can be copied again on a
    // later click.
    Message.obtain(this.owner.cancelMessage).sendToTarget();
  }
}
