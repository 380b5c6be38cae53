/*
 * Maps numeric Windows system and LAN Manager error codes to fixed English message texts for the
 * ErrorCodeTable base class. A static table pairs each known code with its text, and the
 * constructor hands the base class the bounds 0 and 1245. contains answers whether a code is one
 * of the listed ones, and messageFor passes the code together with the table to the inherited
 * getMessage. The table and the case list in contains carry the same set of codes, in the same
 * ascending order, so adding or removing a code means editing both. The class holds no mutable
 * state.
 */
package unnamed;

/**
 * The Windows / Microsoft Lan Manager specific message table.
 */
public class WindowsErrorTable extends ErrorCodeTable {

	/**
	 * The table of error strings.
	 */
	private static final ErrorEntry[] errorMessages = new ErrorEntry[] {
			new ErrorEntry(0, "The operation completed successfully."),
			new ErrorEntry(2, "The system cannot find the file specified."),
			new ErrorEntry(3, "The system cannot find the path specified."),
			new ErrorEntry(4, "The system cannot open the file."),
			new ErrorEntry(5, "Access is denied."),
			new ErrorEntry(6, "The handle is invalid."),
			new ErrorEntry(8, "Not enough storage is available to process this command."),
			new ErrorEntry(12, "The access code is invalid."),
			new ErrorEntry(13, "The data is invalid."),
			new ErrorEntry(14, "Not enough storage is available to complete this operation."),
			new ErrorEntry(18, "There are no more files."),
			new ErrorEntry(23, "Data error (cyclic redundancy check;."),
			new ErrorEntry(28, "The printer is out of paper."),
			new ErrorEntry(29, "The system cannot write to the specified device."),
			new ErrorEntry(30, "The system cannot read from the specified device."),
			new ErrorEntry(31, "A device attached to the system is not functioning."),
			new ErrorEntry(32, "The process cannot access the file because it is being used by another process."),
			new ErrorEntry(38, "Reached the end of the file."),
			new ErrorEntry(39, "The disk is full."),
			new ErrorEntry(50, "The request is not supported."),
			new ErrorEntry(53, "The network path was not found."),
			new ErrorEntry(54, "The network is busy."),
			new ErrorEntry(61, "The printer queue is full."),
			new ErrorEntry(62, "Space to store the file waiting to be printed is not available on the server."),
			new ErrorEntry(63, "Your file waiting to be printed was deleted."),
			new ErrorEntry(65, "Network access is denied."),
			new ErrorEntry(71, "No more connections can be made to this remote computer at this time because there are already as many connections as the computer can accept."),
			new ErrorEntry(80, "The file exists."),
			new ErrorEntry(86, "The specified network password is not correct."),
			new ErrorEntry(87, "The parameter is incorrect."),
			new ErrorEntry(109, "The pipe has been ended."),
			new ErrorEntry(110, "The system cannot open the device or file specified."),
			new ErrorEntry(111, "The file name is too long."),
			new ErrorEntry(112, "There is not enough space on the disk."),
			new ErrorEntry(120, "This function is not supported on this system."),
			new ErrorEntry(122, "The data area passed to a system call is too small."),
			new ErrorEntry(123, "The filename, directory name, or volume label syntax is incorrect."),
			new ErrorEntry(124, "The system call level is not correct."),
			new ErrorEntry(170, "The requested resource is in use."),
			new ErrorEntry(183, "Cannot create a file when that file already exists."),
			new ErrorEntry(229, "The pipe is local."),
			new ErrorEntry(230, "The pipe state is invalid."),
			new ErrorEntry(231, "All pipe instances are busy."),
			new ErrorEntry(232, "The pipe is being closed."),
			new ErrorEntry(233, "No process is on the other end of the pipe."),
			new ErrorEntry(234, "More data is available."),
			new ErrorEntry(258, "The wait operation timed out."),
			new ErrorEntry(351, "The shutdown operation failed."),
			new ErrorEntry(352, "The restart operation failed."),
			new ErrorEntry(534, "Arithmetic result exceeded=32 bits."),
			new ErrorEntry(535, "There is a process on other end of the pipe."),
			new ErrorEntry(536, "Waiting for a process to open the other end of the pipe."),
			new ErrorEntry(545, "Invalid Object Attributes specified to NtCreatePort or invalid Port Attributes specified to NtConnectPort"),
			new ErrorEntry(546, "Length of message passed to NtRequestPort or NtRequestWaitReplyPort was longer than the maximum message allowed by the port."),
			new ErrorEntry(568, "The Netlogon service cannot start because another Netlogon service running in the domain conflicts with the specified role."),
			new ErrorEntry(570, "The NtCreateFile API failed. This error should never be returned to an application, it is a place holder for the Windows Lan Manager Redirector * to use in its internal error mapping routines."),
			new ErrorEntry(574, "The exception %s (0x%08lx) occurred in the application at location 0x%08lx."),
			new ErrorEntry(581, "A Windows Server has an incorrect configuration."),
			new ErrorEntry(582, "An illegal character was encountered. For a multi-byte character set this includes a lead byte without a succeeding trail byte. For the Unicode character set this includes the characters 0xFFFF and 0xFFFE."),
			new ErrorEntry(583, "The Unicode character is not defined in the Unicode character set installed on the system."),
			new ErrorEntry(589, "The registry cannot load the hive (file): %hs or its log or alternate. It is corrupt, absent, or not writable."),
			new ErrorEntry(594, "The driver %hs failed to complete a cancelled I/O request in the allotted time."),
			new ErrorEntry(597, "The parameter(s) passed to the server in the client/server shared memory window were invalid. Too much data may have been put in the shared memory window."),
			new ErrorEntry(608, "There is insufficient account information to log you on."),
			new ErrorEntry(641, "The system is in the process of shutting down."),
			new ErrorEntry(642, "An attempt to remove a processes DebugPort was made, but a port was not already associated with the process."),
			new ErrorEntry(676, "Handles to objects have been automatically closed as a result of the requested operation."),
			new ErrorEntry(707, "The network transport returned partial data to its client. The remaining data will be sent later."),
			new ErrorEntry(708, "The network transport returned data to its client that was marked as expedited by the remote system."),
			new ErrorEntry(709, "The network transport returned partial data to its client and this data was marked as expedited by the remote system. The remaining data will be sent later."),
			new ErrorEntry(1165, "The device has indicated that cleaning is required before further operations are attempted."),
			new ErrorEntry(1166, "The device has indicated that its door is open."),
			new ErrorEntry(1167, "The device is not connected."),
			new ErrorEntry(1168, "Element not found."),
			new ErrorEntry(1200, "The specified device name is invalid."),
			new ErrorEntry(1201, "The device is not currently connected but it is a remembered connection."),
			new ErrorEntry(1202, "The local device name has a remembered connection to another network resource."),
			new ErrorEntry(1203, "The network path was either typed incorrectly, does not exist, or the network provider is not currently available. Please try retyping the path or contact your network administrator."),
			new ErrorEntry(1204, "The specified network provider name is invalid."),
			new ErrorEntry(1208, "An extended error has occurred."),
			new ErrorEntry(1209, "The format of the specified group name is invalid."),
			new ErrorEntry(1210, "The format of the specified computer name is invalid."),
			new ErrorEntry(1211, "The format of the specified event name is invalid."),
			new ErrorEntry(1212, "The format of the specified domain name is invalid."),
			new ErrorEntry(1213, "The format of the specified service name is invalid."),
			new ErrorEntry(1214, "The format of the specified network name is invalid."),
			new ErrorEntry(1215, "The format of the specified share name is invalid."),
			new ErrorEntry(1216, "The format of the specified password is invalid."),
			new ErrorEntry(1217, "The format of the specified message name is invalid."),
			new ErrorEntry(1218, "The format of the specified message destination is invalid."),
			new ErrorEntry(1219, "Multiple connections to a server or shared resource by the same user, using more than one user name, are not allowed. Disconnect all previous connections to the server or shared resource and try again."),
			new ErrorEntry(1220, "An attempt was made to establish a session to a network server, but there are already too many sessions established to that server."),
			new ErrorEntry(1221, "The workgroup or domain name is already in use by another computer on the network."),
			new ErrorEntry(1222, "The network is not present or not started."),
			new ErrorEntry(1223, "The operation was canceled by the user."),
			new ErrorEntry(1224, "The requested operation cannot be performed on a file with a user-mapped section open."),
			new ErrorEntry(1225, "The remote computer refused the network connection."),
			new ErrorEntry(1226, "The network connection was gracefully closed."),
			new ErrorEntry(1227, "The network transport endpoint already has an address associated with it."),
			new ErrorEntry(1228, "An address has not yet been associated with the network endpoint."),
			new ErrorEntry(1229, "An operation was attempted on a nonexistent network connection."),
			new ErrorEntry(1230, "An invalid operation was attempted on an active network connection."),
			new ErrorEntry(1231, "The network location cannot be reached. For information about network troubleshooting, see Windows Help."),
			new ErrorEntry(1232, "The network location cannot be reached. For information about network troubleshooting, see Windows Help."),
			new ErrorEntry(1233, "The network location cannot be reached. For information about network troubleshooting, see Windows Help."),
			new ErrorEntry(1234, "No service is operating at the destination network endpoint on the remote system."),
			new ErrorEntry(1235, "The request was aborted."),
			new ErrorEntry(1236, "The network connection was aborted by the local system."),
			new ErrorEntry(1237, "The operation could not be completed. A retry should be performed."),
			new ErrorEntry(1238, "A connection to the server could not be made because the limit on the number of concurrent connections for this account has been reached."),
			new ErrorEntry(1239, "Attempting to log in during an unauthorized time of day for this account."),
			new ErrorEntry(1240, "The account is not authorized to log in from this station."),
			new ErrorEntry(1241, "The network address could not be used for the operation requested."),
			new ErrorEntry(1242, "The service is already registered."),
			new ErrorEntry(1243, "The specified service does not exist."),
			new ErrorEntry(1244, "The operation being requested was not performed because the user has not been authenticated."),
			new ErrorEntry(1245, "The operation being requested was not performed because the user has not logged on to the network. The specified service does not exist."),
			new ErrorEntry(1317, "The specified user does not exist."),
			new ErrorEntry(1326, "Unknown user name or bad password."),
			new ErrorEntry(1347, "Cannot open an anonymous level security token."),
			new ErrorEntry(1355, "No such domain."),
	};

