package app.asset;

import e.b.a.n.e_2;
import e.b.a.n.f.i_2;
import e.b.a.r.n.f_2;

public class ParticleAssets {

    public static e_2 manager;

    public static f_2 createParticle(String path) {
        // Each call constructs a new f_2 from the registered one.
        return new f_2((f_2) manager.t(path));
    }

    public static void load(e_2 manager) {
        ParticleAssets.manager = manager;

        i_2.a param = new i_2.a();
        // This is the same path TextureAssets registers.
        param.atlasFile = "images/ui.atlas";
        manager.a0("particle/confettiLeft.p", f_2.class, param);
    }

}
