/*
 * Carries export settings in public fields. The copy constructor only assigns references, so the
 * copy shares the same columns and rows Vectors and the same outputFile with its source. A later
 * change to either Vector shows up in both objects.
 */
package unnamed;

import java.io.File;
import java.util.Vector;

public class ExportOptions {
	public ExportOptions(){
		
	}
	/**
	 * Constructor - copy constructor
	 */
	public ExportOptions(ExportOptions opt){
		this.type = opt.type;
		this.title = opt.title;
		this.columns = opt.columns;
		this.text = opt.text;
		this.description = opt.description;
		this.count = opt.count;
		this.enabled = opt.enabled;
		this.rows = opt.rows;
		this.outputFile = opt.outputFile;
	}
	public byte type = 0;
	public String title;	
	public Vector columns;
	
	public String text;
	public String description;
	public int count; 
	public boolean enabled;
	public Vector rows;
	
	public File outputFile;

	
}
