/*
 * Reads a set of numeric layout attributes and a relationship id from one element's start tag into
 * nullable public fields, then lets ElementBase finish the element. Children all pass to the base
 * class unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ChartFormatNode extends ElementBase {
	
	public ChartFormatNode(int uri, int localName) {
		super(uri, localName);
	}
	
	/**
	 * Filled only from the id attribute in the relationships namespace, so an unqualified id
	 * attribute is ignored.
	 */
	public String id; 
	/**
	 * The c, l and r groups each hold six values that only startElement sets. A field stays null
	 * when its attribute is absent, so readers must check for null before unboxing.
	 */
	public Long cfe;
	public Long cff; 
	public Long cfo; 
	public Long che; 
	public Long chf; 
	public Long cho; 
	
	public Long lfe;
	public Long lff; 
	public Long lfo; 
	public Long lhe; 
	public Long lhf; 
	public Long lho; 
	
	public Long rfe;
	public Long rff; 
	public Long rfo; 
	public Long rhe; 
	public Long rhf; 
	public Long rho; 
	
	/**
	 * The setters only store the value; no range or consistency checks are made between fields.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public void setChartFrameEdge(Long cfe) {
		this.cfe = cfe;
	}
	public void setChartFrameFactor(Long cff) {
		this.cff = cff;
	}
	public void setChartFrameOffset(Long cfo) {
		this.cfo = cfo;
	}
	public void setChartHeightEdge(Long che) {
		this.che = che;
	}
	public void setChartHeightFactor(Long chf) {
		this.chf = chf;
	}
	public void setChartHeightOffset(Long cho) {
		this.cho = cho;
	}
	public void setLeftFrameEdge(Long lfe) {
		this.lfe = lfe;
	}
	public void setLeftFrameFactor(Long lff) {
		this.lff = lff;
	}
	public void setLeftFrameOffset(Long lfo) {
		this.lfo = lfo;
	}
	public void setLeftHeightEdge(Long lhe) {
		this.lhe = lhe;
	}
	public void setLeftHeightFactor(Long lhf) {
		this.lhf = lhf;
	}
	public void setLeftHeightOffset(Long lho) {
		this.lho = lho;
	}
	
	public void setRightFrameEdge(Long rfe) {
		this.rfe = rfe;
	}
	public void setRightFrameFactor(Long rff) {
		this.rff = rff;
	}
	public void setRightFrameOffset(Long rfo) {
		this.rfo = rfo;
	}
	public void setRightHeightEdge(Long rhe) {
		this.rhe = rhe;
	}

	public void setRightHeightFactor(Long rhf) {
		this.rhf = rhf;
	}

	public void setRightHeightOffset(Long rho) {
		this.rho = rho;
	}

	@Override
	public void attachChild(int uri, int localName, ChildElement3 child) {
		super.attachChild(uri, localName, child);
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attrs) {
		String s;

		// Each attribute is looked up by plain name and parsed with getLong only when present. The
		// fields are independent, so the lookup order has no effect.
		s = attrs.getValue("cfe");
		if (s != null) {
			setChartFrameEdge(getLong(s));
		}
		s = attrs.getValue("cff");
		if (s != null) {
			setChartFrameFactor(getLong(s));
		}
		s = attrs.getValue("cfo");
		if (s != null) {
			setChartFrameOffset(getLong(s));
		}
		s = attrs.getValue("che");
		if (s != null) {
			setChartHeightEdge(getLong(s));
		}
		s = attrs.getValue("chf");
		if (s != null) {
			setChartHeightFactor(getLong(s));
		}
		s = attrs.getValue("cho");
		if (s != null) {
			setChartHeightOffset(getLong(s));
		}
		// The id is kept as the raw string, without parsing.
		s = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (s != null) {
			setId(s);
		}
		s = attrs.getValue("lfe");
		if (s != null) {
			setLeftFrameEdge(getLong(s));
		}
		s = attrs.getValue("lff");
		if (s != null) {
			setLeftFrameFactor(getLong(s));
		}
		s = attrs.getValue("lfo");
		if (s != null) {
			setLeftFrameOffset(getLong(s));
		}
		s = attrs.getValue("lhe");
		if (s != null) {
			setLeftHeightEdge(getLong(s));
		}
		s = attrs.getValue("lhf");
		if (s != null) {
			setLeftHeightFactor(getLong(s));
		}
		s = attrs.getValue("lho");
		if (s != null) {
			setLeftHeightOffset(getLong(s));
		}
		
		s = attrs.getValue("rfe");
		if (s != null) {
			setRightFrameEdge(getLong(s));
		}
		s = attrs.getValue("rff");
		if (s != null) {
			setRightFrameFactor(getLong(s));
		}
		s = attrs.getValue("rfo");
		if (s != null) {
			setRightFrameOffset(getLong(s));
		}
		s = attrs.getValue("rhe");
		if (s != null) {
			setRightHeightEdge(getLong(s));
		}
		s = attrs.getValue("rhf");
		if (s != null) {
			setRightHeightFactor(getLong(s));
		}
		s = attrs.getValue("rho");
		if (s != null) {
			setRightHeightOffset(getLong(s));
		}
		
		// Base processing runs after the fields are set, so anything it triggers can already see
		// them.
		super.startElement(uri, localName, qName, attrs);
	}	
}
