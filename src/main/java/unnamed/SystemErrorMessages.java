/*
 * Supplies English text for numeric system error codes through the ErrorCatalog base. MESSAGES
 * pairs each supported code with its text. contains answers whether a code is supported, and
 * messageFor looks a code up in MESSAGES through findMessage. The codes accepted by the switch in
 * contains are exactly those that appear in MESSAGES, so a code that passes contains has an entry.
 * Adding a message therefore needs both a NamedId and a matching case. The constructor passes 0
 * and 1245 to the base, while the table also holds 1347.
 */
package unnamed;

public class SystemErrorMessages extends ErrorCatalog {
    /**
     * Entries run in ascending code order from 0 to 1347, and each code appears once. The codes
     * are not contiguous: for example, 1, 7, 9 to 11 and 1205 to 1207 have no entry. Some texts
     * keep printf-style markers such as %s, %hs and 0x%08lx exactly as written (codes 574, 589 and
     * 594). Codes 1231 to 1233 share one text.
     */
    private static final NamedId[] MESSAGES = new NamedId[]{new NamedId(0, "The operation completed successfully."),
            new NamedId(2, "The system cannot find the file specified."),
            new NamedId(3, "The system cannot find the path specified."), new NamedId(4, "The system cannot open the file."),
            new NamedId(5, "Access is denied."), new NamedId(6, "The handle is invalid."),
            new NamedId(8, "Not enough storage is available to process this command."),
            new NamedId(12, "The access code is invalid."), new NamedId(13, "The data is invalid."),
            new NamedId(14, "Not enough storage is available to complete this operation."),
            new NamedId(18, "There are no more files."), new NamedId(23, "Data error (cyclic redundancy check;."),
            new NamedId(28, "The printer is out of paper."), new NamedId(29, "The system cannot write to the specified device."),
            new NamedId(30, "The system cannot read from the specified device."),
            new NamedId(31, "A device attached to the system is not functioning."),
            new NamedId(32, "The process cannot access the file because it is being used by another process."),
            new NamedId(38, "Reached the end of the file."), new NamedId(39, "The disk is full."),
            new NamedId(50, "The request is not supported."), new NamedId(53, "The network path was not found."),
            new NamedId(54, "The network is busy."), new NamedId(61, "The printer queue is full."),
            new NamedId(62, "Space to store the file waiting to be printed is not available on the server."),
            new NamedId(63, "Your file waiting to be printed was deleted."), new NamedId(65, "Network access is denied."),
            new NamedId(71, "No more connections can be made to this remote computer at this time because there are already as many connections as the computer can accept."),
            new NamedId(80, "The file exists."), new NamedId(86, "The specified network password is not correct."),
            new NamedId(87, "The parameter is incorrect."), new NamedId(109, "The pipe has been ended."),
            new NamedId(110, "The system cannot open the device or file specified."),
            new NamedId(111, "The file name is too long."), new NamedId(112, "There is not enough space on the disk."),
            new NamedId(120, "This function is not supported on this system."),
            new NamedId(122, "The data area passed to a system call is too small."),
            new NamedId(123, "The filename, directory name, or volume label syntax is incorrect."),
            new NamedId(124, "The system call level is not correct."), new NamedId(170, "The requested resource is in use."),
            new NamedId(183, "Cannot create a file when that file already exists."), new NamedId(229, "The pipe is local."),
            new NamedId(230, "The pipe state is invalid."), new NamedId(231, "All pipe instances are busy."),
            new NamedId(232, "The pipe is being closed."), new NamedId(233, "No process is on the other end of the pipe."),
            new NamedId(234, "More data is available."), new NamedId(258, "The wait operation timed out."),
            new NamedId(351, "The shutdown operation failed."), new NamedId(352, "The restart operation failed."),
            new NamedId(534, "Arithmetic result exceeded=32 bits."),
            new NamedId(535, "There is a process on other end of the pipe."),
            new NamedId(536, "Waiting for a process to open the other end of the pipe."),

            new NamedId(545, "Invalid Object Attributes specified to NtCreatePort or invalid Port Attributes specified to NtConnectPort"),
            new NamedId(546, "Length of message passed to NtRequestPort or NtRequestWaitReplyPort was longer than the maximum message allowed by the port."),
            new NamedId(568, "The Netlogon service cannot start because another Netlogon service running in the domain conflicts with the specified role."),
            new NamedId(570, "The NtCreateFile API failed. This error should never be returned to an application, it is a place holder for the Windows Lan Manager Redirector * to use in its internal error mapping routines."),
            new NamedId(574, "The exception %s (0x%08lx) occurred in the application at location 0x%08lx."),
            new NamedId(581, "A Windows Server has an incorrect configuration."),
            new NamedId(582, "An illegal character was encountered. For a multi-byte character set this includes a lead byte without a succeeding trail byte. For the Unicode character set this includes the characters 0xFFFF and 0xFFFE."),
            new NamedId(583, "The Unicode character is not defined in the Unicode character set installed on the system."),
            new NamedId(589, "The registry cannot load the hive (file): %hs or its log or alternate. It is corrupt, absent, or not writable."),
            new NamedId(594, "The driver %hs failed to complete a cancelled I/O request in the allotted time."),
            new NamedId(597, "The parameter(s) passed to the server in the client/server shared memory window were invalid. Too much data may have been put in the shared memory window."),
            new NamedId(608, "There is insufficient account information to log you on."),
            new NamedId(641, "The system is in the process of shutting down."),
            new NamedId(642, "An attempt to remove a processes DebugPort was made, but a port was not already associated with the process."),
            new NamedId(676, "Handles to objects have been automatically closed as a result of the requested operation."),
            new NamedId(707, "The network transport returned partial data to its client. The remaining data will be sent later."),
            new NamedId(708, "The network transport returned data to its client that was marked as expedited by the remote system."),
            new NamedId(709, "The network transport returned partial data to its client and this data was marked as expedited by the remote system. The remaining data will be sent later."),

            new NamedId(1165, "The device has indicated that cleaning is required before further operations are attempted."),
            new NamedId(1166, "The device has indicated that its door is open."),
            new NamedId(1167, "The device is not connected."), new NamedId(1168, "Element not found."),
            new NamedId(1200, "The specified device name is invalid."),
            new NamedId(1201, "The device is not currently connected but it is a remembered connection."),
            new NamedId(1202, "The local device name has a remembered connection to another network resource."),
            new NamedId(1203, "The network path was either typed incorrectly, does not exist, or the network provider is not currently available. Please try retyping the path or contact your network administrator."),
            new NamedId(1204, "The specified network provider name is invalid."), new NamedId(1208, "An extended error has occurred."),
            new NamedId(1209, "The format of the specified group name is invalid."),
            new NamedId(1210, "The format of the specified computer name is invalid."),
            new NamedId(1211, "The format of the specified event name is invalid."),
            new NamedId(1212, "The format of the specified domain name is invalid."),
            new NamedId(1213, "The format of the specified service name is invalid."),
            new NamedId(1214, "The format of the specified network name is invalid."),
            new NamedId(1215, "The format of the specified share name is invalid."),
            new NamedId(1216, "The format of the specified password is invalid."),
            new NamedId(1217, "The format of the specified message name is invalid."),
            new NamedId(1218, "The format of the specified message destination is invalid."),
            new NamedId(1219, "Multiple connections to a server or shared resource by the same user, using more than one user name, are not allowed. Disconnect all previous connections to the server or shared resource and try again."),
            new NamedId(1220, "An attempt was made to establish a session to a network server, but there are already too many sessions established to that server."),
            new NamedId(1221, "The workgroup or domain name is already in use by another computer on the network."),
            new NamedId(1222, "The network is not present or not started."),
            new NamedId(1223, "The operation was canceled by the user."),
            new NamedId(1224, "The requested operation cannot be performed on a file with a user-mapped section open."),
            new NamedId(1225, "The remote computer refused the network connection."),
            new NamedId(1226, "The network connection was gracefully closed."),
            new NamedId(1227, "The network transport endpoint already has an address associated with it."),
            new NamedId(1228, "An address has not yet been associated with the network endpoint."),
            new NamedId(1229, "An operation was attempted on a nonexistent network connection."),
            new NamedId(1230, "An invalid operation was attempted on an active network connection."),
            new NamedId(1231, "The network location cannot be reached. For information about network troubleshooting, see Windows Help."),
            new NamedId(1232, "The network location cannot be reached. For information about network troubleshooting, see Windows Help."),
            new NamedId(1233, "The network location cannot be reached. For information about network troubleshooting, see Windows Help."),
            new NamedId(1234, "No service is operating at the destination network endpoint on the remote system."),
            new NamedId(1235, "The request was aborted."),
            new NamedId(1236, "The network connection was aborted by the local system."),
            new NamedId(1237, "The operation could not be completed. A retry should be performed."),
            new NamedId(1238, "A connection to the server could not be made because the limit on the number of concurrent connections for this account has been reached."),
            new NamedId(1239, "Attempting to log in during an unauthorized time of day for this account."),
            new NamedId(1240, "The account is not authorized to log in from this station."),
            new NamedId(1241, "The network address could not be used for the operation requested."),
            new NamedId(1242, "The service is already registered."), new NamedId(1243, "The specified service does not exist."),
            new NamedId(1244, "The operation being requested was not performed because the user has not been authenticated."),
            new NamedId(1245, "The operation being requested was not performed because the user has not logged on to the network. The specified service does not exist."),
            new NamedId(1347, "Cannot open an anonymous level security token.")};

