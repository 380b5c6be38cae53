/*
 * Holds a fixed owning extractor plus a first/last int pair, both starting at 0.
 */
package unnamed;

class ScanState2
{
	final WordTextExtractor	owner;
	int			first;
	int			last;

	ScanState2(WordTextExtractor parser)
	{
		owner = parser;
	}
}
