/*
 * Starts the running app through GameHost, taps the ZenlaTec logo, loads chapter 1 and then drives
 * its RiverBoat directly. It waits in game time between steps so that crossings can play out. The
 * boat seats two and refuses boarding while it sails. A tap on a seated passenger unboards it.
 */
package zenlatec.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
    private GameHost host;

    private RiverLevel startChapterOne() {
        host = GameHost.startAtHome();
        host.tap("avatar/logoZenlaTec");
        // The wait lets the switch to the chapter screen finish, since the cast below needs it to
        // be the current screen.
        host.waitSeconds(3);
        ZenlaTecChapterScreen screen = (ZenlaTecChapterScreen) host.game().getScreen();
        screen.loadLevel(1);
        host.waitSeconds(1);
        return (RiverLevel) screen.quizLevel;
    }

    @Test
    public void tryBoardSeatsTwoFromTheBoatsBankAndNoneWhileItSails() {
        RiverLevel level = startChapterOne();
        RiverBoat boat = level.getBoat();

        assertEquals(BoardingResult.Board, boat.tryBoard(level.farmerActor));
        assertEquals(BoardingResult.Board, boat.tryBoard(level.lambActor));
        // With farmer and lamb seated both seats are taken, so the wolf is refused.
        assertEquals(BoardingResult.Can_Not, boat.tryBoard(level.wolfActor));
        assertEquals(BoardingResult.UnBoard, boat.tryBoard(level.lambActor));
        assertEquals(BoardingResult.Board, boat.tryBoard(level.lambActor));

        level.advance();
        // Right after advance the boat is sailing, so even the seated lamb cannot get off.
        assertEquals(BoardingResult.Can_Not, boat.tryBoard(level.lambActor));
        host.waitSeconds(1);
        // A second later the boat has landed on the far bank, so the wolf left behind cannot board
        // while the lamb can get off.
        assertEquals(BoardingResult.Can_Not, boat.tryBoard(level.wolfActor));
        assertEquals(BoardingResult.UnBoard, boat.tryBoard(level.lambActor));
    }

    @Test
    public void aResetStopsTheCrossingAndACrossingStartedOnArrivalBackRuns() {
        RiverLevel level = startChapterOne();
        RiverBoat boat = level.getBoat();
        boat.tryBoard(level.farmerActor);
        host.waitSeconds(1);
        level.advance();
        host.waitSeconds(0.1f);
        // The reset comes a tenth of a second into the crossing and puts the boat back at the near
        // bank, at nearOffset, instead of letting the crossing finish.
        level.reset();
        host.waitSeconds(1);
        assertFalse(boat.isOnRightSide());
        assertEquals(boat.nearOffset, boat.posY, 0.01f);

        boat.startCrossing(null);
        host.waitSeconds(1);
        // From the far bank the finish of the crossing back starts another one.
        boat.startCrossing(() -> boat.startCrossing(null));
        host.waitSeconds(2);
        assertFalse(boat.moving);
        assertTrue(boat.isOnRightSide());
        assertEquals(boat.farOffset, boat.posY, 0.01f);
    }
}
