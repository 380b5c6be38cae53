/*
 * LDAP message that passes 3 to LdapMessage and carries the search parameters as its body.
 */
package unnamed;

public class LdapSearchMessage extends LdapMessage {
   public LdapSearchMessage() {
      super(3);
   }

   public LdapSearchMessage(String baseDn, int scope, String filter, String[] attributes, int derefAliases, int sizeLimit, int timeLimit, boolean typesOnly, ResponseControl[] controls) {
      // Packs the parameters into one ExpressionFormula in this fixed order, which differs from
      // the constructor's: derefAliases comes right after scope, ahead of the two limits, and the
      // filter text is handed to LdapFilterParser.
      super(3, new ExpressionFormula(new PartUri(baseDn), new EnumeratedValue(scope), new EnumeratedValue(derefAliases), new AsnInteger(sizeLimit), new AsnInteger(timeLimit), new BooleanValue(typesOnly), new LdapFilterParser(filter), new StringElementList(attributes)), controls);
   }
}
