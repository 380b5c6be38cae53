/*
 * Collects the child elements of a signature container into typed fields. attachChild keeps a
 * child here only when the first code is 1 and the second is one of seven known codes, casting it
 * to that field's type; every other pair goes to the parent class.
 */
package unnamed;

public class SignatureContainer extends XmlElement3
{
	public ListElement setup;
	public LongValueElement2 signatureMetadata;
	public ShapePropertyElement signatureValue;
	public ShapeElement2 signatureImage;
	public LongValueElement2 signatureRequest;
	public SizeInfo signatureSource;
	public PairHandler signatureProperties;


	public SignatureContainer(int i, int j)
	{
		super(i, j);
	}

	@Override
	public void attachChild(int i, int k, ChildElement3 xmlelementinner)
	{
		switch(i)
		{
		default:
			break;

		case 1:
			// An unknown code under 1 breaks out of this inner switch and falls through case 0 to
			// the parent call below.
			switch(k)
			{
			default:
				break;

			case 442:
				// Each cast throws ClassCastException if the child passed with this code is of
				// another type.
				setSignatureImage((ShapeElement2)xmlelementinner);
				return;

			case 824:
				setSetup((ListElement)xmlelementinner);
				return;

			case 1027:
				setSignatureMetadata((LongValueElement2)xmlelementinner);
				return;

			case 1352: 
				setSignatureRequest((LongValueElement2)xmlelementinner);
				return;

			case 1760:
				setSignatureValue((ShapePropertyElement)xmlelementinner);
				return;

			case 1969:
				setSignatureSource((SizeInfo)xmlelementinner);
				return;

			case 2020:
				setSignatureProperties((PairHandler)xmlelementinner);
				return;
			}

		case 0:
			break;
		}
		super.attachChild(i, k, xmlelementinner);
	}

	public void setSignatureImage(ShapeElement2 shapeelement)
	{
		signatureImage = shapeelement;
	}

	public void setSetup(ListElement listelement)
	{
		setup = listelement;
	}

	public void setSignatureSource(SizeInfo sizeinfo)
	{
		signatureSource = sizeinfo;
	}

	public void setSignatureValue(ShapePropertyElement xmlelement4)
	{
		signatureValue = xmlelement4;
	}

	public void setSignatureProperties(PairHandler pairhandler)
	{
		signatureProperties = pairhandler;
	}

	public void setSignatureMetadata(LongValueElement2 longvalueelement)
	{
		signatureMetadata = longvalueelement;
	}

	public void setSignatureRequest(LongValueElement2 longvalueelement)
	{
		signatureRequest = longvalueelement;
	}
}
