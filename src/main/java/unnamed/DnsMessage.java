/*
 * Holds a DNS message as an id, the header flags and four record lists, and converts it to and
 * from wire bytes. read parses the header, then fills the lists in section order. toByteArray
 * writes the header, then writes the entries of each section while they fit a byte budget. The
 * getters return the live Vectors.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

public class DnsMessage {
  private final Vector questions;

  private final Vector answers;

  private final Vector authorities;

  private final Vector additionals;

  private final int            reserveFirst = 20;

  private final int            reserveSecond = 8;

  private final int            reserveThird = 12;

  public final int             maxSize = 1000;

  private int                  id;

  private int                  opcode;

  private int                  responseCode;

  private boolean              response;

  private boolean              truncated;

  private boolean              recursionDesired;

  private boolean              recursionAvailable;

  private boolean              authoritative;

  public DnsMessage() {
    this.questions = new Vector();
    this.answers = new Vector();
    this.authorities = new Vector();
    this.additionals = new Vector();
  }

  /**
   * Only the id is set. All flags stay false, opcode and response code stay zero, and every list
   * starts empty.
   */
  public static final DnsMessage withId(int id) {
    DnsMessage dnsMsg = new DnsMessage();
    dnsMsg.id = id;
    return dnsMsg;
  }

  public void setRecursionDesired(boolean r) {
    this.recursionDesired = r;
  }

  /**
   * The header is read as id, flag word, then the question, answer, authority and additional
   * counts. Each count drives its own loop, so the sections must follow in that order, and a zero
   * count reads nothing.
   */
  public static final DnsMessage read(DataReader2 mi) throws IOException {
    DnsMessage dnsMsg = new DnsMessage();
    dnsMsg.id = mi.readUint16();
    dnsMsg.parseFlags(mi.readUint16());
    int qCount = mi.readUint16();
    int aCount = mi.readUint16();
    int sCount = mi.readUint16();
    int arCount = mi.readUint16();
    while (qCount-- > 0) {
      dnsMsg.addQuestion(NameEntry.read(mi));
    }
    while (aCount-- > 0) {
      dnsMsg.addAnswer(TaggedRecord.read(mi));
    }
    while (sCount-- > 0) {
      dnsMsg.addAuthority(TaggedRecord.read(mi));
    }
    while (arCount-- > 0) {
      dnsMsg.addAdditional(TaggedRecord.read(mi));
    }
    return dnsMsg;
  }

  public int getId() {
    return this.id;
  }

  public int getOpcode() {
    return this.opcode;
  }

  public boolean isResponse() {
    return this.response;
  }

  public boolean isTruncated() {
    return this.truncated;
  }

  public boolean isAuthoritative() {
    return this.authoritative;
  }

  public boolean isRecursionDesired() {
    return this.recursionDesired;
  }

  public boolean isRecursionAvailable() {
    return this.recursionAvailable;
  }

  public int getResponseCode() {
    return this.responseCode;
  }

  /**
   * Unpacks the standard DNS flag word: bit 15 is the response flag, bits 11-14 the opcode, bits
   * 10, 9, 8 and 7 are authoritative, truncated, recursion desired and recursion available, and
   * the low four bits are the response code. For example, 33152 gives response, recursion desired
   * and recursion available.
   */
  private final void parseFlags(int t) {
    this.response = ((t & 32768) > 0);
    this.opcode = ((t & 30720) >> 11);
    this.authoritative = ((t & 1024) > 0);
    this.truncated = ((t & 512) > 0);
    this.recursionDesired = ((t & 256) > 0);
    this.recursionAvailable = ((t & 128) > 0);
    this.responseCode = (t & 15);
  }

  /**
   * Packs the same bits that parseFlags reads; an opcode or response code wider than its field
   * loses its high bits. With response, recursion desired and response code 3 set, the result is
   * 32768|256|3 = 33027.
   */
  private final int buildFlags() {
    int wReturn = 0;
    if (this.response) {
      wReturn |= 32768;
    }
    wReturn |= (this.opcode << 11 & 30720);
    if (this.authoritative) {
      wReturn |= 1024;
    }
    if (this.truncated) {
      wReturn |= 512;
    }
    if (this.recursionDesired) {
      wReturn |= 256;
    }
    if (this.recursionAvailable) {
      wReturn |= 128;
    }
    if (this.responseCode != 0) {
      wReturn |= (this.responseCode & 15);
    }
    return wReturn;
  }

  public void addQuestion(NameEntry q) {
    this.questions.addElement(q);
  }

  public void addAllQuestions(Collection questions) {
    this.questions.addAll(questions);
  }

  public void addAnswer(TaggedRecord record) {
    this.answers.addElement(record);
  }

  public void addAllAnswers(Collection answers) {
    this.answers.addAll(answers);
  }

  public void addAuthority(TaggedRecord record) {
    this.authorities.addElement(record);
  }

  public void addAdditional(TaggedRecord record) {
    this.additionals.addElement(record);
  }

  public Vector getQuestions() {
    return this.questions;
  }

  public Vector getAnswers() {
    return this.answers;
  }

  /**
   * Returns a new Vector of the answers whose type equals the argument and leaves the stored list
   * unchanged.
   */
  public Vector getAnswersOfType(int type) {
    return filterByType(this.answers, type);
  }

  public Vector getAuthorities() {
    return this.authorities;
  }

  public Vector getAdditionals() {
    return this.additionals;
  }

  public final byte[] toByteArray(int maxsize) {
    try {
      byte[] b = null;
      ByteArrayOutputStream bos = null;
      try {
        bos = new ByteArrayOutputStream();
        DataWriter dos = new DataWriter(bos, false);
        // The header counts are those of the entries actually written. The body budget is maxsize,
        // or 1000 when maxsize is negative, minus 40, so the default gives 960. Each section uses
        // part of what is left, and a section is skipped once nothing remains.
        int maxSize = ((maxsize < 0) ? 1000 : maxsize) - 20 - 8 - 12;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataWriter bdos = new DataWriter(body, false);
        int qn = writeQuestions(this.questions, bdos, maxSize);
        int an = 0;
        int sn = 0;
        int arn = 0;
        if (maxSize - body.size() > 0) {
          an = writeRecords(this.answers, bdos, maxSize - body.size());
        }
        if (maxSize - body.size() > 0) {
          sn = writeRecords(this.authorities, bdos, maxSize - body.size());
        }
        if (maxSize - body.size() > 0) {
          arn = writeRecords(this.additionals, bdos, maxSize - body.size());
        }
        int flags = this.buildFlags();
        if (qn < this.questions.size() || an < this.answers.size()
            || sn < this.authorities.size() || arn < this.additionals.size()) {
          flags |= 512;
        }
        dos.writeShort(this.id);
        dos.writeShort(flags);
        dos.writeShort(qn);
        dos.writeShort(an);
        dos.writeShort(sn);
        dos.writeShort(arn);
        dos.write(body.toByteArray());
      } finally {
        if (bos != null) {
          bos.flush();
          bos.close();
        }
      }
      if (bos != null) {
        b = bos.toByteArray();
      }
      return b;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static final Vector filterByType(Vector src, int type) {
    Enumeration e = src.elements();
    Vector dest = new Vector();
    while (e.hasMoreElements()) {
      TaggedRecord record = (TaggedRecord)e.nextElement();
      if (type == record.getType()) {
        dest.addElement(record);
      }
    }
    return dest;
  }

  /**
   * Writes every record that still fits and skips one that does not, then keeps going, so a later
   * smaller record can still go out. With a budget of 100 and records of 60, 50 and 30 bytes, it
   * writes 60 and 30 and returns 2, the count of records written.
   */
  private static final int writeRecords(Vector records, DataWriter dwr, int maxSize) throws IOException {
    int used = 0;
    int count = 0;
    Enumeration e = records.elements();
    while (e.hasMoreElements()) {
      byte[] b = ((TaggedRecord)e.nextElement()).toBytes();
      if (maxSize - b.length - used >= 0) {
        dwr.write(b);
        used += b.length;
        count++;
      }
    }
    return count;
  }

  private static final int writeQuestions(Vector questions, DataWriter dwr, int maxSize) throws IOException {
    int used = 0;
    int count = 0;
    Enumeration e = questions.elements();
    while (e.hasMoreElements()) {
      byte[] b = ((NameEntry)e.nextElement()).toBytes();
      if (maxSize - b.length - used >= 0) {
        dwr.write(b);
        used += b.length;
        count++;
      }
    }
    return count;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
