/*
 * Parsed element with no behaviour of its own; every child goes straight to ElementBase.
 */
package unnamed;

public class NotesSlidePart extends ElementBase {

  public NotesSlidePart(final int idx, final int parentIdx) {
    super(idx, parentIdx);
  }

  @Override
  public void attachChild(int subType, int idx, ChildElement3 ied) {
    super.attachChild(subType, idx, ied);
  }
}
