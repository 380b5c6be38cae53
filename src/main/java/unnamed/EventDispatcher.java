/*
 * Singleton that maps request ids to listeners, queues one pending task per distinct item across
 * registered requests, and looks up class handlers by type. register stores the listener and
 * enqueues the request's items. It creates and starts a new TaskDispatcher when there is none or
 * the current one is no longer pending. pollPending removes tasks in the order they were queued.
 * notifyListeners skips owner ids whose listener was already unregistered, and removing the last
 * listener drops the worker reference.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class EventDispatcher {

	/**
	 * ====
	 * Init
	 * ====
	 */

	static final EventDispatcher INSTANCE = new EventDispatcher();

	/**
	 * Request ids start at 1 and are only advanced inside the synchronized static newRequest, so
	 * concurrent callers get distinct ids.
	 */
	private static int nextId = 1;

	private TaskDispatcher worker;

	private final Vector pendingQueue = new Vector();

	private final HashMap listeners = new HashMap();

	private final HashMap classHandlers = new HashMap();

	/**
	 * =======
	 * Methods
	 * =======
	 */

	final ReferenceCounter pollPending() {

		ReferenceCounter pending = null;

		synchronized (pendingQueue) {

			if (pendingQueue.size() > 0) {

				pending = (ReferenceCounter) pendingQueue.remove(0);

			}

		} // sync

		return pending;
	}

	private void enqueueListeners(Integer key, Vector listeners) {

		// An item already targeted by a queued task (isSameAs) adds this key as another owner of
		// that task instead of creating a duplicate. The queue lock is taken per item, so
		// pollPending can run between items.
		for (Matchable itemwrapper : (Vector<Matchable>) listeners) {

			boolean notfound = true;

			synchronized (pendingQueue) {

				Iterator iterator = pendingQueue.iterator();

				while (iterator.hasNext()) {

					ReferenceCounter nextTask = (ReferenceCounter) iterator
							.next();

					if (itemwrapper.isSameAs(nextTask.target)) {

						nextTask.addOwner(key);

						notfound = false;

						break; // while

					} // if

				} // while

				if (notfound) {

					final ReferenceCounter newTask = new ReferenceCounter(
							itemwrapper, key
					);

					pendingQueue.add(newTask);
				}

			} // sync
		}
	}

	/******************
	 * STATIC METHOD
	 */
	public static void registerClassHandler(Class type, ClassHandler handler) {
		INSTANCE.classHandlers.put(type, handler);
	}

	/******************
	 * STATIC METHOD
	 */
	public static void unregister(IdVector request) {
		INSTANCE.removeListener(request);
	}

	private synchronized void removeListener(IdVector request) {

		listeners.remove(request.getId()); // removing listeners registry

		if (listeners.size() <= 0) {

			worker = null;

		}

	}

	/******************
	 * STATIC METHOD
	 */
	public static void register(IdVector request, Callback22 listener) {

		INSTANCE.addListener(request, listener);

	}

	private synchronized void addListener(IdVector request, Callback22 listener) {

		final Integer key = request.getId();

		final Vector tmpList = request.getItems();

		// A worker that is no longer pending is discarded, and the block below builds and starts a
		// new one. The listener is registered in exactly one of the two branches.
		if (worker != null) {

			if (worker.isPending()) {

				listeners.put(key, listener);

				enqueueListeners(key, tmpList); // enqueue requests

			} else {

				worker = null; // destroying worker

			}

		}

		if (worker == null) {

			worker = new TaskDispatcher(); // creating new worker

			listeners.put(key, listener); // registering listener

			enqueueListeners(key, tmpList); // enqueue requests

			worker.start();

		}

	}

	/******************
	 * STATIC METHOD
	 */
	public static synchronized IdVector newRequest(Vector items) {

		return IdVector.of(
				nextId++, items
		);

	}

	static EventDispatcher getInstance() {

		return INSTANCE;

	}

	protected void notifyListeners(Object source, Vector listeners,
			Object arg) {

		for (Integer id : (Vector<Integer>) listeners) {

			// retrieving registered listener

			final Callback22 listener = (Callback22)
					this.listeners.get
							(id);

			if (listener != null) {

				listener.apply(source, arg);

			}

		} // foreach

	}

	/**
	 * Every key is tested, and a later match overwrites an earlier one, so with several fitting
	 * types the result follows HashMap iteration order. Interface keys match only interfaces
	 * declared directly by source, not by its superclasses.
	 */
	public ClassHandler findClassHandler(Class source) {

		ClassHandler handler = null;

		for (Class keyClass : (Set<Class>) classHandlers.keySet()) {

			if (keyClass.isInterface()) {

				// lookup interfaces

				final Class[] interfaces = source.getInterfaces();

				for (Class i : interfaces) {

					if (i == keyClass) {

						handler = (ClassHandler)
								classHandlers.get
										(keyClass);

						break;

					} // if

				} // for

			} else { // lookup other classes by walking the superclass chain

				Class sc = source;

				while (sc != null) {

					if (keyClass == sc) {

						handler = (ClassHandler)
								classHandlers.get
										(keyClass);

						break; // while

					} // if

					sc = sc.getSuperclass();

				} // while

			}

		} // for

		return handler;

	}

}
