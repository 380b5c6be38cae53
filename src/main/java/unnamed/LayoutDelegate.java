package unnamed;

import java.util.Vector;

/**
 * Forwards every call to a <b>PrinterConnection2</b>.
 */
public class LayoutDelegate implements ChannelDescriptor {
  private final PrinterConnection2 delegate;

  LayoutDelegate(PrinterConnection2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public Vector getEntries() {
    return this.delegate.getWarnings();
  }

  @Override
  public Vector getKeys() {
    return this.delegate.getItems();
  }

  @Override
  public short[] getCodes() {
    return this.delegate.getStatusCodes();
  }

  /**
   * Returns the delegate's current code, not a count of entries.
   */
  @Override
  public int getCount() {
    return this.delegate.getCurrentCode();
  }

  @Override
  public boolean isFixed() {
    return this.delegate.hasRecord();
  }

  @Override
  public String getLabel() {
    return this.delegate.getLabel();
  }

  @Override
  public boolean covers(int code, int what) {
    return this.delegate.checkCode(code, what);
  }

  @Override
  public boolean isDynamic() {
    return this.delegate.isDynamic();
  }
}
