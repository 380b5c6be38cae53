package unnamed;

/**
 * The <CODE>CountedRef</CODE> class provides a simple reference-counting
 * system.
 * 
 */
public class CountedRef {
  /*
   * The current reference count.
   */
  int value;

  /**
   * The <CODE>MibTableBase</CODE> this reference is associated with.
   */
  final MibTableBase owner;

  /**
   * Constructs a new <CODE>CountedRef</CODE> with the specified
   * <CODE>MibTableBase</CODE> as the owner and a count of one.
   * 
   * @param tableOwner the <CODE>MibTableBase</CODE> that this reference is
   *          associated with.
   */
  protected CountedRef(MibTableBase tableOwner) {
    // A new reference starts at a count of one, standing for its creator.
    owner = tableOwner;
    value = 1;
  }

}
