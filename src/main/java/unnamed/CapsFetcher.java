/*
 * Runs on a thread named GetCaps and fetches keys, codes and entries from the request's channel.
 * It checks the cancel flag before each fetch, so a cancel skips the fetches still ahead. Codes
 * are fetched only when the owner reports it is capable.
 */
package unnamed;

import java.util.Vector;

class CapsFetcher
  extends Thread
{
  final FileLoader owner;
  short[] shortValues;
  Vector listValues;
  private final PrintJob request;
  private boolean cancelled = false;
  boolean running = true;
  Vector vectorValues;

  CapsFetcher(FileLoader owner, PrintJob request)
  {
    super("GetCaps");
    this.owner = owner;
    this.request = request;
  }

  final void cancel()
  {
    this.cancelled = true;
  }

  @Override
  public void run()
  {
    if ((!this.cancelled) && (this.request.containsRange(3000, 3)))
    {
      ChannelDescriptor descriptor = this.request.getChannel();
      if (!this.cancelled) {
        this.listValues = descriptor.getKeys();
      }
      if ((!this.cancelled) && (this.owner.isCapable())) {
        this.shortValues = descriptor.getCodes();
      }
      if (!this.cancelled) {
        this.vectorValues = descriptor.getEntries();
      }
    }
    // running is cleared and the owner notified even when cancelled or when the range check fails.
    this.running = false;
    this.owner.onSourceChanged(this.request);
  }
}
