package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface Seekable
  extends ResourceHandle
{
  public abstract OutputStream openOutputStream()
    throws IOException;

  public abstract void shutdownOutput()
    throws IOException;
}
