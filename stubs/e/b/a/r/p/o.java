package e.b.a.r.p;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class o extends ShaderProgram {
    public o(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    /** setUniformf */
    public void d0(String name, float value) {
        setUniformf(name, value);
    }

    /** setUniformf */
    public void e0(String name, float value1, float value2) {
        setUniformf(name, value1, value2);
    }

    /** setUniformf */
    public void f0(String name, float value1, float value2, float value3, float value4) {
        setUniformf(name, value1, value2, value3, value4);
    }

    /** setUniformi */
    public void g0(String name, int value) {
        setUniformi(name, value);
    }

    /** Lets the manager load shaders as o: the real loader reads and compiles the sources. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void register(AssetManager manager) {
        manager.setLoader((Class) o.class, (AssetLoader) new ShaderProgramLoader(manager.getFileHandleResolver()) {
            @Override
            public ShaderProgram loadSync(AssetManager assetManager, String fileName, FileHandle file, ShaderProgramParameter parameter) {
                ShaderProgram program = super.loadSync(assetManager, fileName, file, parameter);
                if (program == null) return null;
                o shader = new o(program.getVertexShaderSource(), program.getFragmentShaderSource());
                program.dispose();
                return shader;
            }
        });
    }
}