    /**
     * The protected constructor lets only subclasses and classes in this package create instances.
     */
    protected SystemErrorMessages() {
        // The bounds 0 and 1245 go to ErrorCatalog. Code 1347 lies above the upper one but is
        // still listed in both MESSAGES and contains.
        super(0, 1245);
    }

    @Override
    protected boolean contains(int paramInt) {
        // A code counts only if reachesLowerBound accepts it and it is listed below. Everything else,
        // negatives included, gives false.
        if (reachesLowerBound(paramInt))
            switch (paramInt) {
                default:
                    // Any number not named in a case below is rejected here, for example 1, 1205
                    // or 2000.
                    return false;
                // Codes 0 to 39 cover success, missing files and paths, access, handles, storage,
                // data errors, printer paper, device read and write failures, sharing conflicts,
                // end of file and a full disk. Gaps such as 1, 7 and 9 to 11 are not accepted.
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
                // Codes 50 to 87 cover unsupported requests, network paths and busy networks,
                // print queue and spool space, network access, connection limits, existing files,
                // network passwords and bad parameters.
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
                // Codes 109 to 183 cover a ended pipe, device open failures, name length, disk
                // space, unsupported functions, small data areas, name syntax, system call level,
                // busy resources and files that already exist.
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
                // Codes 229 to 258 cover pipe states, more data being available and the wait
                // timeout.
                case 229:
                case 230:
                case 231:
                case 232:
                case 233:
                case 234:
                case 258:
                // Codes 351 and 352 are shutdown and restart failures. Codes 534 to 536 are
                // arithmetic overflow and pipe-end conditions.
                case 351:
                case 352:
                case 534:
                case 535:
                case 536:
                // Codes 545 to 709 cover port attributes, message length, service conflicts,
                // configuration, character-set errors, registry hives, drivers, shared memory,
                // logon information, shutdown, debug ports, closed handles and network transport
                // states.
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
                // Codes 1165 to 1168 are device cleaning, an open door, a disconnected device and
                // element not found.
                case 1165:
                case 1166:
                case 1167:
                case 1168:
                // Codes 1200 to 1204 and 1208 to 1245 cover device and provider names, remembered
                // connections, name formats, sessions, refused or aborted connections, logon
                // restrictions, service registration and authentication. Because 1205 to 1207 are
                // not listed, contains(1206) returns false.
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
                // Code 1347 sits above the constructor's 1245 bound but is still accepted here
                // once reachesLowerBound passes it.
                case 1347:
                    // Reached only for listed codes. Each of them has a MESSAGES entry, so
                    // messageFor can find text for it.
                    return true;
            }
        // Returned when reachesLowerBound rejects the code, before the switch is consulted.
        return false;
    }

    @Override
    protected String messageFor(int paramInt) {
        // Searches the full table through the base's findMessage. For example, code 5 has the
        // entry "Access is denied."
        return findMessage(paramInt, MESSAGES);
    }
}
