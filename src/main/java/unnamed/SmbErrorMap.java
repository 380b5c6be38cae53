/*
 * Translates numeric SMB status codes into readable messages. contains decides whether a code
 * belongs to this decoder, and messageFor passes the code together with the static errorTable to
 * the inherited getMessage. A code is recognised only when reachesLowerBound accepts it and it
 * also appears among the switch cases, so the constructor bounds narrow the range but never add
 * codes on their own. Each case in contains has a matching entry in errorTable and each entry has
 * a case, so the two lists must be edited together.
 */
package unnamed;

/**
 * Map between integer error code and text.
 */
public class SmbErrorMap extends ErrorCodeTable
{
	/**
	 * Create new SMB error messages decoder by specifying shortest minimal
	 * and largest maximal valid error code for limiting error range.
	 */
	protected SmbErrorMap()
	{
		// These bounds are the first and last entries of errorTable; 0x010C is 268 as an int,
		// while 0xFFFF0002, having its top bit set, is the negative int -65534.
		super(0x010C, 0xFFFF0002);
	}

	/**
	 * Array of SMB error messages.
	 */
	private static final ErrorEntry errorTable[] = {
		new ErrorEntry(0x010C, "More changes have occurred within the directory than will fit within the specified Change Notify response buffer."), 
		new ErrorEntry(0x00010002, "Invalid SMB."), 
		new ErrorEntry(0x00050002, "The TID specified in the command was invalid."), 
		new ErrorEntry(0x00060001, "Attempt to read from a FID that the server does not have open."), 
		new ErrorEntry(0x000C0001, "The Reserved bit (0x0008) in the AccessMode.AccessMode subfield was set (1) in the request."), 
		new ErrorEntry(0x00160002, "An unknown SMB command code was received by the server."), 
		new ErrorEntry(0x005B0002, "The UID specified is not known as a valid ID on this server session."), 
		new ErrorEntry(0x00710001, "The target internal file identifier is incorrect."), 
		new ErrorEntry(0x007C0001, "Invalid information level."), 
		new ErrorEntry(0x00830001, "An attempt was made to seek to a negative absolute offset within a file."), 
		new ErrorEntry(0x00AD0001, "No lock request was outstanding for the supplied cancel region."), 
		new ErrorEntry(0x00AE0001, "The file system does not support atomic changes to the lock type."), 
		
		new ErrorEntry(0x00FA0002, "Temporarily unable to support RAW mode transfers. Use MPX mode."), 
		new ErrorEntry(0x00FB0002, "Temporarily unable to support RAW or MPX mode transfers. Use standard read/write."), 
		new ErrorEntry(0x00FC0002, "Continue in MPX mode. This error code is reserved for future use."), 
		new ErrorEntry(0x010A0001, "The copy functions cannot be used."), 

		new ErrorEntry(0x01130001, "Either there are no extended attributes , or the available extended attributes did not fit into the response (STATUS_OS2_EAS_DIDNT_FIT)."), 
		new ErrorEntry(0x03E20001, "Access to the extended attribute was denied."), 
		new ErrorEntry(0x80000005, "There is more data available to read on the designated named pipe (STATUS_BUFFER_OVERFLOW)."), 
		new ErrorEntry(0x80000006, "No more matching files found on the server."), 
		new ErrorEntry(0x80090303, "Target Unknown."), 
		new ErrorEntry(0x8009030C, "Logon Denied."), 
		new ErrorEntry(0x80090324, "Time Skew."), 
		new ErrorEntry(0x80090311, "No authenticating authority."), 
		
		new ErrorEntry(0xC0000001, "General error."), 
		new ErrorEntry(0xC0000002, "Unrecognized SMB command code."), 
		new ErrorEntry(0xC0000003, "Invalid named pipe (STATUS_INVALID_INFO_CLASS)."), 
		new ErrorEntry(0xC0000008, "Invalid FID (STATUS_INVALID_HANDLE)."), 
		new ErrorEntry(0xC000000D, "A parameter supplied with the message is invalid."), 
		new ErrorEntry(0xC000000E, "File not found (STATUS_NO_SUCH_DEVICE)."), 
		new ErrorEntry(0xC000000F, "File not found (STATUS_NO_SUCH_FILE)."), 
		new ErrorEntry(0xC0000010, "Invalid Function (STATUS_INVALID_DEVICE_REQUEST)."), 
		new ErrorEntry(0xC0000011, "Attempted to read beyond the end of the file."), 
		new ErrorEntry(0xC0000016, "There is more data available to read on the designated named pipe (STATUS_MORE_PROCESSING_REQUIRED)."), 
		new ErrorEntry(0xC000001E, "Access denied (STATUS_INVALID_LOCK_SEQUENCE)."), 
		new ErrorEntry(0xC000001F, "Access denied (STATUS_INVALID_VIEW_SIZE)."), 
		new ErrorEntry(0xC0000021, "Access denied (STATUS_ALREADY_COMMITTED)."), 
		new ErrorEntry(0xC0000022, "Access denied (STATUS_ACCESS_DENIED)."), 
		new ErrorEntry(0xC0000024, "Invalid FID (STATUS_OBJECT_TYPE_MISMATCH)."), 
		
		new ErrorEntry(0xC0000034, "The named file was not found."), 
		new ErrorEntry(0xC0000035, "The new file name already exists."), 
		new ErrorEntry(0xC0000037, "Invalid FID (STATUS_PORT_DISCONNECTED)."), 
		new ErrorEntry(0xC0000039, "A component of the path-prefix is not a directory (STATUS_OBJECT_PATH_INVALID)."), 
		new ErrorEntry(0xC000003A, "A component in the path prefix is not a directory (STATUS_OBJECT_PATH_NOT_FOUND)."), 
		new ErrorEntry(0xC000003B, "A component in the path prefix is not a directory (STATUS_OBJECT_PATH_SYNTAX_BAD)."), 
		new ErrorEntry(0xC0000040, "Insufficient server memory to perform the requested operation (STATUS_SECTION_TOO_BIG)."), 
		new ErrorEntry(0xC0000041, "Access denied (STATUS_PORT_CONNECTION_REFUSED)."), 
		new ErrorEntry(0xC0000042, "Invalid FID (STATUS_INVALID_PORT_HANDLE)."), 
		new ErrorEntry(0xC0000043, "Sharing violation. A requested open mode conflicts with the sharing mode of an existing file handle."), 
		new ErrorEntry(0xC000004B, "Access denied (STATUS_THREAD_IS_TERMINATING)."), 
		new ErrorEntry(0xC000004F, "The server file system does not support Extended Attributes."), 
		new ErrorEntry(0xC0000050, "Either there are no extended attributes , or the available extended attributes did not fit into the response (STATUS_EA_TOO_LARGE)."), 
		new ErrorEntry(0xC0000054, "A lock request specified an invalid locking mode , or conflicted with an existing file lock."), 
		new ErrorEntry(0xC0000055, "The requested byte range was already locked by a different process (PID)."), 
		new ErrorEntry(0xC0000056, "Access denied (STATUS_DELETE_PENDING)."), 
		new ErrorEntry(0xC000005E, "No logon servers are currently available to service the logon request."), 
		new ErrorEntry(0xC0000061, "Access denied (STATUS_PRIVILEGE_NOT_HELD)."), 
		new ErrorEntry(0xC0000064, "No such user."), 
		new ErrorEntry(0xC000006A, "Invalid password."), 
		new ErrorEntry(0xC000006D, "The server rejected the client logon attempt."), 
		new ErrorEntry(0xC000006E, "User account restriction has prevented successful authentication."), 
		new ErrorEntry(0xC000006F, "Access to the server is not permitted at this time."), 
		new ErrorEntry(0xC0000070, "The client does not have permission to access this server."), 
		new ErrorEntry(0xC0000071, "The user's password has expired."), 
		new ErrorEntry(0xC0000072, "User account on the target machine is disabled."), 
		new ErrorEntry(0xC000007E, "The byte range specified in an unlock request was not locked."), 
		new ErrorEntry(0xC0000097, "Insufficient server memory to perform the requested operation (STATUS_TOO_MANY_PAGING_FILES)."), 
		new ErrorEntry(0xC000009B, "A component in the path prefix is not a directory."), 
		new ErrorEntry(0xC000009C, "Bad data. (May be generated by IOCTL calls on the server.)"), 
		new ErrorEntry(0xC00000A2, "Attempt to write to a read-only file system."), 
		new ErrorEntry(0xC00000AB, "All instances of the designated named pipe are busy (STATUS_INSTANCE_NOT_AVAILABLE)."), 
		new ErrorEntry(0xC00000AC, "All instances of the designated named pipe are busy (STATUS_PIPE_NOT_AVAILABLE)."), 
		new ErrorEntry(0xC00000AD, "Invalid named pipe (STATUS_INVALID_PIPE_STATE)."), 
		new ErrorEntry(0xC00000AE, "All instances of the designated named pipe are busy (STATUS_PIPE_BUSY)."), 
		new ErrorEntry(0xC00000AF, "Invalid Function (STATUS_ILLEGAL_FUNCTION)."), 
		new ErrorEntry(0xC00000B0, "The designated named pipe exists , but there is no server process listening on the server side."), 
		new ErrorEntry(0xC00000B1, "The designated named pipe is in the process of being closed (STATUS_PIPE_CLOSING)."), 
		new ErrorEntry(0xC00000B4, "Invalid named pipe (STATUS_INVALID_READ_MODE)."), 
		new ErrorEntry(0xC00000B5, "Operation timed out."), 
		new ErrorEntry(0xC00000BA, "Access denied (STATUS_FILE_IS_A_DIRECTORY)."), 
		new ErrorEntry(0xC00000BB, "This command is not supported by the server."), 
		new ErrorEntry(0xC00000BE, "Bad network path."), 
		new ErrorEntry(0xC00000C4, "Operation timed out."), 
		new ErrorEntry(0xC00000C6, "Insufficient resources to create the print job; the queue is full."), 
		new ErrorEntry(0xC00000C7, "The queue is full; no entry is available to create the job."), 
		new ErrorEntry(0xC00000C8, "Invalid FID for print file."), 
		new ErrorEntry(0xC00000C9, "The TID is no longer valid."), 
		new ErrorEntry(0xC00000CA, "Access denied. The given UID does not have permission to execute the requested command within the current context (TID)."), 
		new ErrorEntry(0xC00000CB, "Resource type invalid. Value of Service field in the request was invalid."), 
		new ErrorEntry(0xC00000CC, "Invalid server name in Tree Connect."), 
		new ErrorEntry(0xC00000CE, "Too many UIDs active for this SMB session."), 
		new ErrorEntry(0xC00000D0, "No resources currently available for this SMB request."), 
		new ErrorEntry(0xC00000D4, "A file system operation (such as a rename) across two devices was attempted."), 
		new ErrorEntry(0xC00000D5, "Access denied (STATUS_FILE_RENAMED)."), 
		new ErrorEntry(0xC00000D9, "The designated named pipe is in the process of being closed (STATUS_PIPE_EMPTY)."), 
		new ErrorEntry(0xC00000FB, "A component in the path prefix is not a directory."), 
		new ErrorEntry(0xC0000101, "Access denied (STATUS_DIRECTORY_NOT_EMPTY)."), 
		new ErrorEntry(0xC000010A, "Access denied (STATUS_PROCESS_IS_TERMINATING)."), 
		new ErrorEntry(0xC000011F, "Too many open files , no more FIDs available."), 
		new ErrorEntry(0xC0000121, "Access denied (STATUS_CANNOT_DELETE)."), 
		new ErrorEntry(0xC0000123, "Access denied (STATUS_FILE_DELETED)."), 
		new ErrorEntry(0xC0000128, "Invalid FID (STATUS_FILE_CLOSED)."), 
		new ErrorEntry(0xC000015B, "Requested Logon type was not granted."), 
		new ErrorEntry(0xC0000193, "User account on the target machine has expired."), 
		new ErrorEntry(0xC0000205, "Insufficient server memory to perform the requested operation (STATUS_INSUFF_SERVER_RESOURCES)."), 
		new ErrorEntry(0xC0000224, "The user's password has expired."), 
		new ErrorEntry(0xC0000234, "The user account has been automatically locked because too many invalid logon attempts or password change attempts have been requested."), 
		new ErrorEntry(0xC0000235, "Invalid FID (STATUS_HANDLE_NOT_CLOSABLE)."), 
		new ErrorEntry(0xC0000257, "DFS pathname not on local server."), 
		new ErrorEntry(0xC000023C, "The network is unreachable."), 
		new ErrorEntry(0xC000026D, "DFS is unavailable."), 
		new ErrorEntry(0xFFFF0002, "Function not supported by the server."),
	};

