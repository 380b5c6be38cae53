/*
 * Collects a path element's attributes and child points while it is parsed. startElement turns
 * origin and pathEditMode into enum values, keeps path and ptsTypes as raw text and converts rAng
 * into rotation. attachChild sorts children by namespace and name id into start, end, close and
 * control points, a transform and fillToRect. Anything it does not match goes to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PathElement extends ElementBase {
   public XYElement endPoint;
   public XYElement closePoint;
   public XYElement controlPoint;
   public TransformElement transform;
   public AnchorMode pathEditMode;
   public LayoutKind origin;
   public String path;
   public String ptsTypes;
   public XYElement startPoint;
   /**
    * Stays null when the element has no rAng attribute.
    */
   public Integer rotation;
   /** A gradient path's (a:path) focus rectangle, fillToRect (namespace 0, 860). */
   public RectElement fillToRect;

   public PathElement(int c, int u) {
      super(c, u);
   }

   public void setRotation(Integer rotation) {
      this.rotation = rotation;
   }

   @Override
   public void attachChild(int c, int u, ChildElement3 o) {
      switch(c) {
      // In namespace 0, only name 860 is kept here; other names in that namespace go straight to
      // the superclass.
      case 0:
         if (u == 860) {
            this.fillToRect = (RectElement)o;
            return;
         }
         super.attachChild(c, u, o);
         return;
      case 24:
         switch(u) {
         case 404:
            // The four point fields share the XYElement type and are told apart only by the name
            // id.
            this.setStartPoint((XYElement)o);
            return;
         case 406:
            this.setTransform((TransformElement)o);
            return;
         case 912:
            this.setEndPoint((XYElement)o);
            return;
         case 1505:
            this.setClosePoint((XYElement)o);
            return;
         case 1947:
            this.setControlPoint((XYElement)o);
            return;
         default:
            // Unmatched ids under namespace 24 break out of the inner switch and fall through to
            // default.
            break;
         }
      default:
         super.attachChild(c, u, o);
      }
   }

   public void setPathEditMode(AnchorMode pathEditMode) {
      this.pathEditMode = pathEditMode;
   }

   public void setStartPoint(XYElement point) {
      this.startPoint = point;
   }

   public void setTransform(TransformElement transform) {
      this.transform = transform;
   }

   public void setOrigin(LayoutKind origin) {
      this.origin = origin;
   }

   public void setEndPoint(XYElement point) {
      this.endPoint = point;
   }

   public void setControlPoint(XYElement point) {
      this.controlPoint = point;
   }

   public void setClosePoint(XYElement point) {
      this.closePoint = point;
   }

   public void setPath(String path) {
      this.path = path;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String dv = attributes.getValue("origin");
      if (dv != null) {
         // fromValue is called only when the attribute is present; otherwise origin stays null.
         this.setOrigin(LayoutKind.fromValue(dv));
      }

      String dv1 = attributes.getValue("path");
      if (dv1 != null) {
         this.setPath(dv1);
      }

      String dv2 = attributes.getValue("pathEditMode");
      if (dv2 != null) {
         this.setPathEditMode(AnchorMode.fromValue(dv2));
      }

      String dv3 = attributes.getValue("ptsTypes");
      if (dv3 != null) {
         this.setPtsTypes(dv3);
      }

      String dv4 = attributes.getValue("rAng");
      if (dv4 != null) {
         this.setRotation(this.getInteger(dv4));
      }

      super.startElement(uri, localName, qName, attributes);
   }

   public void setPtsTypes(String ptsTypes) {
      this.ptsTypes = ptsTypes;
   }
}
