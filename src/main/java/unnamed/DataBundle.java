/*
 * String-keyed property store in which each read and write synchronizes on a single internal
 * HashMap.
 */
package unnamed;

import java.util.HashMap;

public class DataBundle {
    private final HashMap properties;

    public DataBundle() {
        properties = new HashMap();
    }

    public final void removeProperty(String argString) {
        synchronized (properties) {
            if (properties.containsKey(argString))
                properties.remove(argString);
        }

    }

    public final void setProperty(String argString, Object argObject) {
        synchronized (properties) {
            properties.put(argString, argObject);
        }

    }

    /**
     * A key stored with a null value also yields dValue, because getProperty returns null in that
     * case too.
     */
    public final Object getPropertyOrDefault(String argString, Object dValue) {
        Object obj = getProperty(argString);
        return obj != null ? obj : dValue;
    }

    /**
     * Returns null both for a missing key and for a key mapped to null, so callers cannot tell the
     * two apart.
     */
    public final Object getProperty(String arg0) {
        Object result = null;

        synchronized (properties) {
        	if (properties.containsKey(arg0))
        		result = properties.get(arg0);
    	}

        return result;
    }
}
