/*
 * LDAP exception whose constructors pass null as the last argument to the base class and whose
 * toString labels itself LDAPLocalException through describe.
 */
package unnamed;

public class LdapLocalException extends FormattedException {

    public LdapLocalException() {
    }

    public LdapLocalException(String explanation, int resultCode) {
        super(explanation, resultCode, (String) null);
    }

    public LdapLocalException(String explanation, Object names[], int resultCode) {
        super(explanation, names, resultCode, (String) null);
    }

    @Override
    public String toString() {
        return format("LDAPLocalException");
    }
}
