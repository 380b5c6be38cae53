/*
 * A Windows network host or share that the browse screens locate, query and enumerate (SMB,
 * NetBIOS). Only the type is written yet: its members (query, getDomain, getServer, enumerate,
 * verify, setCredentials...) are still to be written from the callers listed in part 02.
 */
package unnamed;

public class FileLocator {
}
