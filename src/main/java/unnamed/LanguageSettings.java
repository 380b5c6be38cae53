/*
 * Records the language and the invalid start and end character strings read from an element's
 * attributes, storing each as plain text. The element is then passed on to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LanguageSettings extends ElementBase {
	public String invalidEndChars;
	public String invalidStartChars;
	public String language;
	
	public LanguageSettings(int i, int j){
		super(i, j);		
	}
	
	public void setInvalidEndChars(String invalidEndChars){
		this.invalidEndChars = invalidEndChars;
	}
	
	public void setInvalidStartChars(String invalidStartChars){
		this.invalidStartChars = invalidStartChars;
	}
	
	/**
	 * Adds nothing; every child goes straight to the base class.
	 */
	@Override
	public void attachChild(int i, int j, ChildElement3 operand){
		super.attachChild(i, j, operand);		
	}
	
	public void setLang(String language){
		this.language = language;
	}	
	
	/**
	 * The attributes read are invalEndChars, invalStChars and lang. An absent attribute leaves its
	 * field untouched, so it stays null on a fresh object.
	 */
	public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String invalidEndChars = attributes.getValue("invalEndChars");
        if(invalidEndChars != null)
            setInvalidEndChars(invalidEndChars);
        String invalidStartChars = attributes.getValue("invalStChars");
        if(invalidStartChars != null)
            setInvalidStartChars(invalidStartChars);
        String language = attributes.getValue("lang");
        if(language != null)
            setLang(language);

        // The fields are set before the base startElement runs, so they are already filled when it
        // does.
        super.startElement(s, s1, s2, attributes);
    }	
}
