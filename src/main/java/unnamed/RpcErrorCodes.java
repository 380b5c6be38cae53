/*
 * Error catalog for a fixed set of RPC status codes. errorTable pairs each code with its message,
 * and contains decides membership from its own case list. messageFor looks the text up in the
 * table through the inherited findMessage, and the constructor gives ErrorCatalog the lowest and
 * highest listed codes.
 */
package unnamed;

/**
 * Messages for RPC error codes.
 */
public class RpcErrorCodes extends ErrorCatalog {
	
	/**
	 * Codes rise in table order with gaps, for example 469762065 and 469762078 have no entry.
	 * contains keeps a separate case list, so a code added or removed here must be changed there
	 * too, or it will be accepted without a message or refused despite having one.
	 */
	private static final NamedId[] errorTable = {
	      new NamedId(469762049, "Integer divide by zero."),
	      new NamedId(469762050, "Address error."),
	      new NamedId(469762051, "Floating point divide by zero."),
	      new NamedId(469762052, "Floating point underflow."),
	      new NamedId(469762053, "Floating point overflow."),
	      new NamedId(469762054, "Invalid tag."),
	      new NamedId(469762055, "Invalid bound"),

	      new NamedId(469762056, "RPC version missmatch."),
	      new NamedId(469762057, "Call rejected, but no more detail."),
	      new NamedId(469762058, "Bad act ID."),
	      new NamedId(469762059, "Who are you failed."),
	      new NamedId(469762060, "Manager not entered."),
	      new NamedId(469762061, "Cancel."),
	      new NamedId(469762062, "Illegal instruction."),
	      new NamedId(469762063, "Floating point error."),
	      new NamedId(469762064, "Integer overflow."),

	      new NamedId(469762066, "Unspecified."),
	      new NamedId(469762067, "Remote comm failure."),
	      new NamedId(469762068, "Empty pipe."),
	      new NamedId(469762069, "Closed pipe."),
	      new NamedId(469762070, "Pipe order error."),
	      new NamedId(469762071, "Pipe discipline error."),
	      new NamedId(469762072, "Pipe comm error."),
	      new NamedId(469762073, "Pipe memory error."),
	      new NamedId(469762074, "Context missmatch."),
	      new NamedId(469762075, "Remote no memory."),
	      new NamedId(469762076,
	                  "Invalid presentation context ID."),
	      new NamedId(469762077,
	                  "Usupported authentication level."),
	      new NamedId(469762079, "Invalid checksum."),
	      new NamedId(469762080, "Invalid cyclic redundancy check."),
	      new NamedId(469762081, "User defined fault."),
	      new NamedId(469762082, "Open tx failed."),
	      new NamedId(469762083, "Codeset conversion error."),
	      new NamedId(469762084, "Object not found."),
	      new NamedId(469762085, "No client stub."),


	      new NamedId(469827585,
	                  "Unable to get response from server."),
	      new NamedId(469827586, "Bad operation number in call."),
	      new NamedId(469827587, "Unknown interface."),
	      new NamedId(469827590,
	                  "Client passed server wrong server boot time."),
	      new NamedId(469827593, "A restarted server called back a client."),
	      new NamedId(469827595, "Someone messed up the protocol."),
	      new NamedId(469827603, "Output args too big."),
	      new NamedId(469827604,
	                  "Server is too busy to handle call."),
	      new NamedId(469827605,
	                  "String argument longer than declared max len."),
	      new NamedId(469827607,
	                  "No implementation of generic operation for object."),
	};

	protected RpcErrorCodes()
	{
		// The two bounds equal the first and last codes in errorTable.
		super(
			469762049,
			469827607);
	}
	
	@Override
	protected boolean contains(int code)
	{
		// A code that reachesLowerBound rejects is refused before the switch is tried.
		if (!reachesLowerBound(code))
			return false;
		// All labels fall through to the same return true, so only the listed codes match.
		// Anything else inside the range returns false; for example 469827590 is listed and
		// returns true, while 469827588 is not and returns false.
		switch (code) 
		{
			case 469762049:
			case 469762050:
			case 469762051:
			case 469762052:
			case 469762053:
			case 469762054:
			case 469762055:

			case 469762056:
			case 469762057:
			case 469762058:
			case 469762059:
			case 469762060:
			case 469762061:
			case 469762062:
			case 469762063:
			case 469762064:

			case 469762066:
			case 469762067:
			case 469762068:
			case 469762069:
			case 469762070:
			case 469762071:
			case 469762072:
			case 469762073:
			case 469762074:
			case 469762075:
			case 469762076:
			case 469762077:
			case 469762079:
			case 469762080:
			case 469762081:
			case 469762082:
			case 469762083:
			case 469762084:
			case 469762085:

			// The second block starts far above the first and is sparse: only ten codes from
			// 469827585 to 469827607 are accepted.
			case 469827585:
			case 469827586:
			case 469827587:
			case 469827590:
			case 469827593:
			case 469827595:

			case 469827603:
			case 469827604:
			case 469827605:
			case 469827607:
				return true;
		}
		return false;
	}
	
	@Override
	protected String messageFor(int code)
	{
		// The lookup rule and its result for unknown codes belong to ErrorCatalog.findMessage.
		return findMessage(code, errorTable);
	}
	
	
}
