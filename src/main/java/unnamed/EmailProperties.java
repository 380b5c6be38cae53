package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 * Provides properties of an email message, such as sender, recipients,
 * subject, body, date and attachments, looked up by name.
 */
public class EmailProperties extends AlwaysActiveBase implements ConfigSource2 {

	private final MailMessage em;

	/**
	 * Creates an instance of EmailProperties that corresponds to the given email.
	 * 
	 * @param email The email message object 
	 */
	public EmailProperties(MailMessage email) {
		em = email;
	}

	@Override
	public boolean next() {
		return false;
	}

	@Override
	public File resolveFile(String fileName) {
		return null;
	}

	@Override
	public ImageCodec resolveEntry(String name) {
		return null;
	}

	@Override
	public PhotoDecoder decoderFor(String name) {
		return null;
	}

	/**
	 * Gets the localized field label for the given label name.
	 * @param name Label for which we need to get the resource
	 * @return value of the resource, or an empty string for an unknown label
	 */
	private String labelFor(String name) {
		// Any name not listed keeps index -1 and yields an empty string; index 8 is never reached
		// here because it serves as the date/time format pattern.
		int index = -1;
		if (name.compareTo("FROM_LABEL") == 0) {
			index = 1;
		} else if (name.compareTo("TO_LABEL") == 0) {
			index = 2;
		} else if (name.compareTo("CC_LABEL") == 0) {
			index = 3;
		} else if (name.compareTo("BCC_LABEL") == 0) {
			index = 4;
		} else if (name.compareTo("SUBJECT_LABEL") == 0) {
			index = 5;
		} else if (name.compareTo("BODY_LABEL") == 0) {
			index = 6;
		} else if (name.compareTo("DATE_LABEL") == 0) {
			index = 7;
		} else if (name.compareTo("ATTACHMENTS_LABEL") == 0) {
			index = 9;
		} else if (name.compareTo("ATTACHMENT_COUNT_LABEL") == 0) {
			index = 10;
		}
		return (index >= 0) ? StringsFacade.lookup(1162690889, index) : "";
	}

	@Override
	public String getProperty(String propName) {
		String value;
		// Checked before the named properties, so any name ending in _STRING is resolved as a
		// format resource even if it also matches a name below.
		if (propName.endsWith("_STRING")) {
			value = StringsFacade.lookupFormat(1162690889, propName);
		} else if (propName.compareTo("FROM") == 0) {
			value = getFrom();
		} else if (propName.compareTo("TO") == 0) {
			value = getTo();
		} else if (propName.compareTo("CC") == 0) {
			value = getCc();
		} else if (propName.compareTo("BCC") == 0) {
			value = getBcc();
		} else if (propName.compareTo("SUBJECT") == 0) {
			value = getSubject();
		} else if (propName.compareTo("BODY") == 0) {
			value = getBody();
		} else if (propName.compareTo("DATEONLY") == 0) {
			value = getDateOnly();
		} else if (propName.compareTo("TIME") == 0) {
			value = getTime();
		} else if (propName.compareTo("FORMAT_DATE_TIME") == 0) {
			value = getFormattedDateTime();
		} else if (propName.compareTo("DATE") == 0) {
			value = getDate();
		} else if (propName.compareTo("ATTACHMENTS") == 0) {
			value = getAttachments(false); // get attachments without sizes.
		} else if (propName.compareTo("ATTACHMENTS_WITH_SIZE") == 0) {
			value = getAttachments(true); // get attachments with sizes.
		} else if (propName.compareTo("ATTACHMENT_COUNT") == 0) {
			value = getAttachmentCount();
		} else {
			// Unknown property names are tried as label names, which gives an empty string when
			// they match nothing.
			value = labelFor(propName);
		}
		return value;
	}

	/**
	 * Gets the sender(s) associated with the current message as a string. 
	 * @return the message sender or an empty string if not available; multiple senders separated by ;
	 */
	private String getFrom() {
		return (em != null) ? formatAddressList(em.getSender()) : "";
	}

	/**
	 * Gets the primary recipient(s) associated with the current email message as a string.
	 * @return the primary recipients or an empty string if not available; multiple recipients separated by ;
	 */
	private String getTo() {
		return (em != null) ? formatRecipients(em.getTo()) : "";
	}

