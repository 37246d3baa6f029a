/*
 * Encodes asset files by adding a fixed amount to every byte and appending a '.' marker byte, and
 * decodes them by the reverse. init puts TextureLoader in charge of Texture assets, then, only on
 * desktop, walks the given local files and folders and rewrites each png, jpg or txt file in
 * place. Files are encoded when compress is true and restored otherwise. TextureLoader calls
 * decodeBytes, so assets load in either form.
 */
package app.texture;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public class TextureCodec
{
    public static void init(boolean compress, AssetManager manager, String ...rootFolders)
    {
        // Set before the desktop check, so every platform loads textures through TextureLoader.
        manager.setLoader(Texture.class, new TextureLoader(new InternalFileHandleResolver()));

        if(Gdx.app.getType() != Application.ApplicationType.Desktop) return;
        enabled = compress;

        FileHandle local;
        for ( String rootFolder : rootFolders )
        {
            if (! ( local = Gdx.files.local(rootFolder)).isDirectory())
            {
                processFile(local);
            }
            else
            {
                for (FileHandle f : local.list()) processTree(f);
            }
        }
    }

    public static boolean enabled = false;

    public static void processTree(FileHandle fileOrFolder)
    {
        if( !fileOrFolder.isDirectory() )
        {
            processFile(fileOrFolder);
        }
        else
        {
            for (FileHandle f : fileOrFolder.list())
            {
                processTree(f);
            }
        }
    }

    public static void decodeIfEncoded(FileHandle handle)
    {
        byte[] bytes = handle.readBytes();

        // Unmarked files stay untouched, so restoring twice changes nothing; encodeFile likewise
        // skips files that already carry the marker.
        if( !isEncoded(bytes) ) return;

        bytes = unshiftBytes(bytes);

        handle.writeBytes(bytes, false);
    }

    public static void processFile(FileHandle handle)
    {
        if (! Array.with("png", "jpg", "txt").contains(handle.extension(), false) ) return;

        if (enabled)
            encodeFile(handle);
        else
            decodeIfEncoded(handle);

    }

    public static void encodeFile(FileHandle handle)
    {
        byte[] bytes = handle.readBytes();

        if( isEncoded(bytes) ) return;

        handle.writeBytes(shiftBytes(bytes), false);

        // append a '.' as last byte to mark the file as encoded

        handle.writeBytes(".".getBytes(), true);
    }

    /**
     * Only the last byte is checked; the loop runs once.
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
        // One byte shorter to drop the marker: a 5-byte input yields 4 bytes.
        byte[] out = new byte[in.length - 1];

        for (int i = 0; i < out.length; i++) out[i] = TextureCodec.unshiftByte(in[i]);

        return out;
    }

    public static byte[] shiftBytes(byte[] in)
    {
        // Changes the given array in place and returns that same array.
        for (int i =0; i < in.length; i++) in[i] = shiftByte(in[i]);

        return in;
    }

    public static byte shiftByte(byte in)
    {
        // The cast wraps: 126 becomes -125, and unshiftByte turns -125 back into 126.
        return (byte) (in + 5);
    }

    public static byte unshiftByte(byte in)
    {
        return (byte) (in - 5);
    }
}
