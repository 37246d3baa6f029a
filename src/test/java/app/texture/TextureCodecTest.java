/*
 * Runs TextureCodec over a short fixed byte array, passed straight in or written to a temporary
 * file. A plain array comes back from decodeBytes unchanged, a file encoded twice still decodes to
 * the original, decodeIfEncoded rewrites the file in place, and processFile leaves a non-image
 * file alone while the static enabled flag is on.
 */
package app.texture;

import static org.junit.Assert.assertArrayEquals;

import com.badlogic.gdx.files.FileHandle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class TextureCodecTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each use passes a clone, so the expected bytes stay as declared even if a call changes its
     * input in place.
     */
    private final byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0x7E, 0, (byte) 0xFF, 0x42};

    private FileHandle file(String name) throws Exception {
        File file = folder.newFile(name);
        FileHandle handle = new FileHandle(file);
        handle.writeBytes(image.clone(), false);
        return handle;
    }

    @Test
    public void aPlainImageLoadsAsItIs() {
        assertArrayEquals(image, TextureCodec.decodeBytes(image.clone()));
    }

    @Test
    public void anEncodedFileDecodesToItsBytesEvenWhenEncodedTwice() throws Exception {
        FileHandle handle = file("page.png");
        TextureCodec.encodeFile(handle);
        // Encoded twice on purpose: one decodeBytes call on the file's bytes must still give back
        // the original.
        TextureCodec.encodeFile(handle);

        assertArrayEquals(image, TextureCodec.decodeBytes(handle.readBytes()));
        TextureCodec.decodeIfEncoded(handle);
        assertArrayEquals(image, handle.readBytes());
    }

    @Test
    public void onlyImagesAndTextAreProcessed() throws Exception {
        // enabled is static and shared by every test; the finally block turns it off again even
        // when the check fails.
        TextureCodec.enabled = true;
        try {
            FileHandle other = file("sound.mp3");
            TextureCodec.processFile(other);
            assertArrayEquals(image, other.readBytes());
        } finally {
            TextureCodec.enabled = false;
        }
    }
}
