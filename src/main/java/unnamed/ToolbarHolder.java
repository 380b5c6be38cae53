/*
 * Holds the four labels and close button of one row for its PrintQueueAdapter owner. Only the
 * owner is set here; the view fields are package-private and assigned elsewhere.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.TextView;

class ToolbarHolder
{
  final PrintQueueAdapter owner;
  TextView firstLabel,
        secondLabel,
        thirdLabel,
        fourthLabel;
  ImageButton closeButton;
  ToolbarHolder(PrintQueueAdapter owner)
  {
    this.owner = owner;
  }
}
