/*
 * On its own thread, maps the counter's object through the context and notifies global listeners
 * with the object, its owners and the mapped value.
 */
package unnamed;

class ResultDispatcher extends Thread
{
	protected ReferenceCounter task;
	protected DrawingContext mapper;

	public ResultDispatcher(ReferenceCounter msgQueue, DrawingContext exceptionForwarder)
	{
		task = msgQueue;
		mapper = exceptionForwarder;
	}

	public void run()
	{
		if(task != null && mapper != null)
		{
			Object msgs = task.getObject();

			Object errorMsg = mapper.mapValue(msgs);

			EventDispatcher.getInstance().notifyListeners(msgs, task.getOwners(), errorMsg);
		}
	}
}