	/**
	 * Protected, so instances come only from subclasses or code in this package. The table is
	 * static, so every instance reads the same entries.
	 */
	protected WindowsErrorTable() {
		// The bounds are the lowest table code and the top of the 1208 to 1245 block. The entries
		// 1317, 1326, 1347 and 1355 lie above the upper bound, yet they still appear in both the
		// table and the case list in contains.
		super(0, 1245);
	}

	/**
	 * Returns true only when reachesLowerBound accepts the code and the code is one of the cases below;
	 * every other path leaves the initial false in place. For example, 5 can pass the switch,
	 * while 1 or 1205 fall to default because the table has no entry for them, whatever
	 * reachesLowerBound returns.
	 */
	@Override
	protected boolean contains(int code) {
		// Starts false so that a rejected range check and an unlisted code both end with false
		// without any extra branch.
		boolean result = false;
		// The switch is reached only when reachesLowerBound(code) returns true; when it returns false,
		// the method returns false without looking at the code at all.
		if (reachesLowerBound(code)) {
			// Membership is decided by an exact match against case labels rather than a search of
			// errorMessages, so this list and the table must be kept in step by hand. A code added
			// only to the table is never reported as contained, and one added only here would be
			// reported although the table has no text for it.
			switch (code) {
			// The labels follow the table's ascending order from 0 upward, with gaps wherever the
			// table has no entry, such as 1, 7, 9 to 11 and 15 to 17.
			case 0:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 8:
			case 12:
			case 13:
			case 14:
			case 18:
			case 23:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 38:
			case 39:
			case 50:
			case 53:
			case 54:
			case 61:
			case 62:
			case 63:
			case 65:
			case 71:
			case 80:
			case 86:
			case 87:
			case 109:
			case 110:
			case 111:
			case 112:
			case 120:
			case 122:
			case 123:
			case 124:
			case 170:
			case 183:
			case 229:
			case 230:
			case 231:
			case 232:
			case 233:
			case 234:
			case 258:
			case 351:
			case 352:
			case 534:
			case 535:
			case 536:
			case 545:
			case 546:
			case 568:
			case 570:
			case 574:
			case 581:
			case 582:
			case 583:
			case 589:
			case 594:
			case 597:
			case 608:
			case 641:
			case 642:
			case 676:
			case 707:
			case 708:
			case 709:
			// Codes 1165 to 1168, 1200 to 1204 and 1208 to 1245 come in runs. 1205, 1206 and 1207
			// are absent from both the table and this list, so they fall through to default.
			case 1165:
			case 1166:
			case 1167:
			case 1168:
			case 1200:
			case 1201:
			case 1202:
			case 1203:
			case 1204:
			case 1208:
			case 1209:
			case 1210:
			case 1211:
			case 1212:
			case 1213:
			case 1214:
			case 1215:
			case 1216:
			case 1217:
			case 1218:
			case 1219:
			case 1220:
			case 1221:
			case 1222:
			case 1223:
			case 1224:
			case 1225:
			case 1226:
			case 1227:
			case 1228:
			case 1229:
			case 1230:
			// 1231, 1232 and 1233 are separate codes that share the same message text in the
			// table; each still needs its own label.
			case 1231:
			case 1232:
			case 1233:
			case 1234:
			case 1235:
			case 1236:
			case 1237:
			case 1238:
			case 1239:
			case 1240:
			case 1241:
			case 1242:
			case 1243:
			case 1244:
			case 1245:
			// These four codes sit above the upper bound 1245 given to the base class in the
			// constructor. They are matched here like every other code and are still subject to
			// the reachesLowerBound check before the switch.
			case 1317:
			case 1326:
			case 1347:
			case 1355:
				// All matching labels fall through to this single assignment, so the order of the
				// labels has no effect on the result.
				result = true;
				break;
			// Any code not listed, including negative codes and values above 1355, lands here and
			// leaves result false.
			default:
				break;
			}
		}
		// Single exit point; no exception is thrown for unknown codes, and callers just get false.
		return result;
	}

	/**
	 * Passes the shared static table to the inherited getMessage. This class does no lookup of its
	 * own, so what happens for a code missing from the table is decided by getMessage.
	 */
	@Override
	protected String messageFor(int code) {
		// Texts are returned as stored. Entries 574, 589 and 594 contain printf-style placeholders
		// such as %s and %hs, and nothing in this class fills them in, so a caller that wants
		// concrete values has to format the string itself.
		return getMessage(code, errorMessages);
	}
}
