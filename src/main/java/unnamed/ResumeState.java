/*
 * Resume states, each tagged with a string code. fromTag maps a code back to its state, and
 * toString returns the code.
 */
package unnamed;

public enum ResumeState {
	  NO_RESUME("1"),
	  UNK_RESUME("2"),
	  PAGE_RESUME("3"),
	  RESUME("4"),
	  IN_PROGRESS("5"),
	  CANCELED_PANEL("6"),
	  CANCELED_PANEL_ERROR("7"),
	  UK("UK");
	  
	  private final String tag;
	  
	  private ResumeState(String value) {
	    tag = value;
	  }
	  
	  public static ResumeState[] copyValues() {
	    return values().clone();
	  }
	  
	  /**
	   * This overloads rather than overrides Object.equals, comparing only the tag.
	   */
	  private boolean equals(String value) {
	    return tag.equals(value);
	  }
	  
	  /**
	   * Linear search over a copy of values(). "3" gives PAGE_RESUME, while "9" or null falls back
	   * to UK.
	   */
	  static ResumeState fromTag(String val) {
	    ResumeState def = UK;
	    for (ResumeState e : copyValues()) {
	      if (e.equals(val)) {
	        def = e;
	        break;
	      }
	    }
	    return def;
	  }
	  
	  public String toString() {
	    return tag;
	  }
	}
