// Stand-in for the serial device driver (libserial_port): opens the file named by -Dstandin.serial (a pseudo-terminal in a run), none when unset.
package standin;

import com.calmetia.north.serial.SerialPort;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileDescriptor;
import java.io.IOException;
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

    @Implementation
    protected void close() throws IOException {
        RandomAccessFile r;
        synchronized (OPEN) {
            r = OPEN.remove(ReflectionHelpers.<FileDescriptor>getField(real, "mFd"));
        }
        if (r != null) r.close();
    }
}
