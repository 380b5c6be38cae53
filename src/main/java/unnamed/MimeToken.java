package unnamed;

/**
 * Token kinds for a MIME stream: each start token is paired with its matching end token, and
 * T_END_OF_STREAM ends the input.
 */
public enum MimeToken {
   T_START_MESSAGE     // start of the message for this entity
  ,T_END_MESSAGE       // end of the message for this entity

  ,T_RAW_ENTITY        // raw bytes for this entity

  ,T_START_HEADER      // start of message header
  ,T_FIELD             // raw bytes for the header field
  ,T_END_HEADER        // end of message header

  ,T_START_MULTIPART   // start of a multi part entity
  ,T_END_MULTIPART     // end of a multi part entity
  ,T_PREAMBLE          // multipart preamble
  ,T_EPILOGUE          // multipart epilogue
  ,T_START_BODYPART    // start of a body part
  ,T_END_BODYPART      // end of a body part

  ,T_BODY              // raw bytes for the body

  ,T_END_OF_STREAM     // end of the input stream.
  ;

  /**
   * Returns a copy of the values array, so callers can change it without affecting other callers.
   */
  public static MimeToken[] copyValues() {
    return values().clone();
  }
}
