/*
 * An instance is built either from an operation code, which buildOperation turns into a result
 * element wrapped in an IdentifierSource, or from a TypedMessageException plus a Session.
 * Accessors check the held exception first and answer from it when one is present. Otherwise they
 * read the field from the object returned by getElement().getRequest(), cast to PartProvider.
 * throwIfError rethrows the held exception, or turns the result code into a FormattedException
 * through buildResultException.
 */
package unnamed;

import java.net.MalformedURLException;

/**
 * Result message that either wraps a decoded response or an exception that was raised instead.
 */
public class IdentifiedBase extends LdapMessage
{
	
	/**
	 * When non-null, this exception answers getErrorMessage, getResultCode, getType,
	 * getDiagnosticMessage and getControls, and throwIfError throws it; getReferrals then gives
	 * an empty array, as the exception carries no referral list.
	 */
	private TypedMessageException response = null;
	private Session controls;
	
	public IdentifiedBase()
	{
		super();
	}
	
	
	public IdentifiedBase(int operation) {
		// Delegates with a zero limit and every text null, so the result gets empty matched and
		// error strings and no referral part.
		this(operation, 0, null, null, null, null);
	}
	
	public IdentifiedBase(int operation, int limit, String matchedDn, String errorMessage, String[] strings, ResponseControl[] ldapcontrols)
	{
		super(new IdentifierSource(buildOperation(operation, limit, matchedDn, errorMessage, strings)));
	}
	
	private static Sequence buildOperation(int operation, int limit, String matchedDn, String errorMessage, String[] strings){
		StreamSource ib = null;
		UrlSequence serverRef = null;
		try{
			if(strings != null) {
				serverRef = new UrlSequence(strings);
			}
		}catch(MalformedURLException e)
		{
			// A malformed referral list is only printed: serverRef stays null and the result is
			// built without referrals.
			e.printStackTrace();
		}
		
		if(matchedDn == null){
			matchedDn = "";
		}
		
		if(errorMessage == null) {
			errorMessage = "";
		}
		
		
		// Codes 15, 11, 5, 13, 7 and 9 each select a result class built from the same four parts.
		// Codes 24, 4, 1 and 19 return null, and any other code throws a RuntimeException naming
		// the type.
		switch(operation){
		case 15:
			ib = new RecordStreamReader2(new EnumeratedValue(limit), new PartUri(matchedDn), new DocumentSource(errorMessage), serverRef);
			break;
		case 11:
			ib = new DeleteResult(new EnumeratedValue(limit), new PartUri(matchedDn), new DocumentSource(errorMessage), serverRef);
			break;
		case 5:
			ib = new ImageDecoderBase(new EnumeratedValue(limit), new PartUri(matchedDn), new DocumentSource(errorMessage), serverRef);
			break;
		case 13:
			ib = new RecordStream(new EnumeratedValue(limit), new PartUri(matchedDn), new DocumentSource(errorMessage), serverRef);
			break;
		case 7:
			ib = new PartStream(new EnumeratedValue(limit), new PartUri(matchedDn), new DocumentSource(errorMessage), serverRef);
			break;
		case 9:
			ib = new ExtendedReader(new EnumeratedValue(limit), new PartUri(matchedDn), new DocumentSource(errorMessage), serverRef);
			break;
		case 24:
		case 4:
		case 1:
		case 19:
			break;
		default:
			throw new RuntimeException("Type " + operation + " Not Supported");
		}
		
		return ib;
	}
	
	public IdentifiedBase(TypedMessageException exception, Session controls){
		this.response = exception;
		this.controls = controls;
	}
	
	IdentifiedBase(IdentifierSource ref){
		super(ref);
	}
	
	public String getErrorMessage() {
		if(this.response != null){
			return response.getServerMessage();
		}
		return ((PartProvider)getElement().getRequest()).getThemeSource().stringValue();
	}
	
	public String[] getReferrals(){
		if(this.response != null){
			return new String[0];
		}
		UrlSequence ref = ((PartProvider)getElement().getRequest()).getNumberingSource();
		
		String[] referrals ;
		if(ref == null) {
			referrals = new String[0];
		}else{
			int length = ref.size();
			referrals = new String[length];
			String strURL;
			for(int i = 0; i < length; i++){
				// Each element of the referral part is read as text. If a parsed URL has no DN, it
				// takes the request DN of the message this one answers and is rebuilt through
				// url.toString(); a URL that already has a DN is kept as received.
				strURL = ((OctetString)ref.getChild(i)).stringValue();
				
				try{
					UrlValue url = new UrlValue(strURL);
					if(url.getDN() == null){
						String baseDN = super.getElement().getLdapMessage().getElement().getIdentifier();
						if(baseDN != null){
							url.setDN(baseDN);
							
							strURL = url.toString();
						}
					}
				
				}catch (MalformedURLException e) {
					// an unparsable referral is returned as received
				}
				finally {
					// Runs whether or not parsing failed, so every slot is filled and the array
					// length always equals the referral count.
					referrals[i] = strURL;
				}
				
			}
		}

		return referrals;
	}
	
	public int getResultCode()
	{
		if(this.response != null){
			return response.getResultCode();
		}else if (getElement().getRequest() instanceof ColorTableRecord){
			return 0;
		}
		return ((PartProvider)getElement().getRequest()).getStyleSource().intValue();
	}
	
	@Override
	public int getType()
	{
		if(this.response != null){
			return response.mapMessageType();
		}
		return super.getType();
	}
	
	public String getDiagnosticMessage()
	{
		if(this.response != null){
			return response.getMatchedDn();
		}
		return ((PartProvider)getElement().getRequest()).getSettingsSource().stringValue();
	}
	
	public void throwIfError() throws FormattedException, TypedMessageException
	{
		if(this.response != null){
			throw response;
		}
		
		FormattedException e = buildResultException();
		if(e != null)
		{
			throw e;
		}
		
	}
	
	FormattedException buildResultException()
	{
		FormattedException e = null;
		// Result codes 0, 5 and 6 yield null. Code 10 yields a ReferralException carrying
		// getReferrals(), and every other code yields a FormattedException with its text name and the
		// error and diagnostic messages.
		switch(getResultCode()){
		case 0:
		case 5:
		case 6:
			break;
		case 10:
			String[] refs = getReferrals();
			e = new ReferralException("Automatic referral following not enabled", 10, getErrorMessage());
			((ReferralException)e).setReferralItems(refs);
			break;
		default:
			e = new FormattedException(FormattedException.describeResultCode(getResultCode()), getResultCode(), getErrorMessage(), getDiagnosticMessage() );
		}
		
		return e;
	}
	
	@Override
	public ResponseControl[] getControls()
	{
		if(this.response != null){
			return null;
		}
		return super.getControls();
	}
	
	@Override
	public int getEncodedLength()
	{
		if(this.response != null){
			return this.response.getCode();
		}
		return super.getEncodedLength();
	}
	
}
