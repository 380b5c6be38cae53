/*
 * Turns its ASN.1 message tree into a DirectoryEntry through getRegion; toString shows that entry
 * once it exists and the base message before then.
 */
package unnamed;

public class SearchResultEntry extends LdapMessage{
	private DirectoryEntry db = null;
	public SearchResultEntry(){}
	SearchResultEntry(IdentifierSource source){
		super(source);
	}

	/**
	 * Builds the entry from the root element on first use and caches it.
	 *
	 * @return the cached entry
	 */
	public DirectoryEntry getRegion(){
		if (db == null){
			ObjectList patterns=new ObjectList();
			
			// The root's second child is a list of sequences. Each holds an octet string name and
			// a set of octet strings whose bytes are added to an LdapAttribute built from that
			// name. The first child's string becomes the entry's first argument.
			Atom[] items = ((ContainerNode4)element.getRequest()).getSecondChild().getElements();
			for (int i = 0; i < items.length; i++){
				Sequence seq=(Sequence)items[i];
				LdapAttribute factory=new LdapAttribute(((OctetString)seq.getElement(0)).stringValue());
				Atom[] flags=((SetType)seq.getElement(1)).getElements();
				for (int j=0; j<flags.length; j++){
					factory.addValue(((OctetString)flags[j]).byteValue());
				}
				patterns.add(factory);
			}
			db = new DirectoryEntry(((ContainerNode4)element.getRequest()).getFirstChild().stringValue(), patterns);
		}
		return db;
	}
	
	@Override
	public String toString(){
		return (db == null)?super.toString():db.toString();
	}
}
