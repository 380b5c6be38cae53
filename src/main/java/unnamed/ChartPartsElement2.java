package unnamed;

/**
 * An element holding ten part elements and a child list.
 *
 */
public class ChartPartsElement2 extends XmlElement3
{
   /**
    * Filled from namespace 0 children by endSubElement.
    */
   public ChildListElement childList;
   public ParagraphProperties eighthPart;
   public ParagraphProperties fifthPart;
   public ParagraphProperties firstPart;
   public ParagraphProperties fourthPart;
   public ParagraphProperties ninthPart;
   public ParagraphProperties secondPart;
   public ParagraphProperties seventhPart;
   public ParagraphProperties sixthPart;
   public ParagraphProperties tenthPart;
   public ParagraphProperties thirdPart;
   
   public ChartPartsElement2(int namespace, int localName)
   {
      super(namespace, localName);
   }
   
   /**
    * Maps namespace 0 local names to fields. Names 1161 to 1169 run in order from the second part
    * to the tenth, and 653 is the first part.
    */
   @Override
   public void endSubElement(int namespace, int localName, ChildElement3 element)
   {
      if (namespace == 0)
      {
         switch(localName)
         {
            case 824:
               // The cast assumes the parser builds a ChildListElement for this name.
               setChildList((ChildListElement)element);
               return;
            case 653:
               // Each part cast assumes the parser builds ParagraphProperties for that name.
               setFirstPart((ParagraphProperties)element);
               return;
            case 1161:
               setSecondPart((ParagraphProperties)element);
               return;
            case 1162:
               setThirdPart((ParagraphProperties)element);
               return;
            case 1163:
               setFourthPart((ParagraphProperties)element);
               return;
            case 1164:
               setFifthPart((ParagraphProperties)element);
               return;
            case 1165:
               setSixthPart((ParagraphProperties)element);
               return;
            case 1166:
               setSeventhPart((ParagraphProperties)element);
               return;
            case 1167:
               setEighthPart((ParagraphProperties)element);
               return;
            case 1168:
               setNinthPart((ParagraphProperties)element);
               return;
            case 1169:
               setTenthPart((ParagraphProperties)element);
               return;


         }
      }
      // Children that match no case, including those in any other namespace, are handled by the
      // superclass.
      super.endSubElement(namespace, localName, element);
   }

   /**
    * @param props The child list to set.
    */
   public void setChildList(ChildListElement props)
   {
      childList = props;
   }
   /**
    * @param props The first part to set.
    */
   public void setFirstPart(ParagraphProperties props)
   {
      firstPart = props;
   }

   /**
    * @param props The second part to set.
    */
   public void setSecondPart(ParagraphProperties props)
   {
      secondPart = props;
   }

   /**
    * @param props The third part to set.
    */
   public void setThirdPart(ParagraphProperties props)
   {
      thirdPart = props;
   }

   /**
    * @param props The fourth part to set.
    */
   public void setFourthPart(ParagraphProperties props)
   {
      fourthPart = props;
   }

   /**
    * @param props The fifth part to set.
    */
   public void setFifthPart(ParagraphProperties props)
   {
      fifthPart = props;
   }

   /**
    * @param props The sixth part to set.
    */
   public void setSixthPart(ParagraphProperties props)
   {
      sixthPart = props;
   }

   /**
    * @param props The seventh part to set.
    */
   public void setSeventhPart(ParagraphProperties props)
   {
      seventhPart = props;
   }

   /**
    * @param props The eighth part to set.
    */
   public void setEighthPart(ParagraphProperties props)
   {
      eighthPart = props;
   }

   /**
    * @param props The ninth part to set.
    */
   public void setNinthPart(ParagraphProperties props)
   {
      ninthPart = props;
   }

   /**
    * @param props The tenth part to set.
    */
   public void setTenthPart(ParagraphProperties props)
   {
      tenthPart = props;
   }
}
