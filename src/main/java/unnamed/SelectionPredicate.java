/*
 * A serializable test: matches checks an item in a context, and isActive reports state.
 */
package unnamed;

import java.io.Serializable;

public interface SelectionPredicate extends Serializable {

    public boolean matches(DocumentHolder item, EventArg context);

    public boolean isActive();

}
