package unnamed;

class ResultDispatcher extends Thread
{
	protected UniqueIdList task;
	protected Transformer2 mapper;

	public ResultDispatcher(UniqueIdList msgQueue, Transformer2 exceptionForwarder)
	{
		task = msgQueue;
		mapper = exceptionForwarder;
	}

	public void run()
	{
		// Does nothing when either the queue or the mapper is missing, so a dispatcher built with
		// null arguments exits quietly.
		if(task != null && mapper != null)
		{
			Object msgs = task.getObject();

			Object errorMsg = mapper.apply(msgs);

			Telemetry.getInstance().dispatch(msgs, task.getIds(), errorMsg);
		}
	}
}
