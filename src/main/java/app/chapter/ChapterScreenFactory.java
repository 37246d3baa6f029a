/*
 * Maps a chapter config entry to a new QuizLevel by switching on its numeric id, building a fresh
 * level object on each call. Only ids 1 through 21 have a level, so callers must handle a null
 * result for any other id.
 */
package app.chapter;

import com.velsavan.zenlatec.config.chapter.ChapterCfR;

import river.crossing.core.QuizLevel;
import app.game.animal.level.AnimalLevelScene;
import app.sailing.bag.BagScreen;
import game.crew.CrewScreen;
import app.game.family2.FamilyLevel;
import app.screen.game.level.farm.FarmLevel;
import app.valtalia.ValtaliaLevel;
import app.game.family.stage.FamilyStage;
import app.level.family11.Level11;
import app.game.family.Level12;
import app.game.boat.level.Level15;
import app.game.level16.Level16Scene;
import game.level.police.PoliceLevel;
import game.rabbit.RabbitLevel;
import game.raft.level.RaftPuzzleLevel;
import app.robbery.RobberLevel;
import e.i.a.n.g.d.rules.RiverLevel;
import game.ui.shipbuild.ShipBuildScreen;
import app.business.BusinessLevel;

/**
 * Factory tạo QuizLevel tương ứng với từng chapter.
 *
 * Thêm case mới khi thêm chapter level mới.
 */
public class ChapterScreenFactory {

    /**
     * Reads chapter.getId() once, so a null chapter throws before the switch. Some cases build
     * classes that share a simple name with another case, so fully qualified names tell them
     * apart: ids 2 and 9 build different BusinessLevel classes, ids 13 and 17 different FarmLevel
     * classes, and ids 5 and 19 different FamilyLevel classes.
     */
    public static QuizLevel createLevel(ChapterCfR chapter) {
        switch (chapter.getId()) {
            case 1:
                return new RiverLevel();
            case 2:
                return new BusinessLevel();
            case 3:
                return new ValtaliaLevel();
            case 4:
                return new RaftPuzzleLevel();
            case 5:
                return new FamilyLevel();
            case 6:
                return new BagScreen();
            case 7:
                return new FamilyStage();
            case 8:
                return new PoliceLevel();
            case 9:
                return new game.level.business.BusinessLevel();
            case 10:
                return new CrewScreen();
            case 11:
                return new Level11();
            case 12:
                return new Level12();
            case 13:
                return new FarmLevel();
            case 14:
                return new RobberLevel();
            case 15:
                return new Level15();
            case 16:
                return new Level16Scene();
            case 17:
                return new app.screen.game.level.farm2.FarmLevel();
            case 18:
                return new RabbitLevel();
            case 19:
                return new game.family.FamilyLevel();
            case 20:
                return new AnimalLevelScene();
            case 21:
                return new ShipBuildScreen();
            // Unknown ids, including 0 and negatives, return null instead of throwing.
            default:
                return null;
        }
    }
}
