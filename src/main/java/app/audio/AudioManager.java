/*
 * Plays looping background music and one-shot sounds according to the music and sound settings
 * held by GameProgress. The constructor publishes itself as the static instance and subscribes to
 * both setting channels: a music toggle re-runs restartMusic, and a sound toggle refreshes the
 * cached soundEnabled flag. Sound playback is handed to a four-thread AsyncExecutor.
 */
package app.audio;

import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.utils.async.AsyncTask;

import app.asset.AudioAssets;
import app.events.ObjectChannel;
import app.progress.GameProgress;
import app.update.Activatable;

public class AudioManager extends Activatable {

    public static AudioManager instance;

    private final AsyncExecutor executor = new AsyncExecutor(4);
    private int taskCount = 0;
    private boolean soundEnabled = false;

    public void onUpdate() {

    }

    private com.badlogic.gdx.audio.Music music;

    public AudioManager() {
        instance = this;

        // The listener ignores the event data and re-reads the setting inside restartMusic.
        GameProgress.getInstance().subscribe("setting/isMusicOn", new ObjectChannel.Listener() {
            @Override
            public void invoke(Object data) {
                restartMusic();
            }
        });

        // Seeded before subscribing so the flag is correct even if no toggle event ever arrives.
        soundEnabled = GameProgress.getInstance().isSoundOn();
        GameProgress.getInstance().subscribe("setting/isSoundOn", new ObjectChannel.Listener() {
            @Override
            public void invoke(Object data) {
                soundEnabled = GameProgress.getInstance().isSoundOn();
            }
        });

        restartMusic();
        setActive(true);
    }

    public void restartMusic() {
        boolean musicOn = GameProgress.getInstance().isMusicOn();

        // Stopping comes before the setting check so that turning music off silences the track
        // that is already playing.
        if (music != null) {
            music.stop();
        }

        if (!musicOn) return;

        music = AudioAssets.getMusic("audio/music/main.mp3");
        music.setVolume(0.5f);
        music.setLooping(true);
        music.play();
    }

    /**
     * Plays a sound immediately.
     *
     * @param path specified the path of the sound file
     */
    public void playSound(String path) {
        playSoundWithVolume(path, 1);
    }

    /**
     * Plays a sound immediately.
     *
     * @param path   specified the path of the sound file
     * @param volume specified sound volume
     */
    public void playSoundWithVolume(String path, final float volume) {
        // When sound is off, the sound is never looked up and no task is queued.
        if (!soundEnabled) return;

        // Only the lookup runs on the calling thread; the play call itself runs on one of the
        // executor's threads.
        final com.badlogic.gdx.audio.Sound sfx = AudioAssets.getSound(path);
        final AsyncTask task = new AsyncTask<Void>() {
            @Override
            public Void call() throws Exception {
                sfx.play(volume);
                return null;
            }
        };

        executor.submit(task);
    }

    public void stopMusic() {
        if (music != null) {
            music.stop();
        }
    }

}
