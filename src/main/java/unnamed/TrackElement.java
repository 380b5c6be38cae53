/*
 * Parsed element that reads optional unqualified time and track attributes from its start tag
 * before ElementBase handles it.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TrackElement extends ElementBase {

  public Long time;
  public short track;
  
  public TrackElement(final int idx, final int parentIdx) {
    super(idx, parentIdx);
  }
  
  
  public void setTime(final Long val) {
    time = val;
  }

  @Override
  public void attachChild(final int subType, final int idx, final ChildElement3 ied) {
    super.attachChild(subType, idx, ied);
  }
  
  public void setTrack(short track) {
    this.track = track;
  }
  
  @Override
  public void startElement(final String ns, final String ln, final String qn, final Attributes a) {
    String time = a.getValue("time");
    if(time != null)
      setTime(getLong(time));
    String track = a.getValue("track");
    // Short.parseShort throws NumberFormatException for non-numeric or out-of-range text such as
    // 40000; absent attributes leave the fields as they were.
    if(track != null)
      setTrack(Short.parseShort(track));
    super.startElement(ns, ln, qn, a);
  }
}
