package unnamed;

import java.util.HashMap;

///
/// Simple threadsafe property store.
///
public class PropertyStore {

    /// Simple property store
    private final HashMap properties = new HashMap();

    /// Unsets a property.
    /// Has no side effect if the property does not exist.
    /// @param m_Name The name of the property to remove.
    public final void removeProperty(String m_Name)
    {
        // Every access locks on the map itself, so all methods share one lock.
        synchronized (properties)
        {
            if (properties.containsKey(m_Name))
            {
                properties.remove(m_Name);
            }
        }
    }

    /// Sets a property.
    /// If the property already exists, its value is replaced.
    /// @param m_Name The name of the property.
    /// @param p_propertyValue The value of the property.
    public final void setProperty(String m_Name, Object p_propertyValue)
    {
        synchronized (properties)
        {
            properties.put(m_Name, p_propertyValue);
        }
    }

    /// Gets a property.
    /// @param m_Name The name of the property.
    /// @param m_defaultValue The value to return if the property is not set.
    /// @return the value of the property, or m_defaultValue if it is null or not set.
    public final Object getPropertyOrDefault (String m_Name, Object m_defaultValue)
    {
        // The lock is held only inside getProperty; a stored null also yields the default.
        Object m_foundValue = getProperty(m_Name);
        return m_foundValue != null ? m_foundValue : m_defaultValue;
    }

    public final Object getProperty (String m_Name)
    {
        Object p_propertyValue = null;
        synchronized (properties)
        {
            // containsKey and get run under the same lock, so they see the same state.
            if (properties.containsKey(m_Name))
                p_propertyValue = properties.get(m_Name);
        }
        return p_propertyValue;
    }

}
