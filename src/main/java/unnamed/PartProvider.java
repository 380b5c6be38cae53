package unnamed;

public interface PartProvider {
	
	ZipPackage getStyleSource();
	
	PartUri getSettingsSource();
	
	ContentTypes getThemeSource();
	PackagePart getNumberingSource();
 
}
