package app.texture;

import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.utils.Array;

import e.b.a.g_2;
import e.b.a.n.f.e_2;
import e.b.a.q.a;

public class TextureLoader extends e.b.a.n.f.b_2<Texture, TextureParameter>
{
    public static class LoadedTexture
    {
        public String fileName;

        public TextureData data;

        public Texture texture;

        public byte[] bytes;
    }

    /**
     * One shared holder: c fills it and d reads it. c must therefore run for a file before d, and
     * loads through one instance cannot overlap.
     */
    public LoadedTexture loaded = new LoadedTexture();

    public TextureLoader(e_2 resolver)
    {
        super(resolver);
    }

    @Override
    public Array<e.b.a.n.a> a(String fileName, a file, TextureParameter parameter)
    {
        return null;
    }

    @Override
    public void c(e.b.a.n.e_2 manager, String fileName, a file, TextureParameter parameter)
    {
        loaded.fileName = fileName;
        // Decoded first so that files marked by TextureCodec still parse as images.
        byte[] bytes = TextureCodec.decodeBytes(g_2.e.a(fileName).q());

        TextureData data;

        // Texture data supplied in the parameter takes precedence, and the file bytes are then
        // only kept in loaded.bytes.
        if( parameter != null && (data = parameter.textureData) != null )
        {
            loaded.data = data;
            loaded.texture = parameter.texture;
        }
        else
        {
            loaded.texture = null;

            // Without a parameter, the format stays null and no mipmaps are generated.
            Pixmap.Format format = null;
            boolean genMipMaps = false;

            if( parameter != null )
            {
                format = parameter.format;
                genMipMaps = parameter.genMipMaps;
                loaded.texture = parameter.texture;
            }

            Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);

            loaded.data = new e.b.a.r.p.b_2(file, pixmap, format, genMipMaps);
        }

        loaded.bytes = bytes;

        if( !loaded.data.isPrepared() ) loaded.data.prepare();

    }

    @Override
    public Texture d(e.b.a.n.e_2 manager, String fileName, a file, TextureParameter parameter)
    {
        if (loaded == null) return null;

        Texture texture;

        // A texture given in the parameter is reused with the new data instead of a new one being
        // created.
        if( loaded.texture != null )
        {
            texture = loaded.texture;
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
