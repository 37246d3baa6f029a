/*
 * Queues GLSL shader programs by base name and fetches them once loaded. A name maps to name.frag
 * and name.vert, and the fragment path doubles as the AssetManager key.
 */
package app.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class ShaderAssets {

    public static AssetManager manager;

    public static String fragmentPath(final String name) {
        return fragmentFile(name);
    }

    public static String vertexPath(final String name) {
        return vertexFile(name);
    }

    public static String fragmentFile(final String path) {
        return path + ".frag";
    }

    public static String vertexFile(final String path) {
        return path + ".vert";
    }

    /**
     * Looks up the .frag path because loadShader registers under that key, e.g.
     * shader/default/default.frag.
     */
    public static ShaderProgram getShader(final String name) {
        return manager.get(fragmentFile(name));
    }

    public static void setManager(AssetManager manager) {
        ShaderAssets.manager = manager;
        loadShader("shader/default/default");
        loadShader("shader/fillAmountX/fillAmountX");
    }


    public static void loadShader(final String name) {
        // The double-brace block is an anonymous subclass whose initializer sets both file paths.
        manager.load(fragmentFile(name), ShaderProgram.class, new ShaderProgramLoader.ShaderProgramParameter() {{
            fragmentFile = fragmentPath(name);
            vertexFile = vertexPath(name);
        }});
    }

}
