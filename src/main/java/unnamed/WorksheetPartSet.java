/*
 * Collects up to six typed child elements handed over by the parse through handleChild, storing
 * each in its own public field according to the child's numeric id. Children in namespace 16 with
 * a known id are cast and stored, and every other child goes to ElementBase.handleChild. A
 * repeated child replaces the earlier one, so the last occurrence wins.
 */
package unnamed;

public class WorksheetPartSet
extends ElementBase {
  public MathValueElement firstPart;
  public MathValueElement secondPart;
  
  public WorksheetPartSet(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  public void setFirstPart(MathValueElement paramValue)
  {
    this.firstPart = paramValue;
  }
  
  public void setSecondPart(MathValueElement paramValue)
  {
    this.secondPart = paramValue;
  }
  
  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChild)
  {
    // A child whose actual type does not match the cast for its id fails with ClassCastException
    // instead of falling back to the superclass.
    if (paramInt1 == 16) {
      switch (paramInt2)
      {
      case 1131: 
        setFirstPart((MathValueElement)paramChild);
        return;
      case 1284: 
        setSecondPart((MathValueElement)paramChild);
        return;
      case 223: 
        setMainPart((MathValueElement)paramChild);
        return;
      case 1806: 
        setExtPart((MathValueElement4)paramChild);
        return;
      case 382: 
        setExtraPart((MathAlignmentElement)paramChild);
        return;
      case 1636: 
        setThirdPart((MathAlignmentHandler)paramChild);
        return;
      }
    }
    super.attachChild(paramInt1, paramInt2, paramChild);
  }
  public MathValueElement mainPart;
  public void setMainPart(MathValueElement paramw)
  {
    this.mainPart = paramw;
  }
  
  public MathAlignmentElement extraPart;
  public void setExtraPart(MathAlignmentElement paramt)
  {
    this.extraPart = paramt;
  }
  
  public MathValueElement4 extPart;
  public void setExtPart(MathValueElement4 paramf)
  {
    this.extPart = paramf;
  }
  
  public MathAlignmentHandler thirdPart;
  public void setThirdPart(MathAlignmentHandler paramv)
  {
    this.thirdPart = paramv;
  }
}
