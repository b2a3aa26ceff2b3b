// Stand-in for B4A's RandomAccessFile library: numbers and whole objects at positions of a file.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * An object is kept in this stand-in's own format: a flag byte (1 when compressed), the length of
 * the data, then the object in Java serialization, deflated when asked.
 */
public class RandomAccessFile {
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
	}

	public long getSize() throws IOException {
		return file.length();
	}

	public void WriteInt(int value, long position) throws IOException {
		file.seek(position);
		file.writeInt(value);
	}

	public void WriteObject(Object object, boolean compress, long position) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(compress ? new DeflaterOutputStream(bytes) : bytes);
		out.writeObject((Serializable) object);
		out.close();
		file.seek(position);
		file.writeByte(compress ? 1 : 0);
		file.writeInt(bytes.size());
		file.write(bytes.toByteArray());
	}

	public Object ReadObject(long position) throws IOException {
		file.seek(position);
		boolean compressed = file.readByte() == 1;
		byte[] data = new byte[file.readInt()];
		file.readFully(data);
		ByteArrayInputStream bytes = new ByteArrayInputStream(data);
		ObjectInputStream in = new ObjectInputStream(compressed ? new InflaterInputStream(bytes) : bytes);
		try {
			return in.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		} finally {
			in.close();
		}
	}

	public void Close() throws IOException {
		file.close();
	}
}
