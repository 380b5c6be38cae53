/*
 * A Runnable that hands one request to the handler reached through three owner links, so the
 * handling can run on another thread.
 */
package unnamed;

class DispatchTask implements Runnable
{
  final NetBiosSearchListener owner;
  final NetHost request;

  DispatchTask(NetBiosSearchListener owner, NetHost request)
  {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public void run()
  {
    owner.owner.owner.handle(request);
  }
}
