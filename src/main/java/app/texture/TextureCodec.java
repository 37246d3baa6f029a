package app.texture;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

import e.b.a.g_2;
import e.b.a.n.e_2;
import e.b.a.q.a;

/**
 * Stores each byte plus 5, followed by a trailing '.' byte as a marker. Decoding subtracts 5 and
 * drops the marker.
 */
public class TextureCodec
{
    /**
     * The loader is registered on every platform. Folders are walked and enabled is set only on
     * desktop; elsewhere enabled keeps its current value.
     */
    public static void init(boolean compress, e_2 manager, String ...rootFolders)
    {
        manager.c0(Texture.class, new TextureLoader(new e.b.a.n.f.q.a()));

        if(g_2.a.getType() != Application.ApplicationType.Desktop) return;
        enabled = compress;

        a local;
        for ( String rootFolder : rootFolders )
        {
            if (! ( local = g_2.e.f(rootFolder)).f())
            {
                processFile(local);
            }
            else
            {
                for (a f : local.h()) processTree(f);
            }
        }
    }

    public static boolean enabled = false;

    public static void processTree(a fileOrFolder)
    {
        if( !fileOrFolder.f() )
        {
            processFile(fileOrFolder);
        }
        else
        {
            for (a f : fileOrFolder.h())
            {
                processTree(f);
            }
        }
    }

    public static void decodeIfEncoded(a handle)
    {
        byte[] bytes = handle.q();

        if( !isEncoded(bytes) ) return;

        bytes = unshiftBytes(bytes);

        handle.y(bytes, false);
    }

    public static void processFile(a handle)
    {
        // Only these exact extensions are handled. contains with false compares by equals, so
        // "PNG" is skipped.
        if (! Array.with("png", "jpg", "txt").contains(handle.d(), false) ) return;

        if (enabled)
            encodeFile(handle);
        else
            decodeIfEncoded(handle);

    }

    public static void encodeFile(a handle)
    {
        byte[] bytes = handle.q();

        // Files that already carry the marker are left alone, so encoding twice never shifts
        // twice.
        if( isEncoded(bytes) ) return;

        handle.y(shiftBytes(bytes), false);

        // append a '.' as last byte to mark the file as encoded

        handle.y(".".getBytes(), true);
    }

    /**
     * Only the last byte is checked. An empty array throws ArrayIndexOutOfBoundsException.
     */
    public static boolean isEncoded(byte[] bytes)
    {
        String extension = "";
        for (int i = 0; i < 1; i++) {
            extension += (char) bytes[(bytes.length - 1) + i];
        }

        return extension.equals(".");
    }

    public static byte[] decodeBytes(byte[] bytes)
    {
        if (isEncoded(bytes)) return unshiftBytes(bytes);
        else return bytes;
    }

    public static byte[] unshiftBytes(byte[] in)
    {
        // The output is one byte shorter than the input, which drops the marker.
        byte[] out = new byte[in.length - 1];

        for (int i = 0; i < out.length; i++) out[i] = TextureCodec.unshiftByte(in[i]);

        return out;
    }

    public static byte[] shiftBytes(byte[] in)
    {
        // Shifts in place and returns the same array.
        for (int i =0; i < in.length; i++) in[i] = shiftByte(in[i]);

        return in;
    }

    /**
     * Wraps within a byte: 0x7E + 5 becomes 0x83 (-125), and unshiftByte maps it back, so the
     * round trip is exact for every value.
     */
    public static byte shiftByte(byte in)
    {
        return (byte) (in + 5);
    }

    public static byte unshiftByte(byte in)
    {
        return (byte) (in - 5);
    }
}
