/*
 * A SAX handler that fills a Contact from contact XML, driven by a small state machine in
 * fieldKind. A group element such as Telephone or Email sets the state in startElement. Each child
 * element read while the state is set goes to the matching add method, which turns the child's
 * local name into a type code and appends an entry built from its "value" attributes. endElement
 * resets the state when the group closes. A Photo element has data="base64"; opening it creates
 * textBuffer, characters fills it, and endElement decodes the buffer into contact.photo.
 */
package unnamed;

import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class VCardHandler extends DefaultHandler {

	/**
	 * The target of every parsed field. The handler only appends to its lists and sets its scalar
	 * fields, and it never clears them.
	 */
	private final Contact contact;
	//0 initial
	//1 parsing phone numbers
	//2 etc for email addresses
	//3 for postal addresses
	//4 for organisation
	//5 for Instant Messengers
	//6 for nicknames
	//7 for websites
	//8 for events
	int fieldKind;

	/**
	 * Starting in state 0 means children seen before any group element match no case in
	 * startElement and are ignored.
	 */
	public VCardHandler(Contact vcard) {
		contact = vcard;
		fieldKind = 0;
	}

	/**
	 * Linear scan that matches on the local name only, so a namespaced attribute matches by its
	 * local part. The first match wins, and null means the attribute is absent.
	 */
	private String getAttribute(Attributes attList, String attName) {
		String lVal = null;
		int attCount = attList.getLength();
		for (int i = 0; i < attCount; i++) {
			if (attList.getLocalName(i).compareTo(attName) == 0) {
				lVal = attList.getValue(i);
				break;
			}
		}
		return lVal;
	}

	/**
	 * The child's local name gives a type code from 0 to 7 in the order of the checks; for
	 * example, Mobile gives 2. Any other name leaves -1, and nothing is added. The label is the
	 * value attribute and may be null.
	 */
	void addPhone(String localName, Attributes attrs) {
		int ptr = -1;//not parsed
		if (localName.compareTo("Work") == 0) {
			ptr = 0;
		} else if (localName.compareTo("Home") == 0) {
			ptr = 1;
		} else if (localName.compareTo("Mobile") == 0) {
			ptr = 2;
		} else if (localName.compareTo("Work_Fax") == 0) {
			ptr = 3;
		} else if (localName.compareTo("Home_Fax") == 0) {
			ptr = 4;
		} else if (localName.compareTo("Pager") == 0) {
			ptr = 5;
		} else if (localName.compareTo("Other") == 0) {
			ptr = 6;
		} else if (localName.compareTo("Custom") == 0) {
			ptr = 7;
		}

		if (ptr >= 0) {
			final TypedText lPhone = new TypedText();
			lPhone.label = getAttribute(attrs, "value");
			lPhone.type = (byte) ptr;
			contact.phones.add(lPhone);
		}
	}

	/**
	 * Same scheme with four codes: Work 0, Home 1, Other 2 and Custom 3. The same local names mean
	 * different things in other groups, and fieldKind keeps them apart.
	 */
	void addEmail(String localName, Attributes attrs) {
		int ptr = -1;//not parsed
		if (localName.compareTo("Work") == 0) {
			ptr = 0;
		} else if (localName.compareTo("Home") == 0) {
			ptr = 1;
		} else if (localName.compareTo("Other") == 0) {
			ptr = 2;
		} else if (localName.compareTo("Custom") == 0) {
			ptr = 3;
		}
		if (ptr >= 0) {
			final AddressInfo lEmail = new AddressInfo();
			lEmail.address = getAttribute(attrs, "value");
			lEmail.type = (byte) ptr;
			contact.emails.add(lEmail);
		}
	}

	/**
	 * Uses the same codes as email, and the value attribute decides the shape of the entry.
	 */
	void addAddress(String localName, Attributes attrs) {
		int ptr = -1;//not parsed
		if (localName.compareTo("Work") == 0) {
			ptr = 0;
		} else if (localName.compareTo("Home") == 0) {
			ptr = 1;
		} else if (localName.compareTo("Other") == 0) {
			ptr = 2;
		} else if (localName.compareTo("Custom") == 0) {
			ptr = 3;
		}
		if (ptr >= 0) {
			final String number = getAttribute(attrs, "value");
			// Without a single value attribute, the address is built from value1 to value7 as
			// separate parts. With one, a plain AddressBase carries it whole. Both kinds go into
			// the same addresses list.
			if (number == null) {
				final PostalAddress lAddress = new PostalAddress();
				lAddress.poBox = getAttribute(attrs, "value1");
				lAddress.street = getAttribute(attrs, "value2");
				lAddress.city = getAttribute(attrs, "value3");
				lAddress.region = getAttribute(attrs, "value4");
				lAddress.postalCode = getAttribute(attrs, "value5");
				lAddress.country = getAttribute(attrs, "value6");
				lAddress.address = getAttribute(attrs, "value7");
				lAddress.type = (byte) ptr;
				contact.addresses.add(lAddress);
			} else {
				final AddressBase lAddress = new AddressBase();
				lAddress.address = number;
				lAddress.type = (byte) ptr;
				contact.addresses.add(lAddress);
			}
		}
	}

	/**
	 * Non-null only between the start of a base64 Photo and its end.
	 */
	StringBuffer textBuffer;//the buffer to store encoded Strings in

	@Override
	public void characters(char[] ch, int start, int length) {
		// Text outside a base64 Photo element is dropped because the buffer is null then.
		if (textBuffer != null) {
			textBuffer.append(ch, start, length);
		}

	}

	/**
	 * Nine codes, AIM 0 through Custom 8, in the order they are checked.
	 */
	void addInstantMessage(String localName, Attributes attrs) {
		int ptr = -1;//not parsed
		if (localName.compareTo("AIM") == 0) { //field name
			ptr = 0;
		} else if (localName.compareTo("GOOGLE_TALK") == 0) {
			ptr = 1;
		} else if (localName.compareTo("ICQ_TALK") == 0) {
			ptr = 2;
		} else if (localName.compareTo("JABBER_TALK") == 0) {
			ptr = 3;
		} else if (localName.compareTo("MSN_TALK") == 0) {
			ptr = 4;
		} else if (localName.compareTo("QQ_TALK") == 0) {
			ptr = 5;
		} else if (localName.compareTo("SKYPE_TALK") == 0) {
			ptr = 6;
		} else if (localName.compareTo("YAHOO_TALK") == 0) {
			ptr = 7;
		} else if (localName.compareTo("Custom") == 0) {
			ptr = 8;
		}
		if (ptr >= 0) {
			final TypedEntry2 lIM = new TypedEntry2();
			lIM.name = getAttribute(attrs, "value");
			lIM.type = (byte) ptr;
			contact.instantMessages.add(lIM);
		}
	}

	/**
	 * Three codes: Work 0, Other 1, Custom 2. The value attribute fills url and value1 fills
	 * title.
	 */
	void addOrganisation(String localName, Attributes attrs) {
		int ptr = -1;//not parsed
		if (localName.compareTo("Work") == 0) {
			ptr = 0;
		} else if (localName.compareTo("Other") == 0) {
			ptr = 1;
		} else if (localName.compareTo("Custom") == 0) {
			ptr = 2;
		}
		if (ptr >= 0) {
			final Organization lOrganisation = new Organization();
			lOrganisation.url = getAttribute(attrs, "value");
			lOrganisation.title = getAttribute(attrs, "value1");
			lOrganisation.type = (byte) ptr;
			contact.organisations.add(lOrganisation);
		}
	}

	/**
	 * Here Custom is 0 and Default is 1, unlike the other groups, where Custom comes last.
	 */
	void addNickname(String localName, Attributes attrs) {
		int ptr = -1;//not parsed
		if (localName.compareTo("Custom") == 0) {
			ptr = 0;
		} else if (localName.compareTo("Default") == 0) {
			ptr = 1;
		} else if (localName.compareTo("Other") == 0) {
			ptr = 2;
		} else if (localName.compareTo("Maiden") == 0) {
			ptr = 3;
		} else if (localName.compareTo("Short") == 0) {
			ptr = 4;
		} else if (localName.compareTo("Initials") == 0) {
			ptr = 5;
		}
		if (ptr >= 0) {
			final Nickname lNickname = new Nickname();
			lNickname.name = getAttribute(attrs, "value");
			lNickname.type = (byte) ptr;
			contact.nicknames.add(lNickname);
		}
	}

	/**
	 * Eight codes, Homepage 0 through Custom 7. Home and Work map to 3 and 4 here, not the 0 and 1
	 * they get in other groups.
	 */
	void addWebsite(String localName, Attributes attrs) {
		int ptr = -1;//not parsed
		if (localName.compareTo("Homepage") == 0) {
			ptr = 0;
		} else if (localName.compareTo("Blog") == 0) {
			ptr = 1;
		} else if (localName.compareTo("Profile") == 0) {
			ptr = 2;
		} else if (localName.compareTo("Home") == 0) {
			ptr = 3;
		} else if (localName.compareTo("Work") == 0) {
			ptr = 4;
		} else if (localName.compareTo("ftp") == 0) {
			ptr = 5;
		} else if (localName.compareTo("Other") == 0) {
			ptr = 6;
		} else if (localName.compareTo("Custom") == 0) {
			ptr = 7;
		}
		if (ptr >= 0) {
			final UrlRef lPage = new UrlRef();
			lPage.url = getAttribute(attrs, "value");
			lPage.type = (byte) ptr;
			contact.websites.add(lPage);
		}
	}

	/**
	 * The codes do not follow the order of the checks: Custom 0, Anniversary 1, Other 2, Birthday
	 * 3.
	 */
	void addEvent(String localName, Attributes attrs) {
		int ptr = -1;//not parsed
		if (localName.compareTo("Anniversary") == 0) {
			ptr = 1;
		} else if (localName.compareTo("Other") == 0) {
			ptr = 2;
		} else if (localName.compareTo("Birthday") == 0) {
			ptr = 3;
		} else if (localName.compareTo("Custom") == 0) {
			ptr = 0;
		}
		if (ptr >= 0) {
			final TypedString lEvent = new TypedString();
			lEvent.value = getAttribute(attrs, "value");
			lEvent.type = (byte) ptr;
			contact.events.add(lEvent);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// Closing a Photo with a buffer decodes the collected text as Base64 and builds the photo
		// from those bytes.
		if (localName.compareTo("Photo") == 0) {
			//add and reset
			if (textBuffer != null) {//add to vcard
				try {
					byte imageData[] = android.util.Base64.decode(textBuffer.toString(), android.util.Base64.DEFAULT);

					contact.photo = PhotoDecoder.create(new ByteArrayRewindStream(imageData));
				} catch (IllegalArgumentException e) {
					Logger2.logException(e);
				}
				// The buffer is cleared after success or failure, so later text is no longer
				// collected.
				textBuffer = null;
			}
		} else if (
			(localName.compareTo("Telephone") == 0)
				|| (localName.compareTo("Email") == 0)
				|| (localName.compareTo("Address") == 0)
				|| (localName.compareTo("Organisation") == 0)
				|| (localName.compareTo("InstantMessage") == 0)
				|| (localName.compareTo("nickname") == 0)
				|| (localName.compareTo("website") == 0)
				|| (localName.compareTo("event") == 0)) {
			// Leaving any group returns to state 0. The names are case-sensitive, and nickname,
			// website and event are lowercase, as in startElement.
			fieldKind = 0;//nothing yet
		}

	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrList) {
		// Name, Notes and Photo are handled whatever the state is. Group names only switch the
		// state and create no entry.
		if (localName.compareTo("Name") == 0) {
			contact.name = getAttribute(attrList, "value");
			//add name to contact
		} else if (localName.compareTo("Notes") == 0) {
			contact.notes = getAttribute(attrList, "value");
		} else if (localName.compareTo("Photo") == 0) {
			final String type = getAttribute(attrList, "data");
			// A missing "data" attribute or a type other than base64 leaves no buffer, so the
			// photo is skipped.
			if (type != null && type.compareTo("base64") == 0) {
				textBuffer = new StringBuffer();
			}
		} else if (localName.compareTo("Telephone") == 0) {
			fieldKind = 1;//phone
		} else if (localName.compareTo("Email") == 0) {
			fieldKind = 2;//email
		} else if (localName.compareTo("Address") == 0) {
			fieldKind = 3;//postal addrs
		} else if (localName.compareTo("Organisation") == 0) {
			fieldKind = 4;//organisation
		} else if (localName.compareTo("InstantMessage") == 0) {
			fieldKind = 5;//Instant messenger
		} else if (localName.compareTo("nickname") == 0) {
			fieldKind = 6;//Nickname
		} else if (localName.compareTo("website") == 0) {
			fieldKind = 7;//website
		} else if (localName.compareTo("event") == 0) {
			fieldKind = 8;//event
		} else {
			// Any other element is read as a child of the current group. In state 0 no case
			// matches and the element is ignored. A child whose name its group does not know is
			// dropped by the add method.
			switch (fieldKind) {
				case 1:
					addPhone(localName, attrList);
					break;
				case 2:
					addEmail(localName, attrList);
					break;
				case 3:
					addAddress(localName, attrList);
					break;
				case 4:
					addOrganisation(localName, attrList);
					break;
				case 5:
					addInstantMessage(localName, attrList);
					break;
				case 6:
					addNickname(localName, attrList);
					break;
				case 7:
					addWebsite(localName, attrList);
					break;
				case 8:
					addEvent(localName, attrList);
					break;

			}
		}

	}

}
