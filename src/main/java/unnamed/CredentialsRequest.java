/*
 * Something that needs credentials before it can go on (a share, a print server, an address):
 * the credentials dialog hands it on, and checkCredentials tries the given credentials on it.
 */
package unnamed;

import java.io.Serializable;

public interface CredentialsRequest extends Serializable {

    /** True when the check starts as soon as the dialog shows, with the stored credentials. */
    boolean shouldCheckOnStart();

    boolean checkCredentials(DocumentHolder app, EventArg credentials);
}
