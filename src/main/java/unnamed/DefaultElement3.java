/*
 * A concrete XmlElement3 built from a class id and a parameter id. It adds no behaviour of its
 * own, because property handling goes straight to the parent.
 */
package unnamed;

public class DefaultElement3 extends XmlElement3
{
  public DefaultElement3 (int classId, int parameterId) {
    super (classId, parameterId);
  }

  @Override
  public void
  applyProperty (final int classId, final int parameterId, final ChildElement3 o ) {
    super.applyProperty (classId, parameterId, o);
  }
}
