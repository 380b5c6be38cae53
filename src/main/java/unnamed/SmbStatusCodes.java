/*
 * Maps SMB protocol status codes to readable error messages in a catalog built on ErrorCatalog.
 * The errorEntries table pairs each code with its text. The contains switch lists the same codes
 * again as case labels. messageFor hands the table to the inherited findMessage lookup. The table
 * and the switch are two separate lists, so a code added to or removed from one must be changed in
 * the other as well, or contains and messageFor will disagree about that code. The constructor
 * passes the table's first and last codes to the base class.
 */
package unnamed;

/**
 * The class is public but its only constructor is protected, so only code in this package or a
 * subclass can create an instance. The class keeps no per-instance fields of its own; its single
 * table is static and shared.
 */
public class SmbStatusCodes extends ErrorCatalog
{
	/**
	 * Errors from the SMB protocol status codes.
	 */
	private static final NamedId[]	errorEntries=
						{
							/* Status codes */
							new NamedId(268, "More changes have occurred within the directory than will fit within the specified Change Notify response buffer."),
							new NamedId(65538, "Invalid SMB."),
							new NamedId(327682, "The TID specified in the command was invalid."),
							new NamedId(393217, "Attempt to read from a FID that the server does not have open."),
							new NamedId(786433, "The Reserved bit (0x0008) in the AccessMode.AccessMode subfield was set (1) in the request."),
							new NamedId(1441794, "An unknown SMB command code was received by the server."),
							new NamedId(5963778, "The UID specified is not known as a valid ID on this server session."),
							new NamedId(7405569, "The target internal file identifier is incorrect."),
							new NamedId(8126465, "Invalid information level."),
							new NamedId(8585217, "An attempt was made to seek to a negative absolute offset within a file."),
							new NamedId(11337729, "No lock request was outstanding for the supplied cancel region."),
							new NamedId(11403265, "The file system does not support atomic changes to the lock type."),
							new NamedId(16384002, "Temporarily unable to support RAW mode transfers. Use MPX mode."),
							new NamedId(16449538, "Temporarily unable to support RAW or MPX mode transfers. Use standard read/write."),
							new NamedId(16515074, "Continue in MPX mode. This error code is reserved for future use."),
							new NamedId(android.R.anim.fade_out, "The copy functions cannot be used."),
							new NamedId(18022401, "Either there are no extended attributes , or the available extended attributes did not fit into the response (STATUS_OS2_EAS_DIDNT_FIT)."),
							new NamedId(65142785, "Access to the extended attribute was denied."),
							new NamedId(-2147483643, "There is more data available to read on the designated named pipe (STATUS_BUFFER_OVERFLOW)."),
							new NamedId(-2147483642, "No more matching files found on the server."),
							new NamedId(-1073741823, "General error."),
							new NamedId(-1073741822, "Unrecognized SMB command code."),
							new NamedId(-1073741821, "Invalid named pipe (STATUS_INVALID_INFO_CLASS)."),
							new NamedId(-1073741816, "Invalid FID (STATUS_INVALID_HANDLE)."),
							new NamedId(-1073741811, "A parameter supplied with the message is invalid."),
							new NamedId(-1073741810, "File not found (STATUS_NO_SUCH_DEVICE)."),
							new NamedId(-1073741809, "File not found (STATUS_NO_SUCH_FILE)."),
							new NamedId(-1073741808, "Invalid Function (STATUS_INVALID_DEVICE_REQUEST)."),
							new NamedId(-1073741807, "Attempted to read beyond the end of the file."),
							new NamedId(-1073741802, "There is more data available to read on the designated named pipe (STATUS_MORE_PROCESSING_REQUIRED)."),
							new NamedId(-1073741794, "Access denied (STATUS_INVALID_LOCK_SEQUENCE)."),
							new NamedId(-1073741793, "Access denied (STATUS_INVALID_VIEW_SIZE)."),
							new NamedId(-1073741791, "Access denied (STATUS_ALREADY_COMMITTED)."),
							new NamedId(-1073741790, "Access denied (STATUS_ACCESS_DENIED)."),
							new NamedId(-1073741788, "Invalid FID (STATUS_OBJECT_TYPE_MISMATCH)."),
							new NamedId(-1073741772, "The named file was not found."),
							new NamedId(-1073741771, "The new file name already exists."),
							new NamedId(-1073741769, "Invalid FID (STATUS_PORT_DISCONNECTED)."),
							new NamedId(-1073741767, "A component of the path-prefix is not a directory (STATUS_OBJECT_PATH_INVALID)."),
							new NamedId(-1073741766, "A component in the path prefix is not a directory (STATUS_OBJECT_PATH_NOT_FOUND)."),
							new NamedId(-1073741765, "A component in the path prefix is not a directory (STATUS_OBJECT_PATH_SYNTAX_BAD)."),
							new NamedId(-1073741760, "Insufficient server memory to perform the requested operation (STATUS_SECTION_TOO_BIG)."),
							new NamedId(-1073741759, "Access denied (STATUS_PORT_CONNECTION_REFUSED)."),
							new NamedId(-1073741758, "Invalid FID (STATUS_INVALID_PORT_HANDLE)."),
							new NamedId(-1073741757, "Sharing violation. A requested open mode conflicts with the sharing mode of an existing file handle."),
							new NamedId(-1073741749, "Access denied (STATUS_THREAD_IS_TERMINATING)."),
							new NamedId(-1073741745, "The server file system does not support Extended Attributes."),
							new NamedId(-1073741744, "Either there are no extended attributes , or the available extended attributes did not fit into the response (STATUS_EA_TOO_LARGE)."),
							new NamedId(-1073741740, "A lock request specified an invalid locking mode , or conflicted with an existing file lock."),
							new NamedId(-1073741739, "The requested byte range was already locked by a different process (PID)."),
							new NamedId(-1073741738, "Access denied (STATUS_DELETE_PENDING)."),
							new NamedId(-1073741730, "No logon servers are currently available to service the logon request."),
							new NamedId(-1073741727, "Access denied (STATUS_PRIVILEGE_NOT_HELD)."),
							new NamedId(-1073741718, "Invalid password."),
							new NamedId(-1073741715, "The server rejected the client logon attempt."),
							new NamedId(-1073741714, "User account restriction has prevented successful authentication."),
							new NamedId(-1073741713, "Access to the server is not permitted at this time."),
							new NamedId(-1073741712, "The client does not have permission to access this server."),
							new NamedId(-1073741711, "The user's password has expired."),
							new NamedId(-1073741710, "User account on the target machine is disabled."),
							new NamedId(-1073741698, "The byte range specified in an unlock request was not locked."),
							new NamedId(-1073741673, "Insufficient server memory to perform the requested operation (STATUS_TOO_MANY_PAGING_FILES)."),
							new NamedId(-1073741669, "A component in the path prefix is not a directory."),
							new NamedId(-1073741668, "Bad data. (May be generated by IOCTL calls on the server.)"),
							new NamedId(-1073741662, "Attempt to write to a read-only file system."),
							new NamedId(-1073741653, "All instances of the designated named pipe are busy (STATUS_INSTANCE_NOT_AVAILABLE)."),
							new NamedId(-1073741652, "All instances of the designated named pipe are busy (STATUS_PIPE_NOT_AVAILABLE)."),
							new NamedId(-1073741651, "Invalid named pipe (STATUS_INVALID_PIPE_STATE)."),
							new NamedId(-1073741650, "All instances of the designated named pipe are busy (STATUS_PIPE_BUSY)."),
							new NamedId(-1073741649, "Invalid Function (STATUS_ILLEGAL_FUNCTION)."),
							new NamedId(-1073741648, "The designated named pipe exists , but there is no server process listening on the server side."),
							new NamedId(-1073741647, "The designated named pipe is in the process of being closed (STATUS_PIPE_CLOSING)."),
							new NamedId(-1073741644, "Invalid named pipe (STATUS_INVALID_READ_MODE)."),
							new NamedId(-1073741643, "Operation timed out."),
							new NamedId(-1073741638, "Access denied (STATUS_FILE_IS_A_DIRECTORY)."),
							new NamedId(-1073741637, "This command is not supported by the server."),
							new NamedId(-1073741628, "Operation timed out."),
							new NamedId(-1073741626, "Insufficient resources to create the print job; the queue is full."),
							new NamedId(-1073741625, "The queue is full; no entry is available to create the job."),
							new NamedId(-1073741624, "Invalid FID for print file."),
							new NamedId(-1073741623, "The TID is no longer valid."),
							new NamedId(-1073741622, "Access denied. The given UID does not have permission to execute the requested command within the current context (TID)."),
							new NamedId(-1073741621, "Resource type invalid. Value of Service field in the request was invalid."),
							new NamedId(-1073741620, "Invalid server name in Tree Connect."),
							new NamedId(-1073741618, "Too many UIDs active for this SMB session."),
							new NamedId(-1073741616, "No resources currently available for this SMB request."),
							new NamedId(-1073741612, "A file system operation (such as a rename) across two devices was attempted."),
							new NamedId(-1073741611, "Access denied (STATUS_FILE_RENAMED)."),
							new NamedId(-1073741607, "The designated named pipe is in the process of being closed (STATUS_PIPE_EMPTY)."),
							new NamedId(-1073741573, "A component in the path prefix is not a directory."),
							new NamedId(-1073741567, "Access denied (STATUS_DIRECTORY_NOT_EMPTY)."),
							new NamedId(-1073741558, "Access denied (STATUS_PROCESS_IS_TERMINATING)."),
							new NamedId(-1073741537, "Too many open files , no more FIDs available."),
							new NamedId(-1073741535, "Access denied (STATUS_CANNOT_DELETE)."),
							new NamedId(-1073741533, "Access denied (STATUS_FILE_DELETED)."),
							new NamedId(-1073741528, "Invalid FID (STATUS_FILE_CLOSED)."),
							new NamedId(-1073741421, "User account on the target machine has expired."),
							new NamedId(-1073741307, "Insufficient server memory to perform the requested operation (STATUS_INSUFF_SERVER_RESOURCES)."),
							new NamedId(-1073741276, "The user's password has expired."),
							new NamedId(-1073741260, "The user account has been automatically locked because too many invalid logon attempts or password change attempts have been requested."),
							new NamedId(-1073741259, "Invalid FID (STATUS_HANDLE_NOT_CLOSABLE)."),
							new NamedId(-1073741225, "DFS pathname not on local server."),
							new NamedId(-65534, "Function not supported by the server."),
						};


