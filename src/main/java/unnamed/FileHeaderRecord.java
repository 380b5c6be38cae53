/*
 * Plain holder of public int and short fields with no behaviour. Each field is zero until a caller
 * assigns it.
 */
package unnamed;

public class FileHeaderRecord {
	public int version;
	
	public short fieldA;
	
	public int fieldB;
	
	public short fieldC;
	
	public int fieldN;
	
	public short fieldY;
	
	public short fieldZ;
	
	public short fieldD;
	public short fieldE;
	public short fieldF;
	public short fieldG;
	public short fieldH;
	public short fieldI;
	public short fieldJ;
	public short fieldK;
	public short fieldL;
	public short fieldM;
}
