package app.asset;

import e.b.a.n.e_2;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioAssets {

    public static e_2 manager;

    public static Music getMusic(String path) {
        return manager.t(path);
    }

    public static Sound getSound(String path) {
        return manager.t(path);
    }

    /**
     * This must run before getMusic or getSound, whose paths must match these strings exactly.
     * Only audio/music/main.mp3 is registered as a, so only it suits getMusic.
     */
    public static void load(e_2 manager) {
        AudioAssets.manager = manager;

        manager.Z("audio/uiOpen.mp3", Sound.class);
        manager.Z("audio/uiClose.mp3", Sound.class);
        manager.Z("audio/btnClick.mp3", Sound.class);
        manager.Z("audio/zenlaTecJump.mp3", Sound.class);
        manager.Z("audio/win.mp3", Sound.class);
        manager.Z("audio/pipeTurn.mp3", Sound.class);
        manager.Z("audio/finish.mp3", Sound.class);
        manager.Z("audio/start.mp3", Sound.class);
        manager.Z("audio/star.mp3", Sound.class);
        manager.Z("audio/music/main.mp3", Music.class);
        manager.Z("audio/get.mp3", Sound.class);
        manager.Z("audio/popup1.mp3", Sound.class);
        manager.Z("audio/popup2.mp3", Sound.class);
    }

}