	/**
	 * Returns true only for codes listed below that also pass reachesLowerBound; any other value,
	 * including one that lies between the bounds but is absent from the switch, yields false.
	 */
	@Override
	protected boolean contains(int errorCode)
	{
		// Stays false unless a listed case matches, since the switch has no default branch.
		boolean found = false;

		// Checked first, so codes the base class rejects never reach the switch.
		if (reachesLowerBound(errorCode))
		{
			// Codes of the range that this decoder recognizes.
			switch (errorCode)
			{
				// Literals from 0x80000000 upward are negative ints in Java, but the switch
				// compares exact bit patterns, so they match the same values passed in as int.
				// These two map to the named-pipe buffer overflow text and to "No more matching
				// files found on the server."
				case 0x80000005:
				case 0x80000006:
				// These four carry the authentication texts in errorTable: Target Unknown, Logon
				// Denied, No authenticating authority and Time Skew.
				case 0x80090303:
				case 0x8009030C:
				case 0x80090311:
				case 0x80090324:
				// The 0xC0000000 block holds most of the codes; this first one maps to "General
				// error." and the next to the unrecognised command text.
				case 0xC0000001:
				case 0xC0000002:
				case 0xC0000003:
				// Several distinct codes share one generic text told apart only by the bracketed
				// status name; 0xC0000008 and 0xC0000024 both read "Invalid FID".
				case 0xC0000008:
				case 0xC000000D:
				// 0xC000000E and 0xC000000F both say "File not found", differing only in the
				// bracketed status name.
				case 0xC000000E:
				case 0xC000000F:
				case 0xC0000010:
				case 0xC0000011:
				case 0xC0000016:
				// 0xC000001E through 0xC0000022 all map to "Access denied" messages.
				case 0xC000001E:
				case 0xC000001F:
				case 0xC0000021:
				case 0xC0000022:
				case 0xC0000024:
				// These two cover a named file that was not found and a new file name that already
				// exists.
				case 0xC0000034:
				case 0xC0000035:
				case 0xC0000037:
				// 0xC0000039 to 0xC000003B all describe a path-prefix component that is not a
				// directory.
				case 0xC0000039:
				case 0xC000003A:
				case 0xC000003B:
				case 0xC0000040:
				case 0xC0000041:
				case 0xC0000042:
				case 0xC0000043:
				case 0xC000004B:
				case 0xC000004F:
				case 0xC0000050:
				case 0xC0000054:
				case 0xC0000055:
				case 0xC0000056:
				// 0xC000005E through 0xC0000072 carry mostly logon and account texts: no logon
				// servers, no such user, invalid password, rejected logon, account restriction,
				// expired password and disabled account.
				case 0xC000005E:
				case 0xC0000061:
				case 0xC0000064:
				case 0xC000006A:
				case 0xC000006D:
				case 0xC000006E:
				case 0xC000006F:
				case 0xC0000070:
				// 0xC0000071 and 0xC0000224 carry the same "password has expired" text, so a
				// message cannot be mapped back to a single code.
				case 0xC0000071:
				case 0xC0000072:
				case 0xC000007E:
				case 0xC0000097:
				case 0xC000009B:
				case 0xC000009C:
				case 0xC00000A2:
				// 0xC00000AB to 0xC00000B4 describe named-pipe states: busy instances, invalid
				// state, no listening server process and closing.
				case 0xC00000AB:
				case 0xC00000AC:
				case 0xC00000AD:
				case 0xC00000AE:
				case 0xC00000AF:
				case 0xC00000B0:
				case 0xC00000B1:
				case 0xC00000B4:
				// 0xC00000B5 and 0xC00000C4 both read "Operation timed out."
				case 0xC00000B5:
				case 0xC00000BA:
				case 0xC00000BB:
				case 0xC00000BE:
				case 0xC00000C4:
				// 0xC00000C6 to 0xC00000C8 concern print jobs and print files, while 0xC00000C9
				// and 0xC00000CA concern TID validity and UID permission.
				case 0xC00000C6:
				case 0xC00000C7:
				case 0xC00000C8:
				case 0xC00000C9:
				case 0xC00000CA:
				case 0xC00000CB:
				case 0xC00000CC:
				case 0xC00000CE:
				case 0xC00000D0:
				case 0xC00000D4:
				case 0xC00000D5:
				case 0xC00000D9:
				case 0xC00000FB:
				case 0xC0000101:
				case 0xC000010A:
				case 0xC000011F:
				case 0xC0000121:
				case 0xC0000123:
				case 0xC0000128:
				// These add the texts for a logon type that was not granted, an expired account
				// and an account locked after too many invalid attempts.
				case 0xC000015B:
				case 0xC0000193:
				case 0xC0000205:
				case 0xC0000224:
				case 0xC0000234:
				case 0xC0000235:
				// These cover an unreachable network and two DFS errors; errorTable lists
				// 0xC0000257 before 0xC000023C while the switch sorts them, and the order of case
				// labels does not change the result.
				case 0xC000023C:
				case 0xC0000257:
				case 0xC000026D:
				// The upper bound passed to the constructor, mapped to "Function not supported by
				// the server."
				case 0xFFFF0002:
				// Codes below 0x80000000 are positive ints; this group mirrors the first entries
				// of errorTable, starting with the lower bound 0x010C.
				case 0x010C:
				case 0x00010002:
				case 0x00050002:
				case 0x00060001:
				case 0x000C0001:
				case 0x00160002:
				case 0x005B0002:
				case 0x00710001:
				case 0x007C0001:
				case 0x00830001:
				case 0x00AD0001:
				case 0x00AE0001:
				// These three are the RAW and MPX transfer-mode messages.
				case 0x00FA0002:
				case 0x00FB0002:
				case 0x00FC0002:
				case 0x010A0001:
				// 0x01130001 shares its extended-attributes text with 0xC0000050, told apart only
				// by the bracketed status name.
				case 0x01130001:
				case 0x03E20001:
					// Every listed case falls through to here, so adding a code needs both a case
					// label and an errorTable entry.
					found = true;
					break;
			}
		}

		return found;
	}

	/**
	 * The table passed here must hold a message for each code that contains accepts, which the
	 * matching case and entry lists keep true.
	 */
	@Override
	protected String messageFor(int errorCode)
	{
		return getMessage(errorCode, errorTable);
	}
}
