/*
 * Marks a SourceContext that also supplies a Date through getDate.
 */
package unnamed;

import java.util.Date;

public interface Dated extends SourceContext {
    public Date getDate();
}
