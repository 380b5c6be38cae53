/*
 * Exception that carries a MessageSession and reads error details from it. getCode returns the
 * session's message id, and toErrorCode maps the session's message type to an error code; without
 * a session both return -1.
 */
package unnamed;

class ProtocolException extends FormattedException
{

	ProtocolException(String s, Object aobj[], int i, Throwable throwable, MessageSession session)
	{
		// The superclass receives null as its fourth argument.
		super(s, aobj, i, ((String) (null)), throwable);
		messageInfo = session;
	}

	final int getCode()
	{
		return messageInfo != null ? messageInfo.getMessageId() : -1;
	}

	final int toErrorCode()
	{
		// Types 0, 6, 8, 10, 12, 14 and 23 map to the next number up, for example 23 gives 24,
		// while type 3 gives 5; every other type, or a null session, leaves -1.
		int i = -1;
		if(messageInfo != null)
			switch(messageInfo.getMessageType())
			{
			case 0: // '\0'
				i = 1;
				break;

			case 3: // '\003'
				i = 5;
				break;

			case 6: // '\006'
				i = 7;
				break;

			case 8: // '\b'
				i = 9;
				break;

			case 10: // '\n'
				i = 11;
				break;

			case 12: // '\f'
				i = 13;
				break;

			case 14: // '\016'
				i = 15;
				break;

			case 23: // '\027'
				i = 24;
				break;

			case 1: // '\001'
			case 2: // '\002'
			case 4: // '\004'
			case 5: // '\005'
			case 7: // '\007'
			case 9: // '\t'
			case 11: // '\013'
			case 13: // '\r'
			case 15: // '\017'
			case 16: // '\020'
			case 17: // '\021'
			case 18: // '\022'
			case 19: // '\023'
			case 20: // '\024'
			case 21: // '\025'
			case 22: // '\026'
			default:
				i = -1;
				break;
			}
		return i;
	}

	private MessageSession messageInfo;
}
