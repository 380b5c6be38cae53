package unnamed;

import java.util.Iterator;

/** Parses incoming HTTP digest Authentication-Info headers.
 */
class AuthInfoParser
{
  /**
   * Stays null when parsing fails or the header has no rspauth directive.
   */
  private String rspAuth = null; // response-auth value received from server

  /** Parses the given line from the HTTP header. Extracts just the
   * "rspauth" part from it; parse errors are ignored.
   * @param line is the input HTTP header line.
   */
  AuthInfoParser(byte[] line)
  {
    DigestHeader digH = new DigestHeader(line);
    try{
      digH.parseHeader();
      // Parse failures are swallowed, so callers must check getRspAuth() for null.
      parse(digH);
    }
    catch(ChainedIOException ignore){}
  }

  /** Returns the "rspauth" value parsed during the constructor call.
   * @return the response auth string returned by the server.
   */
  public String getRspAuth()
	{
	  return rspAuth;
  }

	/** Parses the actual directives located in the header.
   * @param digH is the DigestHeader instance specified at the constructor.
	 * @throws ChainedIOException if the response-auth directive is missing.
	 */
	void parse(DigestHeader digH)
      throws ChainedIOException
	{
	  Iterator pairs = digH.getIterator();
	  while(pairs.hasNext()){
	    NameValue nameValue = (NameValue)pairs.next();
	    // When rspauth appears more than once, the last value wins.
	    if(nameValue.getName().equals("rspauth"))
	      rspAuth = nameValue.getValue();
	  }

	  if(rspAuth == null)
	    throw new ChainedIOException("Missing response-auth directive.");

	}
}
