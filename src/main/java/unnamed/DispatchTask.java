package unnamed;

class DispatchTask implements Runnable
{
  final TaskOwner owner;
  final NetHost request;

  DispatchTask(TaskOwner owner, NetHost request)
  {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public void run()
  {
    // The request is dispatched on whichever thread runs this task.
    owner.context.dispatcher.dispatch(request);
  }
}
