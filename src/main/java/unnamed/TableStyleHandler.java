/*
 * Receives parsed child elements and stores each recognised one in a public field named after its
 * local-name code, or in a list for one repeating kind. handleChild matches only namespace code
 * 35, casts the child to ValueElement7 and calls the matching setter. Local code 538 instead
 * appends a PropertyElement2 to elements. Any unmatched namespace or code goes to
 * ElementBase.handleChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TableStyleHandler extends ElementBase {
   /**
    * Holds PropertyElement2 children in arrival order; null until addElement first runs.
    */
   public List elements;
   /**
    * Each tableProp field holds the ValueElement7 child whose local-name code matches its suffix,
    * set through handleChild, and stays null if no such child arrived.
    */
   public ValueElement7 tableProp209;
   public ValueElement7 tableProp219;
   public ValueElement7 tableProp222;
   public ValueElement7 tableProp254;
   public ValueElement7 tableProp286;
   public ValueElement7 tableProp289;
   public ValueElement7 tableProp300;
   public ValueElement7 tableProp426;
   public ValueElement7 tableProp564;
   public ValueElement7 tableProp691;
   public ValueElement7 tableProp703;
   public ValueElement7 tableProp704;
   public ValueElement7 tableProp705;
   public ValueElement7 tableProp709;
   public ValueElement7 tableProp712;
   public ValueElement7 tableProp717;
   public ValueElement7 tableProp719;
   public ValueElement7 tableProp720;
   public ValueElement7 tableProp723;
   public ValueElement7 tableProp724;
   public ValueElement7 tableProp725;
   public ValueElement7 tableProp729;
   public ValueElement7 tableProp730;
   public ValueElement7 tableProp731;
   public ValueElement7 tableProp888;
   public ValueElement7 tableProp895;
   public ValueElement7 tableProp955;
   public ValueElement7 tableProp1096;
   public ValueElement7 tableProp1097;
   public ValueElement7 tableProp1123;
   public ValueElement7 tableProp1253;
   public ValueElement7 tableProp1269;
   public ValueElement7 tableProp1272;
   public ValueElement7 tableProp1274;
   public ValueElement7 tableProp1281;
   public ValueElement7 tableProp1282;
   public ValueElement7 tableProp1461;
   public ValueElement7 tableProp1462;
   public ValueElement7 tableProp1649;
   public ValueElement7 tableProp1667;
   public ValueElement7 tableProp1688;
   public ValueElement7 tableProp1763;
   public ValueElement7 tableProp1765;
   public ValueElement7 tableProp1773;
   public ValueElement7 tableProp1822;
   public ValueElement7 tableProp1832;
   public ValueElement7 tableProp1836;
   public ValueElement7 tableProp1835;
   public ValueElement7 tableProp1837;
   public ValueElement7 tableProp1838;
   public ValueElement7 tableProp1842;
   public ValueElement7 tableProp1966;
   public ValueElement7 tableProp1994;
   public ValueElement7 tableProp1995;
   public ValueElement7 tableProp2003;
   public ValueElement7 tableProp2004;
   public ValueElement7 tableProp2005;
   public ValueElement7 tableProp2006;
   public ValueElement7 tableProp2007;
   public ValueElement7 tableProp2008;
   public ValueElement7 tableProp2010;
   public ValueElement7 tableProp2011;
   public ValueElement7 tableProp2071;
   public ValueElement7 tableProp2072;
   public ValueElement7 tableProp2082;

   /**
    * Both codes are passed unchanged to ElementBase; this class reads neither of them.
    */
   public TableStyleHandler(int uri, int localName) {
      super(uri, localName);
   }

   /**
    * Each setter replaces its field outright, so when two children share a code only the last one
    * is kept.
    */
   public void setTableProp712(ValueElement7 tableProp712) {
      this.tableProp712 = tableProp712;
   }

   public void setTableProp717(ValueElement7 tableProp717) {
      this.tableProp717 = tableProp717;
   }

   public void setTableProp719(ValueElement7 tableProp719) {
      this.tableProp719 = tableProp719;
   }

   public void setTableProp720(ValueElement7 tableProp720) {
      this.tableProp720 = tableProp720;
   }

   public void setTableProp723(ValueElement7 tableProp723) {
      this.tableProp723 = tableProp723;
   }

   public void setTableProp724(ValueElement7 tableProp724) {
      this.tableProp724 = tableProp724;
   }

   public void setTableProp725(ValueElement7 tableProp725) {
      this.tableProp725 = tableProp725;
   }

   public void setTableProp729(ValueElement7 tableProp729) {
      this.tableProp729 = tableProp729;
   }

   public void setTableProp730(ValueElement7 tableProp730) {
      this.tableProp730 = tableProp730;
   }

   public void setTableProp731(ValueElement7 tableProp731) {
      this.tableProp731 = tableProp731;
   }

   public void setTableProp888(ValueElement7 tableProp888) {
      this.tableProp888 = tableProp888;
   }

   public void setTableProp895(ValueElement7 tableProp895) {
      this.tableProp895 = tableProp895;
   }

   public void setTableProp955(ValueElement7 tableProp955) {
      this.tableProp955 = tableProp955;
   }

   public void setTableProp1096(ValueElement7 tableProp1096) {
      this.tableProp1096 = tableProp1096;
   }

   public void setTableProp1097(ValueElement7 tableProp1097) {
      this.tableProp1097 = tableProp1097;
   }

   public void setTableProp1123(ValueElement7 tableProp1123) {
      this.tableProp1123 = tableProp1123;
   }

   public void setTableProp1253(ValueElement7 tableProp1253) {
      this.tableProp1253 = tableProp1253;
   }

   public void setTableProp1269(ValueElement7 tableProp1269) {
      this.tableProp1269 = tableProp1269;
   }

   public void setTableProp1272(ValueElement7 tableProp1272) {
      this.tableProp1272 = tableProp1272;
   }

   public void setTableProp1274(ValueElement7 tableProp1274) {
      this.tableProp1274 = tableProp1274;
   }

   public void setTableProp1281(ValueElement7 tableProp1281) {
      this.tableProp1281 = tableProp1281;
   }

   public void setTableProp1282(ValueElement7 tableProp1282) {
      this.tableProp1282 = tableProp1282;
   }

   public void setTableProp1461(ValueElement7 tableProp1461) {
      this.tableProp1461 = tableProp1461;
   }

   public void setTableProp1462(ValueElement7 tableProp1462) {
      this.tableProp1462 = tableProp1462;
   }

   public void setTableProp1649(ValueElement7 tableProp1649) {
      this.tableProp1649 = tableProp1649;
   }

   public void setTableProp1667(ValueElement7 tableProp1667) {
      this.tableProp1667 = tableProp1667;
   }

   @Override
   public void attachChild(int uri, int localName, ChildElement3 childElement) {
      // Children in other namespaces skip the switch entirely, even when their local-name code
      // matches a case.
      if (uri == 35) {
         // Cases run in ascending code order. A new single-value code needs a field, a setter and
         // a case here, or its child falls through to the superclass.
         switch(localName) {
         // Every single-value case casts to ValueElement7, so a child of another type under one of
         // these codes throws ClassCastException.
         case 209:
            this.setTableProp209((ValueElement7)childElement);
            return;
         case 219:
            this.setTableProp219((ValueElement7)childElement);
            return;
         case 222:
            this.setTableProp222((ValueElement7)childElement);
            return;
         case 254:
            this.setTableProp254((ValueElement7)childElement);
            return;
         case 286:
            this.setTableProp286((ValueElement7)childElement);
            return;
         case 289:
            this.setTableProp289((ValueElement7)childElement);
            return;
         case 300:
            this.setTableProp300((ValueElement7)childElement);
            return;
         case 426:
            this.setTableProp426((ValueElement7)childElement);
            return;
         // Code 538 is the only repeating child: it is appended rather than assigned, and it must
         // be a PropertyElement2.
         case 538:
            this.addElement((PropertyElement2)childElement);
            return;
         case 564:
            this.setTableProp564((ValueElement7)childElement);
            return;
         case 691:
            this.setTableProp691((ValueElement7)childElement);
            return;
         case 703:
            this.setTableProp703((ValueElement7)childElement);
            return;
         case 704:
            this.setTableProp704((ValueElement7)childElement);
            return;
         case 705:
            this.setTableProp705((ValueElement7)childElement);
            return;
         case 709:
            this.setTableProp709((ValueElement7)childElement);
            return;
         case 712:
            this.setTableProp712((ValueElement7)childElement);
            return;
         case 717:
            this.setTableProp717((ValueElement7)childElement);
            return;
         case 719:
            this.setTableProp719((ValueElement7)childElement);
            return;
         case 720:
            this.setTableProp720((ValueElement7)childElement);
            return;
         case 723:
            this.setTableProp723((ValueElement7)childElement);
            return;
         case 724:
            this.setTableProp724((ValueElement7)childElement);
            return;
         case 725:
            this.setTableProp725((ValueElement7)childElement);
            return;
         case 729:
            this.setTableProp729((ValueElement7)childElement);
            return;
         case 730:
            this.setTableProp730((ValueElement7)childElement);
            return;
         case 731:
            this.setTableProp731((ValueElement7)childElement);
            return;
         case 888:
            this.setTableProp888((ValueElement7)childElement);
            return;
         case 895:
            this.setTableProp895((ValueElement7)childElement);
            return;
         case 955:
            this.setTableProp955((ValueElement7)childElement);
            return;
         case 1096:
            this.setTableProp1096((ValueElement7)childElement);
            return;
         case 1097:
            this.setTableProp1097((ValueElement7)childElement);
            return;
         case 1123:
            this.setTableProp1123((ValueElement7)childElement);
            return;
         case 1253:
            this.setTableProp1253((ValueElement7)childElement);
            return;
         case 1269:
            this.setTableProp1269((ValueElement7)childElement);
            return;
         case 1272:
            this.setTableProp1272((ValueElement7)childElement);
            return;
         case 1274:
            this.setTableProp1274((ValueElement7)childElement);
            return;
         case 1281:
            this.setTableProp1281((ValueElement7)childElement);
            return;
         case 1282:
            this.setTableProp1282((ValueElement7)childElement);
            return;
         case 1461:
            this.setTableProp1461((ValueElement7)childElement);
            return;
         case 1462:
            this.setTableProp1462((ValueElement7)childElement);
            return;
         case 1649:
            this.setTableProp1649((ValueElement7)childElement);
            return;
         case 1667:
            this.setTableProp1667((ValueElement7)childElement);
            return;
         case 1688:
            this.setTableProp1688((ValueElement7)childElement);
            return;
         case 1763:
            this.setTableProp1763((ValueElement7)childElement);
            return;
         case 1765:
            this.setTableProp1765((ValueElement7)childElement);
            return;
         case 1773:
            this.setTableProp1773((ValueElement7)childElement);
            return;
         case 1822:
            this.setTableProp1822((ValueElement7)childElement);
            return;
         case 1832:
            this.setTableProp1832((ValueElement7)childElement);
            return;
         case 1835:
            this.setTableProp1835((ValueElement7)childElement);
            return;
         case 1836:
            this.setTableProp1836((ValueElement7)childElement);
            return;
         case 1837:
            this.setTableProp1837((ValueElement7)childElement);
            return;
         case 1838:
            this.setTableProp1838((ValueElement7)childElement);
            return;
         case 1842:
            this.setTableProp1842((ValueElement7)childElement);
            return;
         case 1966:
            this.setTableProp1966((ValueElement7)childElement);
            return;
         case 1994:
            this.setTableProp1994((ValueElement7)childElement);
            return;
         case 1995:
            this.setTableProp1995((ValueElement7)childElement);
            return;
         case 2003:
            this.setTableProp2003((ValueElement7)childElement);
            return;
         case 2004:
            this.setTableProp2004((ValueElement7)childElement);
            return;
         case 2005:
            this.setTableProp2005((ValueElement7)childElement);
            return;
         case 2006:
            this.setTableProp2006((ValueElement7)childElement);
            return;
         case 2007:
            this.setTableProp2007((ValueElement7)childElement);
            return;
         case 2008:
            this.setTableProp2008((ValueElement7)childElement);
            return;
         case 2010:
            this.setTableProp2010((ValueElement7)childElement);
            return;
         case 2011:
            this.setTableProp2011((ValueElement7)childElement);
            return;
         case 2071:
            this.setTableProp2071((ValueElement7)childElement);
            return;
         case 2072:
            this.setTableProp2072((ValueElement7)childElement);
            return;
         case 2082:
            this.setTableProp2082((ValueElement7)childElement);
            return;
         }
      }

      // Reached only for unmatched children, because every case returns.
      super.attachChild(uri, localName, childElement);
   }

   /**
    * Creates the list on first use. Duplicates are kept, and a null argument is added as an entry
    * because ArrayList accepts nulls.
    */
   public void addElement(PropertyElement2 propertyElement) {
      if (this.elements == null) {
         this.elements = new ArrayList();
      }

      this.elements.add(propertyElement);
   }

   /**
    * Like the other setters, this can also be called directly, and nothing checks that the
    * argument came from code 1688.
    */
   public void setTableProp1688(ValueElement7 tableProp1688) {
      this.tableProp1688 = tableProp1688;
   }

   public void setTableProp1763(ValueElement7 tableProp1763) {
      this.tableProp1763 = tableProp1763;
   }

   public void setTableProp1765(ValueElement7 tableProp1765) {
      this.tableProp1765 = tableProp1765;
   }

   public void setTableProp1773(ValueElement7 tableProp1773) {
      this.tableProp1773 = tableProp1773;
   }

   public void setTableProp1822(ValueElement7 tableProp1822) {
      this.tableProp1822 = tableProp1822;
   }

   public void setTableProp1832(ValueElement7 tableProp1832) {
      this.tableProp1832 = tableProp1832;
   }

   public void setTableProp1836(ValueElement7 tableProp1836) {
      this.tableProp1836 = tableProp1836;
   }

   public void setTableProp1835(ValueElement7 tableProp1835) {
      this.tableProp1835 = tableProp1835;
   }

   public void setTableProp1837(ValueElement7 tableProp1837) {
      this.tableProp1837 = tableProp1837;
   }

   public void setTableProp1838(ValueElement7 tableProp1838) {
      this.tableProp1838 = tableProp1838;
   }

   public void setTableProp1842(ValueElement7 tableProp1842) {
      this.tableProp1842 = tableProp1842;
   }

   public void setTableProp209(ValueElement7 tableProp209) {
      this.tableProp209 = tableProp209;
   }

   public void setTableProp1966(ValueElement7 tableProp1966) {
      this.tableProp1966 = tableProp1966;
   }

   public void setTableProp1994(ValueElement7 tableProp1994) {
      this.tableProp1994 = tableProp1994;
   }

   public void setTableProp219(ValueElement7 tableProp219) {
      this.tableProp219 = tableProp219;
   }

   public void setTableProp1995(ValueElement7 tableProp1995) {
      this.tableProp1995 = tableProp1995;
   }

   public void setTableProp222(ValueElement7 tableProp222) {
      this.tableProp222 = tableProp222;
   }

   public void setTableProp2003(ValueElement7 tableProp2003) {
      this.tableProp2003 = tableProp2003;
   }

   public void setTableProp2004(ValueElement7 tableProp2004) {
      this.tableProp2004 = tableProp2004;
   }

   public void setTableProp2005(ValueElement7 tableProp2005) {
      this.tableProp2005 = tableProp2005;
   }

   public void setTableProp2006(ValueElement7 tableProp2006) {
      this.tableProp2006 = tableProp2006;
   }

   public void setTableProp2007(ValueElement7 tableProp2007) {
      this.tableProp2007 = tableProp2007;
   }

   public void setTableProp2008(ValueElement7 tableProp2008) {
      this.tableProp2008 = tableProp2008;
   }

   public void setTableProp2010(ValueElement7 tableProp2010) {
      this.tableProp2010 = tableProp2010;
   }

   public void setTableProp2011(ValueElement7 tableProp2011) {
      this.tableProp2011 = tableProp2011;
   }

   public void setTableProp2071(ValueElement7 tableProp2071) {
      this.tableProp2071 = tableProp2071;
   }

   public void setTableProp2072(ValueElement7 tableProp2072) {
      this.tableProp2072 = tableProp2072;
   }

   public void setTableProp2082(ValueElement7 tableProp2082) {
      this.tableProp2082 = tableProp2082;
   }

   public void setTableProp709(ValueElement7 tableProp709) {
      this.tableProp709 = tableProp709;
   }

   public void setTableProp704(ValueElement7 tableProp704) {
      this.tableProp704 = tableProp704;
   }

   public void setTableProp705(ValueElement7 tableProp705) {
      this.tableProp705 = tableProp705;
   }

   public void setTableProp254(ValueElement7 tableProp254) {
      this.tableProp254 = tableProp254;
   }

   public void setTableProp286(ValueElement7 tableProp286) {
      this.tableProp286 = tableProp286;
   }

   public void setTableProp289(ValueElement7 tableProp289) {
      this.tableProp289 = tableProp289;
   }

   public void setTableProp300(ValueElement7 tableProp300) {
      this.tableProp300 = tableProp300;
   }

   public void setTableProp426(ValueElement7 tableProp426) {
      this.tableProp426 = tableProp426;
   }

   public void setTableProp564(ValueElement7 tableProp564) {
      this.tableProp564 = tableProp564;
   }

   public void setTableProp691(ValueElement7 tableProp691) {
      this.tableProp691 = tableProp691;
   }

   public void setTableProp703(ValueElement7 tableProp703) {
      this.tableProp703 = tableProp703;
   }
}
