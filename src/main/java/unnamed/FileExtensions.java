/*
 * Turns a port's host name as the user gives it into the form that is stored and compared (the
 * ASCII form of an internationalized name) and back into the form that is shown.
 */
package unnamed;

import java.net.IDN;

final class FileExtensions {

    static String normalize(String name) {
        try {
            return name == null ? null : IDN.toASCII(name, IDN.ALLOW_UNASSIGNED);
        } catch (IllegalArgumentException e) {
            return name;
        }
    }

    static String denormalize(String name) {
        return name == null ? null : IDN.toUnicode(name, IDN.ALLOW_UNASSIGNED);
    }
}
