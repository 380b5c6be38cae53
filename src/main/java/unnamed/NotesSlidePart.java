/*
 * Parsed element with no behaviour of its own; every child goes straight to ElementBase.
 */
package unnamed;

public class NotesSlidePart extends ElementBase {

  public NotesSlidePart(final int idx, final int parentIdx) {
    super(idx, parentIdx);
  }

  @Override
  public void addChild(int subType, int idx, ChildElement3 ied) {
    super.addChild(subType, idx, ied);
  }
}
