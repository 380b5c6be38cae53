/*
 * Element whose start tag carries transform attributes. algn and flip are converted through their
 * fromValue methods, while sx, sy, tx and ty are stored as raw strings without parsing. Children
 * go straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TransformTag extends ElementBase {
	public String translateX;
	public String scaleY;
	public Alignment5 alignment;
	public AxisOption flip;
	public String scaleX;
	public String translateY;

	public TransformTag(int qName, int namespaceId) {
		super(qName, namespaceId);
	}

	public void setTranslateX(String tx) {
		this.translateX = tx;
	}

	@Override
	public void attachChild(int namespaceId, int prefixId, ChildElement3 child) {
		// Overrides only to delegate, so no child is kept in this class.
		super.attachChild(namespaceId, prefixId, child);
	}

	/**
	 * @param flip
	 */

	public void setFlip(AxisOption flip) {
		this.flip = flip;
	}

	/**
	 * @param alignment
	 */

	public void setAlignment(Alignment5 alignment) {
		this.alignment = alignment;
	}

	/**
	 * @param sx
	 *            the String
	 */

	public void setScaleX(String sx) {
		scaleX = sx;
	}

	/**
	 * @param sy
	 *            the String
	 */

	public void setScaleY(String sy) {
		scaleY = sy;
	}

	/**
	 * @param trx
	 *            the String
	 */

	public void setTranslateY(String trx) {
		this.translateY = trx;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes oAttrs) {
		String attr = null;
        // Each attribute is checked on its own, so a missing one leaves its field null. Every
        // field is set before super.startElement runs.
        if ((attr = oAttrs.getValue("algn")) != null)
			setAlignment(Alignment5.fromValue(attr));

		if ((attr = oAttrs.getValue("flip")) != null)
			setFlip(AxisOption.fromValue(attr));

		if ((attr = oAttrs.getValue("sx")) != null)
			setScaleX(attr);

		if ((attr = oAttrs.getValue("sy")) != null)
			setScaleY(attr);

		if ((attr = oAttrs.getValue("tx")) != null)
			setTranslateX(attr);

		if ((attr = oAttrs.getValue("ty")) != null)
			setTranslateY(attr);

		super.startElement(uri, localName, qName, oAttrs);
	}
}
