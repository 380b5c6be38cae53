/*
 * Declares accessors for the style, settings, theme and numbering sources, each with its own
 * return type.
 */
package unnamed;

public interface PartProvider {
	
	EnumeratedValue getStyleSource();
	
	PartUri getSettingsSource();
	
	DocumentSource getThemeSource();
	UrlSequence getNumberingSource();
 
}
