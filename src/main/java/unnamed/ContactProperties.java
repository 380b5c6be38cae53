/*
 * Answers string and image lookups by key for one Contact, as an AlwaysActiveBase that never
 * advances and resolves no files. getProperty sends each key, by exact name or prefix, to a group
 * getter: a bare group key such as "EMAIL" gives the entry count, a typed key such as "EMAIL_HOME"
 * gives the first entry of that type, and any other key falls through to translateName, which
 * fetches a label text from StringsFacade. A zero count or a missing entry gives the empty string
 * rather than "0". On request, the photo is read fully into memory and wrapped in an ImageCodec
 * decoder.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ContactProperties extends AlwaysActiveBase {
  /**
   * The contact that every lookup reads; its lists are read again on each call.
   */
  private final Contact contact;

  public ContactProperties(Contact paramContact) {
    this.contact = paramContact;
  }

  /**
   * Maps a label key to an index in the StringsFacade table and looks up its text; for example
   * "MOBILE_LABEL" gives index 13. The group getters call it for keys they do not recognise, which
   * is how "EMAIL_LABEL" or "ADDRESSES_LABEL", caught by getProperty's prefix tests, still
   * resolve.
   */
  private String translateName(String paramString) {
    // -1 survives the chain only if no name matched; the lookup is then skipped and the empty
    // string is returned.
    int i = -1;
    if (paramString.compareTo("CONTACTS_LABEL") == 0)
      i = 1;
    else if (paramString.compareTo("PHONE_NUMBER_LABEL") == 0)
      i = 11;
    else if (paramString.compareTo("HOME_LABEL") == 0)
      i = 12;
    else if (paramString.compareTo("MOBILE_LABEL") == 0)
      i = 13;
    else if (paramString.compareTo("WORK_LABEL") == 0)
      i = 14;
    else if (paramString.compareTo("WORK_FAX_LABEL") == 0)
      i = 15;
    else if (paramString.compareTo("HOME_FAX_LABEL") == 0)
      i = 16;
    else if (paramString.compareTo("PAGER_LABEL") == 0)
      i = 17;
    else if (paramString.compareTo("OTHER_LABEL") == 0)
      i = 18;
    else if (paramString.compareTo("CUSTOM_LABEL") == 0)
      i = 19;
    else if (paramString.compareTo("EMAIL_LABEL") == 0)
      i = 20;
    else if (paramString.compareTo("ADDRESSES_LABEL") == 0)
      i = 30;
    else if (paramString.compareTo("INSTANT_MESSAGING_LABEL") == 0)
      i = 40;
    else if (paramString.compareTo("PERSONAL_INFORMATION_LABEL") == 0)
      i = 50;
    else if (paramString.compareTo("AIM_LABEL") == 0)
      i = 41;
    else if (paramString.compareTo("GOOGLE_TALK_LABEL") == 0)
      i = 42;
    else if (paramString.compareTo("ICQ_LABEL") == 0)
      i = 43;
    else if (paramString.compareTo("JABBER_LABEL") == 0)
      i = 44;
    else if (paramString.compareTo("MSN_LABEL") == 0)
      i = 45;
    else if (paramString.compareTo("QQ_LABEL") == 0)
      i = 46;
    else if (paramString.compareTo("SKYPE_LABEL") == 0)
      i = 47;
    else if (paramString.compareTo("YAHOO_LABEL") == 0)
      i = 48;
    else if (paramString.compareTo("BIRTHDAY_LABEL") == 0)
      i = 51;
    else if (paramString.compareTo("NICKNAME_LABEL") == 0)
      i = 52;
    else if (paramString.compareTo("WEBSITE_LABEL") == 0)
      i = 53;
    else if (paramString.compareTo("NOTES_LABEL") == 0)
      i = 54;
    String str = "";
    if (i >= 0)
      str = StringsFacade.lookup(1128350548, i);
    return str;
  }

  /**
   * Three keys give counts: "TELEPHONE" counts every phone, "TELEPHONE_FAX" only types 3 and 4
   * (the codes the typed branch below uses for work and home fax), and "TELEPHONE_PHONE" types 0,
   * 1, 2, 5, 6 and 7. Phones of types 3, 1 and 4 give "3", "2" and "1".
   */
  private String getTelephone(String paramString) {
    String str = "";
    if ((paramString.compareTo("TELEPHONE") == 0) || (paramString.compareTo("TELEPHONE_PHONE") == 0) || (paramString.compareTo("TELEPHONE_FAX") == 0)) {
      int i = 0;
      int j = this.contact.phones.size();
      if (paramString.compareTo("TELEPHONE") == 0) {
        i = j;
      } else if (paramString.compareTo("TELEPHONE_FAX") == 0) {
        i = 0;
        for (int k = 0; k < j; ++k) {
          TypedText localTypedText = (TypedText) this.contact.phones.get(k);
          if ((localTypedText.type != 3) && (localTypedText.type != 4))
            continue;
          ++i;
        }
      } else if (paramString.compareTo("TELEPHONE_PHONE") == 0) {
        int k;
        i = 0;
        for (k = 0; k < j; ++k) {
          TypedText localTypedText = (TypedText) this.contact.phones.get(k);
          if ((localTypedText.type != 7) && (localTypedText.type != 1) && (localTypedText.type != 2) && (localTypedText.type != 6) && (localTypedText.type != 5) && (localTypedText.type != 0))
            continue;
          ++i;
        }
      }
      // A zero count gives the empty string, not "0".
      if (i > 0)
        str = Integer.toString(i);
    } else {
      // Typed keys map to the type code that getPhone matches, from 0 for work to 7 for custom.
      // Any other key with the TELEPHONE prefix goes to translateName; none of its label keys
      // starts with TELEPHONE, so the result is the empty string.
      int i = 0;
      if (paramString.compareTo("TELEPHONE_WORK") == 0)
        i = 0;
      else if (paramString.compareTo("TELEPHONE_HOME") == 0)
        i = 1;
      else if (paramString.compareTo("TELEPHONE_MOBILE") == 0)
        i = 2;
      else if (paramString.compareTo("TELEPHONE_WORK_FAX") == 0)
        i = 3;
      else if (paramString.compareTo("TELEPHONE_HOME_FAX") == 0)
        i = 4;
      else if (paramString.compareTo("TELEPHONE_PAGER") == 0)
        i = 5;
      else if (paramString.compareTo("TELEPHONE_OTHER") == 0)
        i = 6;
      else if (paramString.compareTo("TELEPHONE_CUSTOM") == 0)
        i = 7;
      else {
        str = translateName(paramString);
        return str;
      }
      str = getPhone(i);
    }
    return str;
  }

  /**
   * "EMAIL" gives the email count; typed keys select type 0 work, 1 home, 2 other or 3 custom and
   * return the first matching address; other keys, such as "EMAIL_LABEL", go to translateName.
   */
  private String getEmail(String paramString) {
    String str = "";
    if (paramString.compareTo("EMAIL") == 0) {
      int i = this.contact.emails.size();
      if (i > 0)
        str = Integer.toString(i);
    } else {
      int i = 0;
      if (paramString.compareTo("EMAIL_WORK") == 0)
        i = 0;
      else if (paramString.compareTo("EMAIL_HOME") == 0)
        i = 1;
      else if (paramString.compareTo("EMAIL_OTHER") == 0)
        i = 2;
      else if (paramString.compareTo("EMAIL_CUSTOM") == 0)
        i = 3;
      else {
        str = translateName(paramString);
        return str;
      }
      str = getEmailAddress(i);
    }
    return str;
  }

  /**
   * Same scheme as getEmail with types 0 to 3, but the result is the text built by getAddressText;
   * "ADDRESSES_LABEL" shares the ADDRESS prefix and resolves through translateName.
   */
  private String getAddress(String paramString) {
    String str = "";
    if (paramString.compareTo("ADDRESS") == 0) {
      int i = this.contact.addresses.size();
      if (i > 0)
        str = Integer.toString(i);
    } else {
      int i = 0;
      if (paramString.compareTo("ADDRESS_WORK") == 0)
        i = 0;
      else if (paramString.compareTo("ADDRESS_HOME") == 0)
        i = 1;
      else if (paramString.compareTo("ADDRESS_OTHER") == 0)
        i = 2;
      else if (paramString.compareTo("ADDRESS_CUSTOM") == 0)
        i = 3;
      else {
        str = translateName(paramString);
        return str;
      }
      str = getAddressText(i);
    }
    return str;
  }

  /**
   * "IM" gives the count; nine typed keys map to 0 for AIM through 8 for custom and return the
   * name of the first matching entry. Other IM keys reach translateName, where no label key starts
   * with "IM", so they give the empty string.
   */
  private String getIm(String paramString) {
    String str = "";
    if (paramString.compareTo("IM") == 0) {
      int i = this.contact.instantMessages.size();
      if (i > 0)
        str = Integer.toString(i);
    } else {
      int i = 0;
      if (paramString.compareTo("IM_AIM") == 0)
        i = 0;
      else if (paramString.compareTo("IM_GOOGLE_TALK") == 0)
        i = 1;
      else if (paramString.compareTo("IM_ICQ") == 0)
        i = 2;
      else if (paramString.compareTo("IM_JABBER") == 0)
        i = 3;
      else if (paramString.compareTo("IM_MSN") == 0)
        i = 4;
      else if (paramString.compareTo("IM_QQ") == 0)
        i = 5;
      else if (paramString.compareTo("IM_SKYPE") == 0)
        i = 6;
      else if (paramString.compareTo("IM_YAHOO") == 0)
        i = 7;
      else if (paramString.compareTo("IM_CUSTOM") == 0)
        i = 8;
      else {
        str = translateName(paramString);
        return str;
      }
      str = getImName(i);
    }
    return str;
  }

  /**
   * Company and title keys share the type codes 0 work, 1 other and 2 custom and differ only in
   * the flag passed to getOrgField; for example "ORG_TITLE_OTHER" gives type 1 with the flag true.
   */
  private String getOrg(String paramString) {
    String str = "";
    if (paramString.compareTo("ORG") == 0) {
      int i = this.contact.organisations.size();
      if (i > 0)
        str = Integer.toString(i);
    } else {
      int i = 0;
      boolean j = false;
      if (paramString.compareTo("ORG_COMPANY_WORK") == 0) {
        i = 0;
        j = false;
      } else if (paramString.compareTo("ORG_COMPANY_OTHER") == 0) {
        i = 1;
        j = false;
      } else if (paramString.compareTo("ORG_COMPANY_CUSTOM") == 0) {
        i = 2;
        j = false;
      } else if (paramString.compareTo("ORG_TITLE_WORK") == 0) {
        i = 0;
        j = true;
      } else if (paramString.compareTo("ORG_TITLE_OTHER") == 0) {
        i = 1;
        j = true;
      } else if (paramString.compareTo("ORG_TITLE_CUSTOM") == 0) {
        i = 2;
        j = true;
      } else {
        str = translateName(paramString);
        return str;
      }
      str = getOrgField(i, j);
    }
    return str;
  }

  /**
   * Personal info counts nicknames, websites and events together. For example, 1 nickname and 2
   * websites give "3"; a total of zero gives the empty string.
   */
  private String getPersonalInfoCount() {
    int i = this.contact.nicknames.size() + this.contact.websites.size() + this.contact.events.size();
    String str = "";
    if (i > 0)
      str = Integer.toString(i);
    return str;
  }

  /**
   * Only the first entry in nicknames is used.
   */
  private String getNickname() {
    String str = "";
    if (this.contact.nicknames.size() > 0) {
      Nickname localNicknameEntry = (Nickname) this.contact.nicknames.get(0);
      str = localNicknameEntry.name;
    }
    return str;
  }

  /**
   * Only the first website's url is used; an empty list gives the empty string.
   */
  private String getWebsite() {
    String str = "";
    if (this.contact.websites.size() > 0) {
      UrlRef localWebsiteEntry = (UrlRef) this.contact.websites.get(0);
      str = localWebsiteEntry.url;
    }
    return str;
  }

  /**
   * Scans in list order and stops at the first organisation of the type; the flag chooses its
   * title (true) or its url (false). With no match the result is the empty string.
   */
  private String getOrgField(int paramInt, boolean paramBoolean) {
    String str = "";
    for (int i = 0; i < this.contact.organisations.size(); ++i) {
      Organization localItemDescriptor = (Organization) this.contact.organisations.get(i);
      if (localItemDescriptor.type != paramInt)
        continue;
      if (paramBoolean)
        str = localItemDescriptor.title;
      else
        str = localItemDescriptor.url;
      break;
    }
    return str;
  }

  /**
   * Returns the label of the first phone whose type matches; later phones of the same type are
   * never reached.
   */
  private String getPhone(int paramInt) {
    String str = "";
    for (int i = 0; i < this.contact.phones.size(); ++i) {
      TypedText localTypedText = (TypedText) this.contact.phones.get(i);
      if (localTypedText.type != paramInt)
        continue;
      str = localTypedText.label;
      break;
    }
    return str;
  }

  /**
   * Returns the first email of the given type, or the empty string.
   */
  private String getEmailAddress(int paramInt) {
    String str = "";
    for (int i = 0; i < this.contact.emails.size(); ++i) {
      AddressInfo localAddressInfo = (AddressInfo) this.contact.emails.get(i);
      if (localAddressInfo.type != paramInt)
        continue;
      str = localAddressInfo.address;
      break;
    }
    return str;
  }

  /**
   * For a PostalAddress, up to three lines are built, each joining a pair with ", " and skipping
   * null parts. For example, PO box "A" with street null and city "B" gives "A\nB".
   */
  private String getAddressText(int paramInt) {
    String str = "";
    for (int i = 0; i < this.contact.addresses.size(); ++i) {
      AddressBase localAddressRecord = (AddressBase) this.contact.addresses.get(i);
      if (localAddressRecord.type != paramInt)
        continue;
      if (localAddressRecord instanceof PostalAddress) {
        PostalAddress localNamedStrings = (PostalAddress) localAddressRecord;
        StringBuffer localStringBuffer = new StringBuffer();
        // j records that a line has been written, so each later line starts with a newline; with
        // only city "B" and country "C" set the result is "B\nC".
        int j = 0;
        if ((localNamedStrings.poBox != null) || (localNamedStrings.street != null)) {
          if (localNamedStrings.poBox != null)
            localStringBuffer.append(localNamedStrings.poBox);
          if (localNamedStrings.street != null) {
            if (localNamedStrings.poBox != null)
              localStringBuffer.append(", ");
            localStringBuffer.append(localNamedStrings.street);
          }
          j = 1;
        }
        if ((localNamedStrings.city != null) || (localNamedStrings.region != null)) {
          if (j != 0)
            localStringBuffer.append("\n");
          if (localNamedStrings.city != null)
            localStringBuffer.append(localNamedStrings.city);
          if (localNamedStrings.region != null) {
            if (localNamedStrings.city != null)
              localStringBuffer.append(", ");
            localStringBuffer.append(localNamedStrings.region);
          }
          j = 1;
        }
        if ((localNamedStrings.postalCode != null) || (localNamedStrings.country != null)) {
          if (j != 0)
            localStringBuffer.append("\n");
          if (localNamedStrings.postalCode != null)
            localStringBuffer.append(localNamedStrings.postalCode);
          if (localNamedStrings.country != null) {
            if (localNamedStrings.postalCode != null)
              localStringBuffer.append(", ");
            localStringBuffer.append(localNamedStrings.country);
          }
        }
        // When every structured part is null, the free-form address field is used instead.
        if ((localStringBuffer.length() == 0) && (localNamedStrings.address != null))
          localStringBuffer.append(localNamedStrings.address);
        str = localStringBuffer.toString();
      } else {
        // Non-postal records are not formatted and return their address field as is.
        str = localAddressRecord.address;
      }
      break;
    }
    return str;
  }

  /**
   * Returns the name of the first instant-message entry of the type, or the empty string.
   */
  private String getImName(int paramInt) {
    String str = "";
    for (int i = 0; i < this.contact.instantMessages.size(); ++i) {
      TypedEntry2 localTypedEntry2 = (TypedEntry2) this.contact.instantMessages.get(i);
      if (localTypedEntry2.type != paramInt)
        continue;
      str = localTypedEntry2.name;
      break;
    }
    return str;
  }

  /**
   * Takes the first event of the given type and rewrites its yyyy-MM-dd value in DateFormat style
   * 1 (LONG) for the default locale; for example "2001-02-03" becomes "February 3, 2001" under a
   * US English locale.
   */
  private String getBirthday(int paramInt) {
    String str = "";
    for (int i = 0; i < this.contact.events.size(); ++i) {
      TypedString localTypedTextEntry = (TypedString) this.contact.events.get(i);
      if (localTypedTextEntry.type != paramInt)
        continue;
      try {
        Date localDate = new SimpleDateFormat("yyyy-MM-dd").parse(localTypedTextEntry.value);
        str = DateFormat.getDateInstance(1).format(localDate);
      } catch (ParseException localParseException) {
        // A value that does not parse is logged and returned unchanged.
        Logger2.logException(localParseException);
        str = localTypedTextEntry.value;
      }
      break;
    }
    return str;
  }

  @Override
  public File resolveFile(String paramString) {
    // No key resolves to a file.
    return null;
  }

  @Override
  public ImageCodec resolveEntry(String paramString) {
    // Only "CONTACT_PHOTO" with a photo present gives a decoder; every other case gives null.
    ImageCodec localImageCodec = null;
    if (paramString.compareTo("CONTACT_PHOTO") == 0 && this.contact.photo != null)
      localImageCodec = ImageCodec.createDecoder(new ResettableByteStream(getPhotoBytes()));
    return localImageCodec;
  }

  /**
   * The coded bytes of the contact's photo, which the page draws through an ImageCodec; a read
   * error is logged and gives the bytes read so far.
   */
  private byte[] getPhotoBytes() {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    InputStream localInputStream = null;
    try {
      localInputStream = this.contact.photo.openStreamFor(0);
      // Copies in 8192-byte chunks until read returns -1; a failure partway keeps what was copied,
      // and the finally block closes the stream on every path.
      byte[] arrayOfByte = new byte[8192];
      for (int i = localInputStream.read(arrayOfByte); i >= 0; i = localInputStream.read(arrayOfByte))
        localByteArrayOutputStream.write(arrayOfByte, 0, i);
    } catch (IOException localIOException) {
      Logger2.logException(localIOException);
    } finally {
      StreamUtil.closeQuietly(localInputStream);
    }
    return localByteArrayOutputStream.toByteArray();
  }

  @Override
  public String getProperty(String paramString) {
    String str = "";
    // The "_STRING" suffix is tested first, so "TELEPHONE_STRING" is formatted by StringsFacade
    // instead of reaching getTelephone. "NAME" is passed through TextLimiter.limit with 128,
    // "BIRTHDAY" reads event type 3, and unmatched keys go to translateName.
    if (paramString.endsWith("_STRING"))
      str = StringsFacade.lookupFormat(1128350548, paramString);
    else if (paramString.compareTo("NAME") == 0)
      str = TextLimiter.limit(this.contact.name, 128);
    else if (paramString.startsWith("TELEPHONE"))
      str = getTelephone(paramString);
    else if (paramString.startsWith("EMAIL"))
      str = getEmail(paramString);
    else if (paramString.startsWith("ADDRESS"))
      str = getAddress(paramString);
    else if (paramString.startsWith("ORG"))
      str = getOrg(paramString);
    else if (paramString.startsWith("IM"))
      str = getIm(paramString);
    else if (paramString.compareTo("NICKNAME") == 0)
      str = getNickname();
    else if (paramString.compareTo("WEBSITE") == 0)
      str = getWebsite();
    else if (paramString.compareTo("PERSONAL_INFO") == 0)
      str = getPersonalInfoCount();
    else if (paramString.compareTo("BIRTHDAY") == 0)
      str = getBirthday(3);
    else if (paramString.compareTo("NOTES") == 0)
      str = this.contact.notes;
    else
      str = translateName(paramString);
    return str;
  }

  @Override
  public boolean next() {
    // Always false, so callers see only this one contact.
    return false;
  }
}
