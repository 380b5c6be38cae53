/*
 * IOException whose message is picked from a fixed table by a numeric reason code; the raw code is
 * kept in reasonCode.
 */
package unnamed;

import java.io.IOException;

/**
 * Exception holding a disconnection or rejection reason indication.
 */
public class ReasonException extends IOException
{
  private static final long serialVersionUID = -309013153355496606L;

  /**
   * Strings describing the reasons
   */
  private static final String []reasonTexts =
  {
    "Reason not specified",
    "Temporary congestion",
    "Local limit exceeded",
    "Called paddr unknown",
    "Protocol version not supported",
    "Default context not supported",
    "User data not readable",
    "No psap available",
    "Unknown reason"
  };


  /**
   * Reason code
   */
  private final int reasonCode ;


  /**
   * Constructor taking the value of the reason field and from that generating an appropriate message.
   * Out of range codes map to the last message.
   *
   * @param code value corresponding to the item in the field
   */
  ReasonException(int code)
  {
    // Negative codes and codes of 8 or more both pick the last text. For example, 3 gives "Called
    // paddr unknown", while -1 or 20 give "Unknown reason". The stored reasonCode is still the raw
    // value.
    super(reasonTexts[code < 0 ?
        reasonTexts.length -1 :
        Math.min(code, reasonTexts.length -1)]);

    reasonCode = code ;
  }
}
