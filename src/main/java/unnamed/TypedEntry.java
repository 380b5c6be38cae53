/*
 * Parses a comma-separated type tag, name and value, and rebuilds that text after a PID prefix
 * with a closing semicolon.
 */
package unnamed;

public class TypedEntry extends ComponentSpec {

	private final String value;
	private final String name;
	private final PaperStatus type;

	protected TypedEntry(String args){
		super(SocketConstants.PID);
		// Limit -1 keeps trailing empty fields, so "a,b," gives three fields; any other count
		// leaves all three fields null.
		final String[] fields = args.split(",", -1);
		if (fields != null && fields.length == 3){
			type = PaperStatus.fromTag(fields[0]);
			name = fields[1];
			value = fields[2];
		}else{
			type = null;
			name = null;
			value = null;
		}
	}

	public String getName(){
		return name;
	}

	@Override
	public String toString(){
		return SocketConstants.PID.toString() + ":" + type.toString() + "," + name + "," + value + ";";
	}

	public String getValue(){
		return value;
	}

	public PaperStatus getType(){
		return type;
	}
}
