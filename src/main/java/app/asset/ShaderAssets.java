package app.asset;

import e.b.a.n.e_2;
import e.b.a.n.f.k_2;
import e.b.a.r.p.o;

public class ShaderAssets {

    public static e_2 manager;

    /**
     * These helpers only append an extension, so fragmentPath and fragmentFile return the same
     * string.
     */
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

    public static o getShader(final String name) {
        return manager.t(fragmentFile(name));
    }

    public static void setManager(e_2 manager) {
        ShaderAssets.manager = manager;
        loadShader("shader/default/default");
        loadShader("shader/fillAmountX/fillAmountX");
    }


    public static void loadShader(final String name) {
        // The shader is keyed by its .frag path, which getShader looks up. For example,
        // "shader/default/default" gives "shader/default/default.frag" and
        // "shader/default/default.vert".
        manager.a0(fragmentFile(name), o.class, new k_2.a() {{
            fragmentFile = fragmentPath(name);
            vertexFile = vertexPath(name);
        }});
    }

}