	/**
	 * Gets the secondary recipient(s) associated with the current email message as a string.
	 * @return the secondary recipients or an empty string if not available; multiple recipients separated by ;
	 */
	private String getCc() {
		return (em != null) ? formatRecipients(em.getCc()) : "";
	}

	/**
	 * Gets any private recipient(s) associated with the current email message as a string.
	 * @return the private recipients or an empty string if not available; multiple recipients separated by ;
	 */
	private String getBcc() {
		return (em != null) ? formatRecipients(em.getBcc()) : "";
	}

	/**
	 * Gets the subject for the current email message as a string.
	 * @return the subject or an empty string if not available
	 */
	private String getSubject() {
		String s = "";
		if (em != null) {
			s = em.getSubject();
			if (s == null)
				s = "";
		}
		return s;
	}

	/**
	 * Gets the body for the current email message as text.
	 * @return the body or an empty string if not available
	 */
	private String getBody() {
		String body = "";

		if (em != null) {
			BodyPartCandidate current = findBodyPart(em.getLine(), null);

			// extractBody returns null for parts that are neither HTML nor plain text, and on read
			// errors.
			body = current != null ? extractBody(current) : "";
			if (body == null) //check for nullity & when an exception occurs while parsing email body
				body = "";
		}

		return body;
	}

	/**
	 * Gets the formatted date and time for the current email message as a string.
	 * @return the formatted date & time or an empty string if not available.
	 */
	private String getFormattedDateTime() {
		// Lookup index 8 is used as a format pattern taking the date first and the time second.
		return (em != null) ? String.format(StringsFacade.lookup(
				1162690889, 8), getDateOnly(), getTime()) : "";
	}

	/**
	 * Gets the Date only for the current email message as a string.
	 * @return the Date for the current email message time or an empty string if not available.
	 */
	private String getDateOnly() {
		String date = "";
		if (em != null) {
			Date d = em.getDate();
			if (d != null) {
				date = DateFormatter.formatDate(d);
			}
		}
		return date;
	}

	/**
	 * Gets the Time for the current email message as a string.
	 * @return the Time for the current email message time or an empty string if not available.
	 */
	private String getTime() {
		String time = "";
		if (em != null) {
			Date d = em.getDate();
			if (d != null) {
				time = DateFormatter.formatTime(d);
			}
		}
		return time;
	}

	/**
	 * Gets the date and time for the current email message as a string.
	 * @return the date and time for the current email message or an empty string if not available.
	 */
	private String getDate() {
		String s = "";
		if (em != null) {
			Date d = em.getDate();
			if (d != null) {
				s = DateFormatter.formatDateTime(d);
			}
		}
		return s;
	}

	/**
	 * Gets a semicolon separated list of all attachment names, optionally
	 * with their sizes, or an empty string if there are no attachments.
	 * @return the list of all attachment names or an empty string if not available.
	 */
	private String getAttachments(boolean fileSize) {
		StringBuffer sb = new StringBuffer();
		// Non-multipart messages always give an empty list.
		if (em != null && em.isVisible()) {
			ItemContainer2 mp = (ItemContainer2) em.getLine();
			Vector attachments = new Vector();

			// find attachments
			collectAttachments(mp, attachments);

			boolean first = true;
			HeaderStore att;
			for (Iterator i = attachments.iterator(); i.hasNext();) {
				if (first) {
					first = false;
				} else {
					sb.append("; ");
				}

				att = (HeaderStore) i.next();
				// Names that decode as encoded words are appended in decoded form; otherwise the
				// raw filename is used.
				if (!decodeEncodedWords(att.getFilename(), sb)) {
					sb.append(att.getFilename());
				}
				if (fileSize) {
					sb.append(attachmentSizeText(att));
				}
			}
		}
		return sb.toString();
	}

