/*
 * One contact as the extractors read it from the contacts provider or a vCard and as
 * ContactDataWriter writes it: the display name, the photo, the notes and one list for each kind
 * of entry (Phone, Email, AddressBase, Organization, InstantMessage, Nickname, Website and
 * TypedString events).
 */
package unnamed;

import java.util.Vector;

public class Contact {
    public String name;
    public String notes;
    public PhotoDecoder photo;
    public final Vector phones = new Vector();
    public final Vector emails = new Vector();
    public final Vector addresses = new Vector();
    public final Vector organisations = new Vector();
    public final Vector instantMessages = new Vector();
    public final Vector nicknames = new Vector();
    public final Vector websites = new Vector();
    public final Vector events = new Vector();

    /**
     * Closes the photo's stream once the contact has been written.
     */
    public void release() {
        if (photo != null) {
            photo.close();
        }
    }
}
