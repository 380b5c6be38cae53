package unnamed;

class MasterStyleSet 
{
	TextStyle2[] slots;

	final PresentationState document;

	/**
	 * Binds the set to a document and creates five empty slots.
	 */
	MasterStyleSet(PresentationState document) 
	{
		// Five slots are created; all start as null.
		this.document = document;

		this.slots = new TextStyle2[5];
	}
}
