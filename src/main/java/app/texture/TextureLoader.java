/*
 * Loads Texture assets for an AssetManager in two phases that share one LoadedTexture. loadAsync
 * reads the internal file, undoes TextureCodec's encoding when the file is marked, and prepares
 * TextureData: either the parameter's own or a FileTextureData over a Pixmap built from those
 * bytes. loadSync then turns that data into a Texture, reusing parameter.texture when given, and
 * applies the parameter's filter and wrap.
 */
package app.texture;

import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

public class TextureLoader extends AsynchronousAssetLoader<Texture, TextureParameter>
{
    public static class LoadedTexture
    {
        public String fileName;

        public TextureData data;

        public Texture texture;

        public byte[] bytes;
    }

    /**
     * Each loadAsync overwrites this, so loadSync must follow the loadAsync for the same file.
     */
    public LoadedTexture loaded = new LoadedTexture();

    public TextureLoader(FileHandleResolver resolver)
    {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextureParameter parameter)
    {
        // Null tells AssetManager there are no dependencies.
        return null;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter)
    {
        loaded.fileName = fileName;
        byte[] bytes = TextureCodec.decodeBytes(Gdx.files.internal(fileName).readBytes());

        TextureData data;

        if( parameter != null && (data = parameter.textureData) != null )
        {
            loaded.data = data;
            loaded.texture = parameter.texture;
        }
        else
        {
            loaded.texture = null;

            Pixmap.Format format = null;
            boolean genMipMaps = false;

            if( parameter != null )
            {
                format = parameter.format;
                genMipMaps = parameter.genMipMaps;
                loaded.texture = parameter.texture;
            }

            // Built from the decoded bytes in memory rather than from the file, so encoded files
            // still read as images.
            Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);

            loaded.data = new FileTextureData(file, pixmap, format, genMipMaps);
        }

        loaded.bytes = bytes;

        // Data supplied through the parameter may already be prepared; built data is prepared
        // here, in the async phase.
        if( !loaded.data.isPrepared() ) loaded.data.prepare();

    }

    @Override
    public Texture loadSync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter)
    {
        if (loaded == null) return null;

        Texture texture;

        if( loaded.texture != null )
        {
            texture = loaded.texture;
            // Reloads the existing texture with the new data instead of creating a new one.
            texture.load(loaded.data);
        }
        else
        {
            texture = new Texture(loaded.data);
        }

        if( parameter != null )
        {
            texture.setFilter(parameter.minFilter, parameter.magFilter);
            texture.setWrap(parameter.wrapU, parameter.wrapV);
        }

        return texture;
    }
}
