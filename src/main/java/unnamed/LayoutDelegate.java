/*
 * Adapts one PrinterConnection2 to two interfaces: the first eight methods forward straight to the
 * connection, and the last six call those eight under other names, so each pair gives the same
 * answer.
 */
package unnamed;

import java.util.Vector;

/**
 * Forwards every call to a <b>PrinterConnection2</b>. DeviceCapabilities is ChannelDescriptor
 * under the names the screens use.
 */
public class LayoutDelegate implements ChannelDescriptor, DeviceCapabilities {
  /**
   * Fixed at construction; no method here checks it for null.
   */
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
    return this.delegate.getPackageLabel();
  }

  @Override
  public boolean covers(int code, int what) {
    return this.delegate.checkCode(code, what);
  }

  @Override
  public boolean isDynamic() {
    return this.delegate.isDynamic();
  }

  /**
   * Returns the very array getCodes yields; no copy is made here.
   */
  @Override
  public short[] getFlags() {
    return getCodes();
  }

  @Override
  public boolean matches(int code, int what) {
    return covers(code, what);
  }

  @Override
  public String getName() {
    return getLabel();
  }

  @Override
  public Vector getValues() {
    return getEntries();
  }

  @Override
  public Vector getNames() {
    return getKeys();
  }

  @Override
  public boolean isHidden() {
    return isFixed();
  }
}
