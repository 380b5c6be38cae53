package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds one PropertyStore per DriverPort for the whole process. getOrCreate and broadcast both
 * synchronize on the shared map, so a store cannot be registered while a broadcast is walking the
 * map.
 */
public class ListenerRegistry {

	/**
	 * Keys are matched by the HashMap equals and hashCode of DriverPort. This class never removes
	 * an entry.
	 */
	private static final HashMap registry = new HashMap();

	/**
	 * Removes the named property from every store registered so far; stores created later are not
	 * affected.
	 */
	public static final void broadcast(String property){

		synchronized (registry){
			Collection stores = registry.values();
			Iterator storeIterator = stores.iterator();

			while (storeIterator.hasNext()){
				PropertyStore store = (PropertyStore) storeIterator.next();
				store.removeProperty(property);
			}
		}
	}

	public static final PropertyStore getOrCreate(DriverPort port)
	{
		synchronized (registry){
			PropertyStore store;
			// containsKey and put run under the same lock, so two threads asking for the same port
			// get the same store.
			if (registry.containsKey(port)){
				store = (PropertyStore) registry.get(port);
			} else {
				store = new PropertyStore();
				registry.put(port,store);
			}
			return store;
		}
	}
}
