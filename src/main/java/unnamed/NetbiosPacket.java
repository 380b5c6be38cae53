/*
 * Parses a NetBIOS name service packet from a DataReader whose position starts at the flags field.
 * The name, port and ID come from the caller, not from the reader. The constructor reads the flags
 * and four section counts, rejects packets that carry questions, then reads the answer, authority
 * and additional records in that order through AbstractSection.read. The accessors return the live
 * section vectors, and getAnswersOfType filters the answers by record type.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

/**
 * A NetBIOS name service packet with its answer, authority and additional
 * record sections.
 */
class NetbiosPacket {
    private final String netbiosName;
    private final int port;
    private final int id;

    private final short flags;

    private final Vector questions = new Vector();
    private final Vector answers = new Vector();
    private final Vector authorities = new Vector();
    private final Vector additionals = new Vector();

    /** Construct a NETBIOS packet */
    public NetbiosPacket(String netbiosName, int port, int id, DataReader reader) throws IOException {
        this.netbiosName = netbiosName;
        this.port = port;
        this.id = id;
        // The read order has to follow the header layout: flags first, then the question, answer,
        // authority and additional counts.
        flags = reader.readShort();
        int numberOfQuestions = reader.readShort();
        int numberOfAnswers = reader.readShort();
        int numberOfAuthorities = reader.readShort();
        int numberOfAdditionals = reader.readShort();

        // Question sections are not supported.
        if (numberOfQuestions > 0) {
            throw new UnsupportedOperationException();
        }

        // The post-decrement runs the loop exactly count times, and a count of zero or less reads
        // nothing. Each section is read only after the one before it, because the records sit back
        // to back in the stream.
        while (numberOfAnswers-- > 0) {
            getAnswers().add(AbstractSection.read(reader));
        }

        while (numberOfAuthorities-- > 0) {
            getAuthorities().add(AbstractSection.read(reader));
        }

        while (numberOfAdditionals-- > 0) {
            getAdditionals().add(AbstractSection.read(reader));
        }
    }

    /**
     * The ID of the packet.
     */
    int getId() {
        return id;
    }

    public final String getNetbiosName() {
        return netbiosName;
    }

    /**
     * The low four bits of the flags.
     */
    public int getOpcode() {
        // For example, flags of 0x0085 give 0x0085 & 15 = 5.
        return getFlags() & 15;
    }

    /**
     * The question section of the packet.
     */
    Collection getQuestions() {
        return questions;
    }

    /**
     * The answer records of the packet.
     */
    Collection getAnswers() {
        return answers;
    }

    /**
     * The authority records of the packet.
     */
    Collection getAuthorities() {
        return authorities;
    }

    /**
     * The additional records of the packet.
     */
    Collection getAdditionals() {
        return additionals;
    }

    /**
     * Builds a new list with every answer whose type field equals qTypeService. It returns an
     * empty list when none match, and the answers themselves are left unchanged.
     */
    Collection getAnswersOfType(int qTypeService) {
        List result = new ArrayList();
        for (AbstractSection s : (Vector<AbstractSection>) answers)
            if (s.type == qTypeService) result.add(s);
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "NetBIOS packet. ID: %d, Flags: %d, Questions: %d, Answer RRs: %d, Authoraty RRs: %d, Additional RRs: %d"
                ,
                getId(), getFlags(), getQuestions()
                        .size(), getAnswers().size(), getAuthorities().size(), getAdditionals().size());
    }

    short getFlags() {
        return flags;
    }
}
