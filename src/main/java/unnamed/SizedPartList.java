/*
 * LdapMessage built with type 16, the int wrapped in DefaultItem, and parts.
 */
package unnamed;

public class SizedPartList extends LdapMessage {

  public SizedPartList(int i, ResponseControl[] parts) {
    super(16, new DefaultItem(i), parts);
  }




}