	/**
	 * calculates the size of the specified attachment and returns it as a text with 
	 * the proper size unit appended.
	 * 
	 * @param att item object of type attachment
	 * @return string value with the file size and its unit.
	 */
	String attachmentSizeText(HeaderStore att) {
		StringBuffer sb = new StringBuffer();
		ShadingHolder ref = att.getLine();
		if (ref instanceof InputStreamSource) {
			InputStreamSource isource = (InputStreamSource) ref;
			InputStream is = null;
			try {
				is = isource.getInputStream();
				if (is != null) {
					// available() is used as the size, so the figure is only what the stream
					// reports as readable without blocking.
					int size = is.available();
					sb.append(" (");
					// Units are truncated: 1536 bytes shows as 1 of unit 12, and 3 MiB shows as 3
					// of unit 13.
					if (size >= 1024 && size < 1024 * 1024) {
						sb.append(size / 1024);
						sb.append(" " + StringsFacade.lookup(1162690889, 12)
								+ ")");

					} else if (size >= 1024 * 1024) {
						sb.append(size / 1048576);
						sb
								.append(" "
										+ StringsFacade
												.lookup(1162690889, 13)
										+ ")");
					} else {
						sb.append(size);
						sb.append(" " + StringsFacade.lookup(1162690889, 11)
								+ ")");
					}
				}
			} catch (IOException e) {
				// unable to get stream.
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Gets the number of attachments associated with the message as a string.
	 * @return the number of attachments or zero if no attachments were found
	 */
	private String getAttachmentCount() {
		String s = "";
		if (em != null) {
			Vector attachments = new Vector();

			// A non-multipart message still reports "0"; only a null message gives an empty
			// string.
			if (em.isVisible()) {
				// find attachments
				collectAttachments((ItemContainer2) em.getLine(), attachments);
			}
			s = Integer.toString(attachments.size());
		}
		return s;
	}

	/**
	 * Gets the email message body.
	 * @param current object  of the BodyPartCandidate.
	 * @return the email body  
	 */
	private static String extractBody(BodyPartCandidate current) {
		String result = null;

		if (current.owner != null) {
			if (current.isHtml()) {
				try {
					Reader r = current.owner.getReader();
					StringBuilder cd = new StringBuilder();
					int c;
					while ((c = r.read()) != -1) {
						cd.append((char) c);
					}
					r.close();
					PlainTextExtractor pte = new PlainTextExtractor();
					// The result stays null when the extractor refuses the HTML.
					if (pte.writeTo(cd.toString())) {
						result = pte.extract();
					}
				} catch (IOException t) {
				}
			} else if (current.isPlainText()) {
				try {
					Reader r = current.owner.getReader();
					StringBuilder cd = new StringBuilder();
					int c;
					while ((c = r.read()) != -1) {
						cd.append((char) c);
					}
					result = cd.toString();
					r.close();
				} catch (IOException t) {
				}
			}
		}
		
		return result;

	}

	/**
	 * Finds the body part that will be used in the body.
	 * @param part ShadingHolder object from which the Body should be extracted
	 * @param current object  of the BodyPartCandidate.
	 * @return the Body of the email body. 
	 */
	private static BodyPartCandidate findBodyPart(ShadingHolder part,
			BodyPartCandidate current) {

		// If this is a multipart, let's recurse through
		// all the bodyparts
		if (part instanceof ItemContainer2) {
			ItemContainer2 mp = (ItemContainer2) part;
			for (Iterator i = mp.getItems().iterator(); i.hasNext();) {
				Element2 mpart = (Element2) i.next();
				current = findBodyPart(mpart.getLine(), current);
			}
		} else if (part instanceof ReaderProvider) {
			ReaderProvider mptr = (ReaderProvider) part;

			ListenerCollection mf = part.getShading().getFill();
			ContentType3 ff = (ContentType3) mf
					.find("Content-Type");
			// Defaults to text/plain when the part has no Content-Type or an empty one.
			String contentType = "text/plain";
			if (ff != null) {
				String sb = ff.getMimeType();
				if (sb.length() > 0)
					contentType = sb;
			}

			NamespacedItem fy = (NamespacedItem) mf
					.find("Content-Disposition");
			String disposition = "";
			if (fy != null) {
				String fb = fy.getUri();
				if (fb.length() > 0)
					disposition = fb;
			}

			BodyPartCandidate nc = new BodyPartCandidate(mptr, contentType,
					disposition);
			if (nc.isPreferredOver(current))
				current = nc;
		}
		return (current);
	}

	/**
	 * Finds the attachments for the current email message.
	 * @param mp multipart to search for attachments
	 * @param s Vector where the attachments appended 
	 */
	private void collectAttachments(ItemContainer2 mp, Vector s) {
		for (Iterator i = mp.getItems().iterator(); i.hasNext();) {
			// Every item is cast to HeaderStore, so items of any other type throw
			// ClassCastException.
			HeaderStore item = (HeaderStore) (i.next());
			if (item.isVisible()) {
				// recurse into nested multiparts
				collectAttachments((ItemContainer2) item.getLine(), s);
			} else if (item.getFilename() != null) {
				s.add(item); // just collect this item
			}
		}
	}

	/**
	 * Gets the recipient(s) associated with the given AddressList.
	 * @return formatted string of recipients 
	 * or an empty string if not available
	 */
	private String formatRecipients(BudList a) {
		return (a != null) ? formatAddressList(a.getAddresses())
				: "";
	}

	/**
	 * Formats the given addresses as "name <address>" separated by ;
	 * @return formatted string of recipients 
	 */
	private String formatAddressList(ItemList3 addresses) {
		StringBuffer sb = new StringBuffer();

		if (addresses != null) {
			
			EmailAddress email;
			boolean first = true;
			for (Iterator i = addresses.iterator(); i.hasNext();) {
				if (first) {
					first = false;
				} else {
					sb.append(";");
				}
				email = (EmailAddress) i.next();
				String s = email.getName();
				// The display name and its trailing space are left out when the address has no
				// name.
				if (s != null) {
					if (!decodeEncodedWords(s, sb)) {
						sb.append(s);
					}
					sb.append(" ");
				}
				sb.append("<");
				s = email.getAddress();
				if (!decodeEncodedWords(s, sb)) {
					sb.append(s);
				}
				sb.append(">");
			}
		}
		return sb.toString();
	}

	/**
	 * Decodes "=?charset?B?...?=" and "=?charset?Q?...?=" encoded words of the
	 * given string into result.
	 * @return true if anything was decoded
	 */
	private static boolean decodeEncodedWords(String s, StringBuffer result) {
		boolean didDecode = false;
		String pre = "=?";
		String mid1 = "?B?"; // base64
		String mid2 = "?Q?"; // quoted
		String post = "?=";
		int start = pre.length();
		int midLen1 = mid1.length();
		int midLen2 = mid2.length();
		int postLen = post.length();
		int minLen = start + midLen1 + postLen;
		int fromIndex = 0;
		int index;
		String encodingString;
		// Each pass decodes the first "=?...?=" word and copies the plain text before it into
		// result; whitespace between adjacent encoded words is skipped.
		while (s != null && s.length() > minLen) {
			fromIndex = s.indexOf(pre);
			if (fromIndex == -1)
				break;
			int charsetEnd = s.indexOf('?', fromIndex + start);
			index = (charsetEnd == -1) ? -1 : s.indexOf(post, charsetEnd + midLen1);
			if (index == -1)
				break;
			encodingString = s.substring(fromIndex, index + postLen);
			if ((encodingString.length() <= minLen)
					|| ((!encodingString.contains(mid1) && (!encodingString
							.contains(mid2)))))
				break;

			boolean doBase64 = true;
			int midi = encodingString.indexOf(mid1, start); // base64
			int midi2 = encodingString.indexOf(mid2, start); // quoted
			// When both markers are present, Q takes precedence over B.
			if (midi2 != -1) {
				doBase64 = false;
				midi = midi2;
			}

			if (midi == -1) {
				break;
			}

			// The charset is the text between "=?" and the encoding marker; an unknown charset
			// throws UnsupportedEncodingException, which is caught below.
			String charset = encodingString.substring(start, midi);
			try {
				byte[] data = null;
				if (doBase64)
					data = Base642.decode(encodingString.substring(midi
							+ midLen1, encodingString.length() - postLen).getBytes("US-ASCII"));
				else
					data = QuotedPrintable2.decode(encodingString.substring(midi
							+ midLen2, encodingString.length() - postLen));
				String decoded = new String(data, charset);
				String gap = s.substring(0, fromIndex);
				if (!didDecode || gap.trim().length() > 0)
					result.append(gap);
				result.append(decoded);
				didDecode = true;
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Continues after the closing "?=" so the next encoded word can be found.
			s = s.substring(index + postLen);

		}

		if (didDecode && s != null)
			result.append(s);

		return didDecode;
	}

}
