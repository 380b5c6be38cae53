/*
 * Lazily created single factory that builds a new annotation (ColorProperty) from a color space
 * and a SyncHashTable on each call.
 */
package unnamed;

public class ConnectionFactory
{
    private static ConnectionFactory instance;
    
    private ConnectionFactory()
    {
    }
    
    public static ConnectionFactory getInstance()
    {
        // The instance is created on the first call and reused after that.
        if (instance == null)
        {
            instance = new ConnectionFactory();
        }
        return instance;
    }
    
    public ColorProperty createConnection(ColorSpace list, SyncHashTable map)
    {
        return new ColorProperty(list, map);
    }
}
