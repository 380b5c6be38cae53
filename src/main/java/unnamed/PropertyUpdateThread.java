/*
 * Worker thread that maps a task's object through a DrawingContext and passes the object, the
 * task's owners and the mapped value to the EventDispatcher listeners. TaskDispatcher starts one
 * of these per pending item.
 */
package unnamed;

class PropertyUpdateThread extends Thread {
	protected ReferenceCounter task;

	protected DrawingContext accessor;

	public PropertyUpdateThread(final ReferenceCounter task2,
			final DrawingContext accessor2) {
		super();
		task = task2;
		accessor = accessor2;
	}

	@Override
	public void run() {
		// With a null task or a null accessor, the thread ends without notifying anyone.
		if (task != null && accessor != null) {
			final Object object;
			final Object fieldValue;
			object = task.getObject();
			fieldValue = accessor.mapValue(object);
			EventDispatcher.getInstance().notifyListeners(object,
					task.getOwners(), fieldValue);
		}
	}
}
