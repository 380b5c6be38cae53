// LPR printing to a network printer: PortSelector finds the LPD port open on the host and hands
// out an LprOutputStream, which sends the queue, control file and data file commands (RFC 1179)
// and then the job's bytes; a refused acknowledgement makes it start the job again on a new
// connection. The LPD is a RawPortPrinter on 127.0.0.1:515, the LPR port that the code uses (it
// needs the right to bind that port, as CI has).
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syveza.printApp.RawPortPrinter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;

public class LprPrintingTest {
    /** A line printer daemon that acknowledges every command, or refuses the first job once. */
    private static final class Lpd extends RawPortPrinter {
        final boolean refuseFirst;
        int refused;

        Lpd(boolean refuseFirst) throws Exception {
            super(515, false);
            this.refuseFirst = refuseFirst;
            start();
        }

        private static String line(InputStream in) throws Exception {
            StringBuilder b = new StringBuilder();
            for (int c; (c = in.read()) != -1 && c != '\n'; ) {
                b.append((char) c);
            }
            return b.toString();
        }

        @Override
        protected String receive(Socket s) throws Exception {
            s.setSoTimeout(5000);
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            String queue = line(in);
            if (queue.isEmpty()) {
                return null; // a reachability probe
            }
            if (refuseFirst && refused == 0) {
                refused++;
                out.write(1);
                return null;
            }
            got.write((queue + "\n").getBytes("ISO-8859-1"));
            out.write(0);
            String control = line(in);
            got.write((control + "\n").getBytes("ISO-8859-1"));
            out.write(0);
            int length = Integer.parseInt(control.substring(1, control.indexOf(' ')));
            for (int i = 0; i <= length; i++) {
                got.write(in.read());
            }
            out.write(0);
            got.write((line(in) + "\n").getBytes("ISO-8859-1"));
            out.write(0);
            for (int c; (c = in.read()) != -1; ) {
                got.write(c);
            }
            return got.toString("ISO-8859-1");
        }
    }

    private Lpd lpd;

    @After
    public void tearDown() throws Exception {
        if (lpd != null) {
            lpd.close(); // its last connection is closed before the next test binds 515
        }
        NetworkFacade.setDelegate(null);
    }

    private String print(boolean refuseFirst) throws Exception {
        lpd = new Lpd(refuseFirst);
        NetworkFacade.setDelegate(new LoopbackNetwork());
        OutputStream out = new PortSelector("127.0.0.1").getOutputStream();
        assertTrue(out instanceof LprOutputStream);
        out.write("%!PS\n".getBytes("US-ASCII"), 0, 5);
        out.write('Q');
        out.close();
        return lpd.awaitJob();
    }

    @Test
    public void sendsJobThroughLpd() throws Exception {
        String job = print(false);
        String machine = InetAddress.getByName("127.0.0.1").getHostName();
        if (machine.length() > 15) {
            machine = machine.substring(0, 15);
        }
        Matcher m = Pattern.compile("\u0002DOMPQueue\n\u0002(\\d+) cfA(\\d{3})(.*)\n"
                + "([^\u0000]*)\u0000\u0003125899906843000 dfA(\\d{3})(.*)\n%!PS\nQ").matcher(job);
        assertTrue(job, m.matches());
        String number = m.group(2);
        String dataFile = "dfA" + number + machine;
        String control = "H" + machine + "\nPDOMPUser\nJDOMPDoc" + number + "\nl" + dataFile
                + "\nU" + dataFile + "\nNDOMPDoc" + number + "\n";
        assertEquals(machine, m.group(3));
        assertEquals(control, m.group(4));
        assertEquals(control.length(), Integer.parseInt(m.group(1)));
        assertEquals(number + machine, m.group(5) + m.group(6));
    }

    @Test
    public void startsAgainAfterRefusedAcknowledgement() throws Exception {
        String job = print(true);
        assertEquals(1, lpd.refused);
        assertTrue(job, job != null && job.startsWith("\u0002DOMPQueue\n") && job.endsWith("%!PS\nQ"));
    }
}
