/*
 * Methods a text source must provide to report its length, find positions, append itself to a
 * StringBuffer and render as a String.
 */
package unnamed;

public interface TextSource2
{
	public abstract String describe(FormatValue Format_Value);
	public abstract int getLength();
	public abstract int findPosition(int first,int second);
	public abstract StringBuffer appendTo(int first,FontProgram fontProgram);
	public abstract void visit(IntPair test);
	public abstract String toText();
}
