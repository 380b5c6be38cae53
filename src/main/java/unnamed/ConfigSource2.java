/*
 * Abstracts a source of configuration. Callers check isAvailable, step through its config files
 * with next, and ask it for named properties, for associated files and for a PhotoDecoder by name.
 */
package unnamed;

import java.io.File;

public interface ConfigSource2 extends PathResolver
{
    /**
     * Returns true if this config source is available.
     * 
     * @return true or false
     */
    public boolean isAvailable();
    
    /**
     * Move to the next config file, if any.
     * 
     * @return true if there is a next file
     */
    public boolean next();
    
    /**
     * Get a named property from the underlying config source.
     * 
     * @param name name of property
     * 
     * @return value or null if not found
     */
    public String getProperty(String name);
    
    /**
     * Resolve a certain file associated with this config source.
     * 
     * @param name name of file
     * @return file instance for this file
     */
    public File resolveFile(String name);  
    
    public PhotoDecoder decoderFor(String name);

}
