package e.b.a.q;

import com.badlogic.gdx.files.FileHandle;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class a extends FileHandle {
    /** The backend's own handle (Android reads internal files from the assets). */
    private final FileHandle real;

    public a(FileHandle real) {
        super(real.file(), real.type());
        this.real = real;
    }

    /** read */
    public java.io.InputStream p() {
        return real.read();
    }

    /** readBytes */
    public byte[] q() {
        return real.readBytes();
    }

    /** writeBytes */
    public void y(byte[] bytes, boolean append) {
        real.writeBytes(bytes, append);
    }

    /** extension */
    public String d() {
        return real.extension();
    }

    /** isDirectory */
    public boolean f() {
        return real.isDirectory();
    }

    /** list */
    public a[] h() {
        FileHandle[] children = real.list();
        a[] handles = new a[children.length];
        for (int i = 0; i < children.length; i++) handles[i] = new a(children[i]);
        return handles;
    }
}
