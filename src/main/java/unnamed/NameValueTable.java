package unnamed;

/**
 * Lazily turns a search-result style protocol operation into a DirectoryEntry, built once and
 * then cached.
 */
public class NameValueTable extends BasicValue {
	private DirectoryEntry table;

	public NameValueTable() {
		table = null;
	}

	NameValueTable(LdapMessage2 ldap) {
		super(ldap);
		table = null;
	}

	/**
	 * Builds the attribute table from the body's protocol operation on first
	 * call and caches it.
	 */
	public DirectoryEntry getTable() {
		// Built only once; later changes to the body are not reflected after the first call.
		if (table == null) {
			Atom children[];
			ObjectList attList = new ObjectList();
			OctetString es;

			// Expects the protocol op to be a pair whose second part holds one sequence per
			// attribute; any other shape fails with ClassCastException.
			children = ((BinaryPairNode) body.getProtocolOp()).getSecond().getChildren();
			for (int i = 0; i < children.length; i++) {
				SequenceNode sn = (SequenceNode) children[i];

				// Child 0 of each sequence is the attribute name, and child 1 is the set of its
				// values.
				es = (OctetString) sn.getChild(0);

				LdapAttribute ltsb = new LdapAttribute(es.stringValue());

				Atom[] values = ((SetBlock) sn.getChild(1)).getChildren();

				for (int j = 0; j < values.length; j++) {
					// Values are stored as raw bytes, with no charset decoding.
					ltsb.addValue((((OctetString) values[j]).byteValue()));
				}

				attList.add(ltsb);
			}

			// The first part of the pair, taken as a string, becomes the table's name.
			table = new DirectoryEntry(((BinaryPairNode) body.getProtocolOp()).getFirst().stringValue(), attList);
		}

		return table;
	}

	@Override
	public String toString() {
		// Before getTable has been called, the base representation is shown instead.
		return (this.table == null) ? super.toString() : this.table.toString();
	}
}
