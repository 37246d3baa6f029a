/*
 * Queues the game's sound effects and one music track on the shared AssetManager and returns them
 * by path.
 */
package app.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioAssets {

    public static AssetManager manager;

    /**
     * The path must be one queued in load and loading must have finished, or AssetManager throws;
     * calling before load leaves manager null.
     */
    public static Music getMusic(String path) {
        return manager.get(path);
    }

    public static Sound getSound(String path) {
        return manager.get(path);
    }

    public static void load(AssetManager manager) {
        AudioAssets.manager = manager;

        // Files are only queued here; nothing loads until the caller runs finishLoading or update.
        manager.load("audio/uiOpen.mp3", Sound.class);
        manager.load("audio/uiClose.mp3", Sound.class);
        manager.load("audio/btnClick.mp3", Sound.class);
        manager.load("audio/zenlaTecJump.mp3", Sound.class);
        manager.load("audio/win.mp3", Sound.class);
        manager.load("audio/pipeTurn.mp3", Sound.class);
        manager.load("audio/finish.mp3", Sound.class);
        manager.load("audio/start.mp3", Sound.class);
        manager.load("audio/star.mp3", Sound.class);
        manager.load("audio/music/main.mp3", Music.class);
        manager.load("audio/get.mp3", Sound.class);
        manager.load("audio/popup1.mp3", Sound.class);
        manager.load("audio/popup2.mp3", Sound.class);
    }

}
