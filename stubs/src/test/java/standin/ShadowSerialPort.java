// Stand-in for the serial device driver (libserial_port): opens the file named by -Dstandin.serial (a pseudo-terminal in a run), none when unset.
package standin;

import com.calmetia.north.serial.SerialPort;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

@Implements(SerialPort.class)
public class ShadowSerialPort {
    static final Map<FileDescriptor, RandomAccessFile> OPEN = new HashMap<>();
    @RealObject
    SerialPort real;

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** Null (no device) when -Dstandin.serial is unset; SerialPort then throws IOException. */
    @Implementation
    protected static FileDescriptor open(String path, int baud, int flags) throws IOException {
        String f = System.getProperty("standin.serial");
        if (f == null) return null;
        RandomAccessFile r = new RandomAccessFile(f, "rw");
        synchronized (OPEN) {
            OPEN.put(r.getFD(), r);
        }
        return r.getFD();
    }

    /**
     * The device: a raw pseudo-terminal made by python3 and named in -Dstandin.serial. Bytes written
     * to the process reach the app; bytes the app writes come out of the process.
     */
    public static Process device() throws IOException {
        Process p = new ProcessBuilder("python3", "-c", "import os,pty,tty,threading\n"
                + "m,s=pty.openpty();tty.setraw(s);print(os.ttyname(s),flush=True)\n"
                + "def o():\n while 1:os.write(1,os.read(m,99))\n"
                + "threading.Thread(target=o,daemon=1).start()\n"
                + "while b:=os.read(0,99):os.write(m,b)\n").start();
        StringBuilder tty = new StringBuilder();
        InputStream in = p.getInputStream();
        for (int c; (c = in.read()) > '\n'; ) tty.append((char) c);
        System.setProperty("standin.serial", tty.toString());
        return p;
    }

    @Implementation
    protected void close() throws IOException {
        RandomAccessFile r;
        synchronized (OPEN) {
            r = OPEN.remove(ReflectionHelpers.<FileDescriptor>getField(real, "mFd"));
        }
        if (r != null) r.close();
    }
}
