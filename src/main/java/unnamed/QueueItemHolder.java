/*
 * Holds one queue row's file, printer, time and status text views and its cancel button, plus the
 * adapter it was built with.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.TextView;

class QueueItemHolder
{
  TextView fileNameView;
  TextView printerNameView;
  TextView timeView;
  TextView statusView;
  ImageButton cancelButton;
  final QueueAdapter adapter;

  QueueItemHolder(QueueAdapter adapter)
  {
    this.adapter = adapter;
  }
}
