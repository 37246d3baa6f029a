/*
 * Holds the game's config tables, each read from a serialized Java object under the internal
 * configs folder and kept in a public field. getInstance lazily creates one shared instance.
 * loadAll must run before any field is read, because every field stays null until then. It reads
 * the files one after another through loadConfig and casts each result to its field's type.
 */
package app.config;

import com.velsavan.zenlatec.config.chapter.ChapterCf;
import com.velsavan.zenlatec.config.chapterPreview.ChapterPreviewCf;
import com.velsavan.zenlatec.config.dailyReward.DailyRewardCf;
import com.velsavan.zenlatec.config.game.GameCf;
import com.velsavan.zenlatec.config.lang.LanguageCf;
import com.velsavan.zenlatec.config.ninePatch.NinePatchCf;
import com.velsavan.zenlatec.game.sylaVio.config.level.SylaVioLevelCf;
import com.velsavan.zenlatec.game.sylaVio.config.levelGroup.SylaVioGroupCf;
import com.velsavan.zenlatec.game.match.config.level.SolmeVel_LevelCf;
import com.velsavan.zenlatec.game.match.config.levelNumber.SolmeVel_LevelNumberCf;
import com.velsavan.zenlatec.game.match.config.levelSquare.SolmeVel_LevelSquareCf;
import com.velsavan.zenlatec.game.match.config.levelTriangle.SolmeVel_LevelTriangleCf;
import com.velsavan.zenlatec.game.pipe.config.level.PipeLevelCf;
import com.velsavan.zenlatec.game.pipe.config.levelGroup.PipeGroupCf;
import com.velsavan.zenlatec.game.plumber.config.level.PlumberLevelCf;
import com.velsavan.zenlatec.game.plumber.config.levelGroup.PlumberGroupCf;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.ObjectInputStream;

public class ConfigRepository {
    public DailyRewardCf dailyRewardCf;
    public NinePatchCf ninePatchCf;
    public ChapterCf chapterCf;
    public ChapterPreviewCf chapterPreviewCf;
    public LanguageCf languageCf;
    public GameCf gameCf;
    public SylaVioLevelCf sylaVioLevelCf;
    public SylaVioGroupCf sylaVioGroupCf;
    public PipeGroupCf pipeGroupCf;
    public PipeLevelCf pipeLevelCf;
    public PlumberLevelCf plumberLevelCf;
    public PlumberGroupCf plumberGroupCf;
    public SolmeVel_LevelCf solmeVelLevelCf;
    public SolmeVel_LevelNumberCf solmeVelLevelNumberCf;
    public SolmeVel_LevelTriangleCf solmeVelLevelTriangleCf;
    public SolmeVel_LevelSquareCf solmeVelLevelSquareCf;

    /**
     * Set lazily by getInstance, and public and assignable from outside the class.
     */
    public static ConfigRepository instance;


    public static ConfigRepository getInstance() {
        if (instance == null) {
            instance = new ConfigRepository();
        }
        return instance;
    }

    /**
     * Opens configs/ plus the name as an internal file and reads exactly one object with Java
     * serialization. The name has no extension, so "ChapterCf" reads configs/ChapterCf. The result
     * is untyped, so a file holding another class only fails at the caller's cast.
     */
    public final Object loadConfig(String name) throws IOException, ClassNotFoundException {
        FileHandle file = Gdx.files.internal("configs/" + name);
        ObjectInputStream stream = new ObjectInputStream(file.read());
        Object entry = stream.readObject();
        stream.close();
        return entry;
    }

    /**
     * Loads every table in sequence inside one try block, so the first IOException or
     * ClassNotFoundException stops the run: tables already read keep their values and all later
     * fields stay null. These errors are only printed and never rethrown, so the caller gets no
     * sign that loading stopped. A ClassCastException from a mismatched file is not caught and
     * propagates.
     */
    public void loadAll() {
        try {
            dailyRewardCf = (DailyRewardCf) loadConfig("DailyRewardCf");
            ninePatchCf = (NinePatchCf) loadConfig("NinePatchCf");
            chapterCf = (ChapterCf) loadConfig("ChapterCf");
            chapterPreviewCf = (ChapterPreviewCf) loadConfig("ChapterPreviewCf");
            languageCf = (LanguageCf) loadConfig("LanguageCf");
            gameCf = (GameCf) loadConfig("GameCf");

            // For these two families the group table is read before the level table, while the
            // plumber pair below reads the level table first. No field is read back during
            // loading, so the order only decides which fields end up set if a read fails midway.
            sylaVioGroupCf = (SylaVioGroupCf) loadConfig("SylaVioGroupCf");
            sylaVioLevelCf = (SylaVioLevelCf) loadConfig("SylaVioLevelCf");

            pipeGroupCf = (PipeGroupCf) loadConfig("PipeGroupCf");
            pipeLevelCf = (PipeLevelCf) loadConfig("PipeLevelCf");

            plumberLevelCf = (PlumberLevelCf) loadConfig("PlumberLevelCf");
            plumberGroupCf = (PlumberGroupCf) loadConfig("PlumberGroupCf");

            solmeVelLevelCf = (SolmeVel_LevelCf) loadConfig("SolmeVel_LevelCf");
            solmeVelLevelNumberCf = (SolmeVel_LevelNumberCf) loadConfig("SolmeVel_LevelNumberCf");
            solmeVelLevelSquareCf = (SolmeVel_LevelSquareCf) loadConfig("SolmeVel_LevelSquareCf");
            solmeVelLevelTriangleCf = (SolmeVel_LevelTriangleCf) loadConfig("SolmeVel_LevelTriangleCf");

        } catch (IOException | ClassNotFoundException e) {
            System.out.println("homeless" + e.getMessage());
        }
    }

}
