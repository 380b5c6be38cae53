// Finding a print server's printers in its directory, as CredentialPrinterProvider starts it:
// LdapPrinterResolver finds _ldap._tcp.<domain> through the network's DNS servers (DnsResolver), binds
// with SASL DIGEST-MD5 (LdapPrinterSearch, LdapClient, DigestMd5SaslClient) and hands on each printQueue's
// uNCName of the paged search, after the app's start. Fakes: DNS on 127.0.0.1:53, LDAP on 127.0.0.1:389.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.SnmpBer.tlv;

import com.syveza.printApp.PrinterSearchTest;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActiveDirectoryPrintersTest {
    private static final String DOMAIN = "example.test";
    private static final String BASE = "DC=example,DC=test";
    private static final String PAGED = "1.2.840.113556.1.4.319";

    /**
     * The credentials that the credentials dialog hands on: user name, domain, password. (The
     * app's SignedBlobRecord keeps them through a cipher that this build cannot register.)
     */
    private static final class Login implements EventArg {
        private final String user;
        private final String domain;
        private final String password;

        Login(String user, String domain, String password) {
            this.user = user;
            this.domain = domain;
            this.password = password;
        }

        public byte[] getKey() { return null; }
        public byte[] getData() { return null; }
        public byte[] getHeader() { return null; }
        public int getLength() { return 0; }
        public boolean isValid() { return true; }
        public String getName() { return user; }
        public String getTag() { return password; }
        public boolean isReadable() { return false; }
        public EventArg duplicate() { return this; }
        public void setLevel(int level) { }
        public String getLabel() { return domain; }
    }

    // ---- BER (X.690) as LDAP uses it (RFC 4511)

    private static byte[] str(String s) throws Exception {
        return tlv(0x04, s.getBytes("UTF-8"));
    }

    private static byte[] small(int tag, int value) {
        return tlv(tag, new byte[] {(byte) value});
    }

    /** The elements of a constructed value: {tag, content} pairs. */
    private static List<Object[]> elements(byte[] content) {
        List<Object[]> list = new ArrayList<Object[]>();
        for (int i = 0; i < content.length; ) {
            int tag = content[i++] & 0xff;
            int len = content[i++] & 0xff;
            if (len > 127) {
                int k = len - 128;
                len = 0;
                while (k-- > 0) {
                    len = (len << 8) | (content[i++] & 0xff);
                }
            }
            list.add(new Object[] {tag, Arrays.copyOfRange(content, i, i + len)});
            i += len;
        }
        return list;
    }

    private static byte[] readTlv(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int tag = in.read();
        if (tag < 0) {
            return null;
        }
        b.write(tag);
        int len = in.read();
        b.write(len);
        if (len > 127) {
            int k = len - 128;
            len = 0;
            while (k-- > 0) {
                int c = in.read();
                b.write(c);
                len = (len << 8) | c;
            }
        }
        for (int i = 0; i < len; i++) {
            b.write(in.read());
        }
        return b.toByteArray();
    }

    private static String text(Object[] element) throws Exception {
        return new String((byte[]) element[1], "UTF-8");
    }

    private static String md5hex(MessageDigest md5, byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5.digest(data)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static void name(ByteArrayOutputStream out, String name) throws Exception {
        for (String label : name.split("\\.")) {
            out.write(label.length());
            out.write(label.getBytes("US-ASCII"));
        }
        out.write(0);
    }

    /** A name server's answer: the SRV record of the domain's LDAP service and its host's A record. */
    private byte[] nameServer(byte[] buf) throws Exception {
        // RFC 1035 4.1: a 12 byte header, then the question's labels, type and class
        StringBuilder qname = new StringBuilder();
        int i = 12;
        for (int len; (len = buf[i++]) != 0; i += len) {
            qname.append(qname.length() > 0 ? "." : "").append(new String(buf, i, len, "US-ASCII"));
        }
        int qtype = ((buf[i] & 0xff) << 8) | (buf[i + 1] & 0xff);
        String q = qname.toString().toLowerCase();
        questions.add(qtype + " " + q);
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        int count = 0;
        if (qtype == 33 && q.equals("_ldap._tcp." + DOMAIN)) {
            // RFC 2782: priority, weight, port, target
            name(answer, q);
            answer.write(new byte[] {0, 33, 0, 1, 0, 0, 0x0e, 0x10, 0, 17, 0, 0, 0, 100, 1, (byte) 0x85});
            name(answer, "localhost");
            count = 1;
        } else if (qtype == 1 && q.equals("localhost")) {
            name(answer, q);
            answer.write(new byte[] {0, 1, 0, 1, 0, 0, 0x0e, 0x10, 0, 4, 127, 0, 0, 1});
            count = 1;
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(buf, 0, 2);
        reply.write(new byte[] {(byte) 0x81, (byte) (count > 0 ? 0x80 : 0x83), 0, 1, 0, (byte) count, 0, 0, 0, 0});
        reply.write(buf, 12, i + 4 - 12);
        reply.write(answer.toByteArray());
        return reply.toByteArray();
    }

    /** A directory holding three print queues, returned in two pages, behind a DIGEST-MD5 bind. */
    private static final class Directory extends Thread {
        final ServerSocket server;
        final String password;
        final List<String> log = new ArrayList<String>();
        final Map<String, String> digest = new HashMap<String, String>();

        Directory(String password) throws Exception {
            ServerSocket s = new ServerSocket();
            s.setReuseAddress(true);
            s.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 389), 5);
            server = s;
            this.password = password;
            setDaemon(true);
            start();
        }

        private static byte[] message(byte[] id, byte[] op, byte[]... controls) {
            return controls.length == 0 ? tlv(0x30, id, op) : tlv(0x30, id, op, tlv(0xa0, controls));
        }

        private static byte[] result(int tag, int code, byte[]... more) throws Exception {
            byte[] head = concat(small(0x0a, code), str(""), str(""));
            return tlv(tag, concat(head, concat(more)));
        }

        private static byte[] concat(byte[]... parts) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] p : parts) {
                out.write(p, 0, p.length);
            }
            return out.toByteArray();
        }

        private static byte[] entry(String dn, String... attributes) throws Exception {
            ByteArrayOutputStream list = new ByteArrayOutputStream();
            for (int i = 0; i < attributes.length; i += 2) {
                list.write(tlv(0x30, str(attributes[i]), tlv(0x31, str(attributes[i + 1]))));
            }
            return tlv(0x64, str(dn), tlv(0x30, list.toByteArray()));
        }

        private static byte[] pagedDone(byte[] id, String cookie) throws Exception {
            byte[] value = tlv(0x30, small(0x02, 0), str(cookie));
            return message(id, result(0x65, 0), tlv(0x30, str(PAGED), tlv(0x04, value)));
        }

        private String kd(MessageDigest md5, String a2) throws Exception {
            // RFC 2831 2.1.2.1: HEX(KD(HEX(H(A1)), nonce:nc:cnonce:qop:HEX(H(A2))))
            byte[] userHash = md5.digest((digest.get("username") + ":" + digest.get("realm") + ":" + password).getBytes("UTF-8"));
            String ha1 = md5hex(md5, concat(userHash, (":" + digest.get("nonce") + ":" + digest.get("cnonce")).getBytes("UTF-8")));
            return md5hex(md5, (ha1 + ":" + digest.get("nonce") + ":" + digest.get("nc") + ":" + digest.get("cnonce")
                    + ":auth:" + md5hex(md5, a2.getBytes("UTF-8"))).getBytes("UTF-8"));
        }

        private byte[] bind(byte[] id, List<Object[]> request) throws Exception {
            List<Object[]> sasl = elements((byte[]) request.get(2)[1]);
            log.add("bind " + text(sasl.get(0)));
            if (sasl.size() < 2) {
                byte[] challenge = ("realm=\"" + DOMAIN + "\",nonce=\"OA6MG9tEQGm2hh\",qop=\"auth\",charset=utf-8,algorithm=md5-sess").getBytes("UTF-8");
                return message(id, result(0x61, 14, tlv(0x87, challenge)));
            }
            for (String d : text(sasl.get(1)).split(",(?=[a-z-]+=)")) {
                int eq = d.indexOf('=');
                digest.put(d.substring(0, eq), d.substring(eq + 1).replaceAll("^\"|\"$", ""));
            }
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            if (!kd(md5, "AUTHENTICATE:" + digest.get("digest-uri")).equals(digest.get("response"))) {
                return message(id, result(0x61, 49));
            }
            byte[] rspauth = ("rspauth=" + kd(md5, ":" + digest.get("digest-uri"))).getBytes("UTF-8");
            return message(id, result(0x61, 0, tlv(0x87, rspauth)));
        }

        private void search(OutputStream out, byte[] id, List<Object[]> request, List<Object[]> msg) throws Exception {
            String base = text(request.get(0));
            if (base.isEmpty()) {
                // the root entry (RFC 4512 5.1) names the naming contexts of the forest
                out.write(message(id, entry("", "rootDomainNamingContext", BASE, "defaultNamingContext", BASE)));
                out.write(message(id, result(0x65, 0)));
                return;
            }
            Object[] filter = request.get(6);
            List<Object[]> ava = elements((byte[]) filter[1]);
            List<Object[]> control = elements((byte[]) elements((byte[]) msg.get(2)[1]).get(0)[1]);
            List<Object[]> paging = elements((byte[]) elements((byte[]) control.get(control.size() - 1)[1]).get(0)[1]);
            String cookie = text(paging.get(1));
            log.add("search " + base + " scope " + ((byte[]) request.get(1)[1])[0] + " filter " + Integer.toHexString((Integer) filter[0])
                    + " " + text(ava.get(0)) + "=" + text(ava.get(1)) + " " + text(control.get(0))
                    + " size " + ((byte[]) paging.get(0)[1])[0] + " cookie " + cookie);
            if (cookie.isEmpty()) {
                out.write(message(id, entry("CN=PRINTSRV-Laser,CN=PRINTSRV,OU=Servers," + BASE, "objectClass", "printQueue",
                        "printerName", "Laser", "uNCName", "\\\\PRINTSRV\\Laser")));
                out.write(message(id, entry("CN=PRINTSRV-Colour,CN=PRINTSRV,OU=Servers," + BASE, "printerName", "Colour",
                        "uNCName", "\\\\PRINTSRV\\Colour")));
                out.write(pagedDone(id, "page2"));
            } else {
                out.write(message(id, entry("CN=OFFICE-Plotter,CN=OFFICE," + BASE, "uNCName", "\\\\OFFICE\\Plotter")));
                out.write(pagedDone(id, ""));
            }
        }

        @Override
        public void run() {
            try {
                while (true) {
                    try (Socket s = server.accept()) {
                        s.setSoTimeout(10000);
                        InputStream in = s.getInputStream();
                        OutputStream out = s.getOutputStream();
                        for (byte[] m; (m = readTlv(in)) != null; ) {
                            List<Object[]> msg = elements((byte[]) elements(m).get(0)[1]);
                            byte[] id = tlv(0x02, (byte[]) msg.get(0)[1]);
                            int op = (Integer) msg.get(1)[0];
                            List<Object[]> request = elements((byte[]) msg.get(1)[1]);
                            synchronized (log) {
                                if (op == 0x60) {
                                    out.write(bind(id, request));
                                } else if (op == 0x63) {
                                    search(out, id, request, msg);
                                } else {
                                    log.add("op " + Integer.toHexString(op));
                                }
                            }
                            out.flush();
                        }
                    }
                }
            } catch (Exception e) {
                // closed by the test
            }
        }
    }

    /** The presenter's side: the shares found and the outcome. */
    private static final class Results implements RecordListener2 {
        final List<String> shares = new ArrayList<String>();
        final List<String> outcome = new ArrayList<String>();
        final List<Object> contexts = new ArrayList<Object>();
        final List<String> kinds = new ArrayList<String>();

        public synchronized void onText(String text) { outcome.add("text " + text); }
        public synchronized void onRecord(ServerEntry entry) {
            shares.add(((ConnectionSpec) entry).getAddress());
            contexts.add(((UncHost) entry).getContext());
            kinds.add(((ConnectionSpec) entry).getFullName());
        }
        public synchronized void onIndex(int index) {
            outcome.add("index " + index);
            notifyAll();
        }

        synchronized void await() throws Exception {
            long end = System.currentTimeMillis() + 20000;
            while (outcome.isEmpty() || !outcome.get(outcome.size() - 1).startsWith("index")) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                wait(left);
            }
        }
    }

    private final PrinterSearchTest udp = new PrinterSearchTest();
    private final List<String> questions = new CopyOnWriteArrayList<String>();
    private Directory directory;
    private LdapPrinterResolver resolver;

    @After
    public void tearDown() throws Exception {
        udp.closeAgent();
        if (directory != null) {
            directory.server.close();
        }
        if (resolver != null) {
            resolver.end();
        }
        NetworkFacade.setDelegate(null);
    }

    private Results find(String serverPassword, EventArg credentials) throws Exception {
        udp.udpPrinter(53, null, this::nameServer);
        directory = new Directory(serverPassword);
        NetworkFacade.setDelegate(new LoopbackNetwork(new String[0], new String[] {"127.0.0.1"}));
        Results results = new Results();
        // as CredentialPrinterProvider.createLifecycle builds it: the domain is the credentials' label
        resolver = new LdapPrinterResolver(results, credentials.getLabel(), credentials, 60000L);
        resolver.begin();
        results.await();
        return results;
    }

    @Test
    public void findsPrintQueuesOfTheDomainsDirectory() throws Exception {
        EventArg credentials = new Login("alice", DOMAIN, "s3cret");
        Results results = find("s3cret", credentials);

        assertEquals("[index 0]", results.outcome.toString());
        assertEquals(Arrays.asList("\\\\PRINTSRV\\Laser", "\\\\PRINTSRV\\Colour", "\\\\OFFICE\\Plotter"), results.shares);
        assertEquals(Arrays.asList(credentials, credentials, credentials), results.contexts);
        // the kind that the screens ask the credentials for (CredentialsHelper, PrinterConnectionFragment)
        String ad = "WinRpcPrintServiceIdentifier.AD";
        assertEquals(Arrays.asList(ad, ad, ad), results.kinds);
        assertTrue(questions.toString(), questions.contains("33 _ldap._tcp." + DOMAIN));
        assertEquals("alice", directory.digest.get("username"));
        assertEquals(DOMAIN, directory.digest.get("realm"));
        assertEquals("ldap/localhost", directory.digest.get("digest-uri"));
        synchronized (directory.log) { // the directory may still log the client's unbind
            assertEquals(Arrays.asList("bind DIGEST-MD5", "bind DIGEST-MD5",
                    "search " + BASE + " scope 2 filter a3 objectcategory=printqueue " + PAGED + " size 50 cookie ",
                    "search " + BASE + " scope 2 filter a3 objectcategory=printqueue " + PAGED + " size 50 cookie page2"),
                    directory.log.subList(0, 4));
        }
    }

    @Test
    public void refusedCredentialsAreReportedWithTheServer() throws Exception {
        Results results = find("other", new Login("alice", DOMAIN, "s3cret"));

        // result code 49, invalidCredentials (RFC 4511 4.1.9): the presenter asks for credentials again
        assertEquals("[text localhost, index 3]", results.outcome.toString());
        assertTrue(results.shares.isEmpty());
    }
}
