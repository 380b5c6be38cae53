/*
 * Finds the service factories named by a property: a '|'-separated list of packages, each of
 * which may hold a class named after the service. Packages come from the given properties first,
 * then from the system property of the same name. Classes that cannot be loaded or made are
 * skipped.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

class ServiceEnumeration implements Enumeration {
    private final Vector factories = new Vector();
    private int next;

    ServiceEnumeration(String serviceName, Map properties, String packagesProperty) {
        addFrom(properties == null ? null : (String) properties.get(packagesProperty), serviceName);
        addFrom(System.getProperty(packagesProperty), serviceName);
    }

    private void addFrom(String packages, String serviceName) {
        if (packages == null) {
            return;
        }
        StringTokenizer st = new StringTokenizer(packages, "|");
        while (st.hasMoreTokens()) {
            String name = st.nextToken().trim() + "." + serviceName;
            try {
                factories.addElement(Class.forName(name).newInstance());
            } catch (Exception e) {
                // not a usable factory
            }
        }
    }

    @Override
    public boolean hasMoreElements() {
        return next < factories.size();
    }

    @Override
    public Object nextElement() {
        if (next >= factories.size()) {
            throw new NoSuchElementException();
        }
        return factories.elementAt(next++);
    }
}
