package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Assembles a sequence of {@link Fragment2} objects into a complete Fragment2. The
 * Fragment2 objects are presented in order by calling {@link #appendFragment}
 * until {@link #isComplete} returns true. Then the combined Fragment2 is returned
 * by calling {@link #buildResult}.
 */
public class FragmentCollector {
  /**
   * Holds the header from the first fragment followed by every fragment's data, in the order they
   * arrive.
   */
  private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
  private boolean complete = false;
  
  public final void appendFragment(Fragment2 fragment) throws IOException {
    // The header is written only while the buffer is empty, so the first fragment must be marked
    // first. After the last fragment, close has no effect on a ByteArrayOutputStream.
    if (buffer.size() == 0) {
      // First fragment
      if (!fragment.isFirst()) {
        throw new IllegalArgumentException("Fragment not marked as first");
      }
      fragment.writeHeader(buffer);
    }
    fragment.writeData(buffer);
    buffer.flush();
    complete = fragment.isLast();
    if (complete) {
      buffer.close();
    }
  }
  
  /**
   * Tests if all fragments have been provided upto and include the fragment marked as last.
   */
  public final boolean isComplete() {
    return complete;
  }

  /**
   * Builds the Fragment2.
   */
  public final Fragment2 buildResult() throws IOException {
    if (!complete) {
      throw new IllegalStateException("Fragment set is not complete");
    }
    return FragmentParser.parse(buffer.toByteArray());
  }
}
