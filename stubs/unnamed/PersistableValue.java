// Stands in for binaryprefs' DataInput, which the app's build renamed (also seen as v93): reads a
// stored Persistable's fields in the order they were written; b() reads a string.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class PersistableValue {
    private final DataInputStream in;

    public PersistableValue(byte[] bytes) {
        in = new DataInputStream(new ByteArrayInputStream(bytes));
    }

    public boolean readBoolean() throws IOException { return in.readBoolean(); }
    public String b() throws IOException { return in.readUTF(); }
    public int readInt() throws IOException { return in.readInt(); }
    public long readLong() throws IOException { return in.readLong(); }
    public float readFloat() throws IOException { return in.readFloat(); }
    public double readDouble() throws IOException { return in.readDouble(); }
}
