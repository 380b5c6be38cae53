/*
 * Abstract base that takes stored objects from a RequestPool and turns them into LdapMessage
 * values. getCurrent asks the pool for the entry under a null id and passes it to wrap, which
 * picks a message type from the stored object's type code.
 */
package unnamed;

public abstract class LazyValue {

    static Object lock = new Object();

    static int nextId = 0;
    
    String name = "";

    RequestPool store;

    LazyValue(String query,
                    RequestPool store) {
        this.store = store;
    }

    /**
     * Takes the stored object for the given id and, unless it already is a
     * message, builds one from it according to its type.
     */
    private LdapMessage wrap(Integer id) {
        LdapMessage v;
        Object o = this.store.take(id);
        if (o == null) {
            v = null;
        } else if (o instanceof IdentifiedBase) {
            v = (LdapMessage) o;
        } else {
            IdentifierSource identifiersource = (IdentifierSource) o;
            // Codes 4, 19, 24 and 25 each pick a specific builder; every other code falls back to
            // a plain IdentifiedBase.
            switch (identifiersource.getType()) {
                case 4:
                    v = new SearchResultEntry(identifiersource);
                    break;
                case 19: {
                	v = new SharedState(identifiersource);
                    break;
                }
                case 24: {
                	new ReflectiveFactory();
                	v = ReflectiveFactory.create(identifiersource);
                    break;
                }
                case 25: {
                	v = new TypedIdentifier(identifiersource);
                    break;
                }
                default: {
                	v = new IdentifiedBase(identifiersource);
                    break;
                }
            }
        }
        return v;
    }

    public LdapMessage getCurrent() {
        return wrap(null);
    }

    RequestPool getStore() {
        return store;
    }

}
