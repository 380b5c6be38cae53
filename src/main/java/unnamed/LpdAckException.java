/*
 * IOException subclass whose only constructor sets a fixed LPD acknowledgement failure message.
 */
package unnamed;

import java.io.IOException;

final class LpdAckException extends IOException
{

  private static final long serialVersionUID = -1186494113818742554L;

  public LpdAckException()
  {
    super("Failed acknowledgement from LPD");
  }
}
