package unnamed;

public enum EffectType {

	/**
	 * Animation effect is an entry effect.
	 */
	ENTR("entr"),
	
	/**
	 * Animation effect is an exit effect.
	 */
    EXIT("exit"),
    
    /**
     * Animation effect is an emphasis effect.
     */
    EMPH("emph"),
    
    /**
     * Animation effect is a path animation.
     */
    PATH("path"),
    
    /**
     * Animation effect is a verb effect.
     */
    VERB("verb"),
    
    /**
     * Animation effect is a media call.
     */
    MEDIACALL("mediacall");
	
	private final String value;
	
	EffectType(String v) {
		value = v;
	}
	
	/**
	 * 
	 * @param v
	 * @return the corresponding object value for the string value.
	 */
	public static EffectType fromXml(String v) {
		EffectType[] ds = copyValues();
		for (int i = 0; i < ds.length; i++)
			if (ds[i].value.equals(v))
				return ds[i];
		throw new IllegalArgumentException(v);
	}
	
	public static EffectType[] copyValues() {
		return values().clone();
	}
}
