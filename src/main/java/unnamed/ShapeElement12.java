package unnamed;

/**
 * An element collecting a number of optional child elements.
 */
public class ShapeElement12 extends XmlElement3
{
   /**
    * Filled by endSubElement from namespace 35 children; fields for absent children stay null.
    */
   public Frame primaryChild;
   public MarkupElement445 headerItem;
   public Frame secondaryChild;
   public Frame tertiaryChild;
   public Frame quaternaryChild;
   public Frame quinaryChild;
   public WmlValueElement footerItem;
   public ContainerHandler3 sceneItem;
   public TargetElement2 ruleItem;
   public DecimalElement listItem;
   public Frame senaryChild;
   public Frame septenaryChild;
   public ValueElement4 extraItem;
   
   public ShapeElement12(int namespaceIndex, int localName)
   {
      super(namespaceIndex, localName);
   }
   
   /**
    * @param item
    *           The primaryChild to set.
    */
   public void setPrimaryChild(Frame item)
   {
      primaryChild = item;
   }
   
   /**
    * @param item
    *           The secondaryChild to set.
    */
   public void setSecondaryChild(Frame item)
   {
      secondaryChild = item;
   }
   
   /**
    * @param item
    *           The tertiaryChild to set.
    */
   public void setTertiaryChild(Frame item)
   {
      tertiaryChild = item;
   }
   
   @Override
   public void endSubElement(int namespaceIndex, int localName, ChildElement3 element)
   {
      // Only namespace 35 children are captured; the cases are not in numeric order.
      if (namespaceIndex == 35)
      {
         switch (localName)
         {
            // Each cast assumes the parser builds the type the setter expects for that name.
            case 1351:
               setRuleItem((TargetElement2)element);
               return;
            case 713:
               setSecondaryChild((Frame)element);
               return;
            case 714:
               setTertiaryChild((Frame)element);
               return;
            // Setter names follow the field names; a later child with the same name replaces an
            // earlier one.
            case 698:
               setHeaderItem((MarkupElement445)element);
               return;
            case 221:
               setPrimaryChild((Frame)element);
               return;
            case 1872:
               setExtraItem((ValueElement4)element);
               return;
            case 715:
               setQuaternaryChild((Frame)element);
               return;
            case 792:
               setFooterItem((WmlValueElement)element);
               return;
            case 1550:
               setSenaryChild((Frame)element);
               return;
            case 1440:
               setListItem((DecimalElement)element);
               return;
            case 910:
               setSceneItem((ContainerHandler3)element);
               return;
            case 1619:
               setSeptenaryChild((Frame)element);
               return;
            case 726:
               setQuinaryChild((Frame)element);
               return;
         }
      }
      // Children that match no case go to the superclass.
      super.endSubElement(namespaceIndex, localName, element);
   }
   
   /**
    * @param item
    *           The extraItem to set.
    */
   public void setExtraItem(ValueElement4 item)
   {
      extraItem = item;
   }
   
   /**
    * @param item
    *           The ruleItem to set.
    */
   public void setRuleItem(TargetElement2 item)
   {
      ruleItem = item;
   }
   
   /**
    * @param item
    *           The headerItem to set.
    */
   public void setHeaderItem(MarkupElement445 item)
   {
      headerItem = item;
   }
   
   /**
    * @param item
    *           The sceneItem to set.
    */
   public void setSceneItem(ContainerHandler3 item)
   {
      sceneItem = item;
   }
   
   /**
    * @param item
    *           The quaternaryChild to set.
    */
   public void setQuaternaryChild(Frame item)
   {
      quaternaryChild = item;
   }
   
   /**
    * @param item
    *           The quinaryChild to set.
    */
   public void setQuinaryChild(Frame item)
   {
      quinaryChild = item;
   }
   
   /**
    * @param item
    *           The senaryChild to set.
    */
   public void setSenaryChild(Frame item)
   {
      senaryChild = item;
   }
   
   /**
    * @param item
    *           The septenaryChild to set.
    */
   public void setSeptenaryChild(Frame item)
   {
      septenaryChild = item;
   }
   
   /**
    * @param content
    *           The listItem to set.
    */
   public void setListItem(DecimalElement content)
   {
      listItem = content;
   }
   
   /**
    * @param group
    *           The footerItem to set.
    */
   public void setFooterItem(WmlValueElement group)
   {
      footerItem = group;
   }
}
