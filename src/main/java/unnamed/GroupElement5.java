/*
 * Element node that reads the grouping attributes animBg, bld, grpId, spid and uiExpand from its
 * start tag into fields, then hands the tag to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class GroupElement5 extends ElementBase {
   public long groupId;
   public String spid;
   public Boolean uiExpand;
   public BuildType bld;
   public Boolean animBg;

   public GroupElement5(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void addChildElement(int namespace, int elementId, ChildElement3 child) {
      super.addChildElement(namespace, elementId, child);
   }

   public void setBld(BuildType bld) {
      this.bld = bld;
   }

   public void setSpid(String spid) {
      this.spid = spid;
   }

   public void setAnimBg(Boolean animBg) {
      this.animBg = animBg;
   }

   public void setUiExpand(Boolean uiExpand) {
      this.uiExpand = uiExpand;
   }

   public void setGroupId(long groupId) {
      this.groupId = groupId;
   }

   /**
    * Attributes are looked up by qualified name and are all optional; an absent one leaves its
    * field untouched, so groupId stays 0 and the others null. They are parsed in order before
    * super.startElement runs, so a grpId that Long.parseLong rejects throws NumberFormatException
    * and skips spid, uiExpand and the ElementBase handling.
    */
   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String value;
      if((value = attributes.getValue("animBg")) != null) {
         this.setAnimBg(BooleanParser.valueOf(value));
      }

      if((value = attributes.getValue("bld")) != null) {
         this.setBld(BuildType.fromValue(value));
      }

      if((value = attributes.getValue("grpId")) != null) {
         this.setGroupId(Long.parseLong(value));
      }

      if((value = attributes.getValue("spid")) != null) {
         this.setSpid(value);
      }

      if((value = attributes.getValue("uiExpand")) != null) {
         this.setUiExpand(BooleanParser.valueOf(value));
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
