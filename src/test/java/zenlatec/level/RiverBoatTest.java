package zenlatec.level;

import static org.junit.Assert.assertEquals;

import com.velsavan.zenlatec.game.zenlaTec.level.base.gameElement.river.BoardingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.host.GameHost;
import app.host.ShadowAndroidGraphics;
import app.ui.zenlatec.ZenlaTecChapterScreen;
import e.i.a.n.g.d.rules.RiverLevel;

/** RiverBoat.tryBoard on chapter 1's boat, started in the running app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class RiverBoatTest {
    @Test
    public void tryBoardSeatsTwoFromTheBoatsBankAndNoneWhileItSails() {
        GameHost host = GameHost.startAtHome();
        host.tap("avatar/logoZenlaTec");
        host.waitSeconds(3);
        ZenlaTecChapterScreen screen = (ZenlaTecChapterScreen) host.game().getScreen();
        screen.loadLevel(1);
        host.waitSeconds(1);
        RiverLevel level = (RiverLevel) screen.quizLevel;
        RiverBoat boat = level.getPuzzle();

        assertEquals(BoardingResult.Board, boat.tryBoard(level.farmerActor));
        assertEquals(BoardingResult.Board, boat.tryBoard(level.lambActor));
        assertEquals(BoardingResult.Can_Not, boat.tryBoard(level.wolfActor));
        assertEquals(BoardingResult.UnBoard, boat.tryBoard(level.lambActor));
        assertEquals(BoardingResult.Board, boat.tryBoard(level.lambActor));

        level.advance();
        assertEquals(BoardingResult.Can_Not, boat.tryBoard(level.lambActor));
        host.waitSeconds(1);
        assertEquals(BoardingResult.Can_Not, boat.tryBoard(level.wolfActor));
        assertEquals(BoardingResult.UnBoard, boat.tryBoard(level.lambActor));
    }
}