	/**
	 * Sole constructor.
	 */
	protected SmbStatusCodes()
	{
		// The two arguments are the first and last codes in errorEntries. Read as unsigned 32-bit
		// values, the numeric literal codes in the table run in ascending order, so 268 is the
		// smallest and -65534 (4294901762 unsigned) is the largest. Keeping new entries in that
		// order keeps this pair matching the ends of the table.
		super(268, -65534);
	}

	/**
	 * Determines whether this catalog of errors contains an entry for
	 * the specified error code.
	 *
	 * @param	errorCode The error code to look for.
	 * @return	True if the code appears in this catalog, otherwise false.
	 */
	@Override
	protected boolean contains(int errorCode)
	{
		// Starts false, and the switch has no default branch, so any code that matches no case
		// label returns false.
		boolean contained=false;

		// The switch runs only when the code reaches the base class's lower bound; a code below it
		// returns false without being compared to any case.
		if(reachesLowerBound(errorCode))
			switch(errorCode)
			{
				// Every label falls through to the single assignment at the end, so the labels act
				// as one set and their order does not change the result. They follow the same
				// order as errorEntries, which makes the two lists easy to compare line by line.
				case 268:
				case 65538:
				case 327682:
				case 393217:
				case 786433:
				case 1441794:
				case 5963778:
				case 7405569:
				case 8126465:
				case 8585217:
				case 11337729:
				case 11403265:
				case 16384002:
				case 16449538:
				case 16515074:
				case android.R.anim.fade_out:
				case 18022401:
				// 65142785 is the largest positive literal label; every label after it is
				// negative.
				case 65142785:
				// Negative labels are compared as signed ints. A status held as an unsigned 32-bit
				// quantity must therefore arrive here as the same bit pattern in an int; for
				// example, 2147483653 must arrive as -2147483643.
				case -2147483643:
				case -2147483642:
				// The run from -1073741823 up to -1073741225 holds 82 labels, most of the table.
				// Codes inside that span that are not listed, such as -1073741820, still return
				// false, because a switch matches exact values, not ranges.
				case -1073741823:
				case -1073741822:
				case -1073741821:
				case -1073741816:
				case -1073741811:
				case -1073741810:
				case -1073741809:
				case -1073741808:
				case -1073741807:
				case -1073741802:
				case -1073741794:
				case -1073741793:
				case -1073741791:
				case -1073741790:
				case -1073741788:
				case -1073741772:
				case -1073741771:
				case -1073741769:
				case -1073741767:
				case -1073741766:
				case -1073741765:
				case -1073741760:
				case -1073741759:
				case -1073741758:
				case -1073741757:
				case -1073741749:
				case -1073741745:
				case -1073741744:
				case -1073741740:
				case -1073741739:
				case -1073741738:
				case -1073741730:
				case -1073741727:
				case -1073741718:
				case -1073741715:
				case -1073741714:
				case -1073741713:
				case -1073741712:
				case -1073741711:
				case -1073741710:
				case -1073741698:
				case -1073741673:
				case -1073741669:
				case -1073741668:
				case -1073741662:
				case -1073741653:
				case -1073741652:
				case -1073741651:
				case -1073741650:
				case -1073741649:
				case -1073741648:
				case -1073741647:
				case -1073741644:
				case -1073741643:
				case -1073741638:
				case -1073741637:
				case -1073741628:
				case -1073741626:
				case -1073741625:
				case -1073741624:
				case -1073741623:
				case -1073741622:
				case -1073741621:
				case -1073741620:
				case -1073741618:
				case -1073741616:
				case -1073741612:
				case -1073741611:
				case -1073741607:
				case -1073741573:
				case -1073741567:
				case -1073741558:
				case -1073741537:
				case -1073741535:
				case -1073741533:
				case -1073741528:
				case -1073741421:
				case -1073741307:
				// -1073741711 and -1073741276 are separate labels, but both carry the same
				// password-expired text in errorEntries, so the message alone does not identify
				// the code.
				case -1073741276:
				case -1073741260:
				case -1073741259:
				// -1073741225 closes the long run of labels; the next and final label jumps up to
				// -65534.
				case -1073741225:
				// -65534 is the last label, matching both the base constructor's second argument
				// and the final table entry.
				case -65534:
					// This is the shared target of every label above; no break is needed because
					// nothing follows it inside the switch.
					contained=true;
			}

		// Single exit point: the result is true only when the lower-bound check passed and a case
		// label matched.
		return contained;
	}

	/**
	 * Gets a textual explanation of the meaning of the error code
	 * specified.
	 *
	 * @param	errorCode The error code identifying the message to return.
	 * @return	The matching message.
	 */
	@Override
	protected String messageFor(int errorCode)
	{
		// Delegates to the inherited findMessage with the whole errorEntries table and does not
		// call contains first. Distinct codes can give identical text, such as -1073741643 and
		// -1073741628, which both map to "Operation timed out."
		return findMessage(errorCode,errorEntries);
	}
}
