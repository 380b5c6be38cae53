/*
 * Contract for reading and writing properties through a HashMap, and for committing them.
 */
package unnamed;

import java.util.HashMap;

public interface PropertySource
{
    void readProperties(final HashMap p0);
    
    void writeProperties(final HashMap p0);
    
    void commit();
}
