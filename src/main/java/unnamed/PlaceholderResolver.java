/*
 * A presentation's default text style as ten paragraph property slots (the list style's default
 * level, then levels 1 to 9). Each slot is the list style's own level when it has one and the
 * base resolver's slot otherwise, so a resolver built on another inherits what it leaves unset.
 */
package unnamed;

class PlaceholderResolver {
	private ParagraphProperties[] levels = new ParagraphProperties[10];

	PlaceholderResolver(ChartPartsElement2 listStyle, PlaceholderResolver base) {
		if (listStyle != null) {
			ParagraphProperties[] own = { listStyle.firstPart, listStyle.secondPart, listStyle.thirdPart,
					listStyle.fourthPart, listStyle.fifthPart, listStyle.sixthPart, listStyle.seventhPart,
					listStyle.eighthPart, listStyle.ninthPart, listStyle.tenthPart };
			levels = own;
		}
		for (int i = 0; i < 10; i++) {
			if (levels[i] == null && base != null)
				levels[i] = base.levels[i];
		}
	}
}
