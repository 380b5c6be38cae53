/*
 * Contract for a cloneable node of parsed source that keeps start and end positions, a scope,
 * operands, annotations and locations, and renders itself through format with a one-line flag.
 */
package unnamed;

public interface SourceNode
   extends Cloneable
{
   void addAnnotation(AbstractVisitor annotation);

   void addOperand(SourceNode operand);

   void addItem(ParserLocation location);

   Object clone()
      throws CloneNotSupportedException;

   int getEndPosition();

   ItemList getScope();

   int getStartPosition();

   String getText2();

   String getLabel();

   String getText();

   String getValue();

   void addBody(AbstractHandler handler);

   void reset();

   void setEndPosition(int position);

   void setScope(ItemList scope);

   void setStartPosition(int position);
   
   public String format(boolean oneLine);
}
