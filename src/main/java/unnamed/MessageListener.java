/*
 * Callback that receives Android Message objects and new width and height values.
 */
package unnamed;

import android.os.Message;

public interface MessageListener {
    public void handleMessage(Message msg);
    public void onSizeChanged(int w, int h);
}
