/*
 * Drives the river-crossing mode through GameHost, each test keeping its host in a field that the
 * helpers share. openRiver taps the mode's avatar, startChapter taps a chapter card and closes the
 * rule dialog, board taps passengers, cross taps animal buttons and then sails, and sail taps the
 * arrow that isPlaying selects. Results are read from the ZenlaTecChapterScreen's quizLevel and
 * HUD, GameProgress, DialogManager and FloatBroadcaster. Later chapters are unlocked by calling
 * incrementCurrentLevel before the chapter list opens, and the list must be scrolled before far
 * cards can be found.
 */
package app.ui.zenlatec;

import static app.host.GameHost.currentView;
import static app.host.GameHost.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.zenlaTec.view.chapter.ChapterItem;
import com.velsavan.zenlatec.quiz.QuizResult;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.asset.LocaleAssets;
import app.game.animal.level.AnimalLevelScene;
import app.business.BusinessLevel;
import app.dialog.DialogManager;
import app.host.GameHost;
import app.host.ShadowAndroidGraphics;
import app.progress.GameProgress;
import app.ui.dialog.result.ResultDialog;
import app.ui.dialog.rule.RuleDialog;
import app.ui.dialog.solution.SolutionDialog;
import app.view.ViewManager;
import app.zenlaTec.ui.chapter.ChapterScreen;
import e.i.a.n.g.d.rules.RiverLevel;
import river.crossing.core.QuizLevel;
import river.crossing.ui.game.GameHud;
import ui.paging.Page;
import zenlatec.events.FloatBroadcaster;
import zenlatec.level.Passenger;

/**
 * The river-crossing jobs through the running app: the chapter list, chapter 1 played to a win and
 * replayed, the HUD's replay, rule, hint and home buttons, a second chapter, and chapter 20 by day and night.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class RiverJobsTest {
    private GameHost host;

    @Test
    public void theChapterListHasACardPerChapterLocksLaterOnesAndHomeGoesBack() {
        host = GameHost.startAtHome();
        openRiver();
        assertEquals(ViewIndex.RIVER_CROSSING_CHAPTER, currentView());
        assertEquals(21, chapterView().layout.chapterList.items.size());
        assertFalse(card(1).lock.isVisible());
        // An open but unplayed chapter shows neither a tick nor a star.
        assertFalse(card(1).tick.isVisible() || card(1).starOne.isVisible());
        assertTrue(card(2).lock.isVisible());

        host.tap(card(2).frame);
        host.waitSeconds(2);
        // A tap on a locked card leaves the chapter list in place.
        assertEquals(ViewIndex.RIVER_CROSSING_CHAPTER, currentView());

        // The list pools ten cards: scrolled to its end, the last chapter's card is bound.
        for (int i = 0; i < 3; i++) {
            // In screen coordinates y grows downward, so each drag is an upward swipe that moves
            // the list toward its end.
            host.drag(540, 1700, 540, 800);
            host.waitSeconds(1);
        }
        assertTrue(card(21).lock.isVisible());

        host.tap(chapterView().layout.homeButton);
        host.waitSeconds(3);
        assertEquals(ViewIndex.HOME, currentView());
        // The HUD left behind keeps none of its listeners: one clock label is updated.
        openRiver();
        // One listener after the mode is opened a second time: the first HUD's listener is not
        // counted.
        assertEquals(1, FloatBroadcaster.listeners.getAll().size());
    }

    @Test
    public void chapterOneIsWonSavedAndOpensChapterTwoAndAReplayWonWithMoreCrossingsSavesFewerStars() {
        host = GameHost.startAtHome();
        openRiver();
        RiverLevel level = (RiverLevel) startChapter(1);
        assertEquals(ViewIndex.RIVER_CROSSING_GAME, currentView());
        // The time label is captured to show the clock keeps running through the refused crossing.
        String time = hud().timePassLabel.getText().toString();

        // Without the farmer the lamb and the cabbage stay together: the boat does not sail.
        board(level.farmerActor, level.wolfActor);
        sail(level);
        assertEquals(LocaleAssets.getBundle().get("txtR1_LambEatCabbage"), hud().statusLabel.getText().toString());
        assertEquals("Crossings: 0", hud().crossTimeLabel.getText().toString());
        // A refused sail leaves both passengers aboard and the crossing count at zero.
        assertEquals(2, level.getBoat().getPassengers().size());
        assertNotEquals(time, hud().timePassLabel.getText().toString());
        host.waitSeconds(3);

        // The wolf is aboard, so its tap takes it off, and the lamb boards: the farmer and the
        // lamb cross.
        board(level.wolfActor, level.lambActor);
        sail(level);
        assertEquals("Crossings: 1", hud().crossTimeLabel.getText().toString());
        assertTrue(level.farmerActor.isRightSide() && level.lambActor.isRightSide());
        finishChapterOne(level);
        assertEquals(QuizResult.WIN, level.result);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        assertEquals("You win!", result().layout.titleLabel.getText().toString());
        // First run: one crossing here and six in finishChapterOne, seven in all, which earns
        // three stars.
        assertEquals("ui/starOn ui/starOn ui/starOn", stars(result()));
        assertTrue(GameProgress.getInstance().getChapterData(1).isClear);
        assertEquals(3, GameProgress.getInstance().getChapterData(1).star);
        assertEquals(3, GameProgress.getInstance().getTotalStar());
        // Winning chapter 1 raises the current level from 1 to 2.
        assertEquals(2, GameProgress.getInstance().getCurrentLevel());

        // Replay starts the chapter over; two crossings more than the limit of 7 earn 2 stars.
        host.tap(result().layout.replayButton);
        host.waitSeconds(2);
        assertEquals(0, level.getStepIndex());
        assertEquals(QuizResult.NONE, level.result);
        assertFalse(level.farmerActor.isRightSide() || level.lambActor.isRightSide() || level.wolfActor.isRightSide() || level.cabbageActor.isRightSide());
        // Replay opens the rule dialog again, and it is closed before the next move.
        host.tap("OK");
        host.waitSeconds(1);
        board(level.farmerActor, level.lambActor);
        sail(level);
        // The farmer rows back alone and over again.
        board(level.lambActor);
        sail(level);
        sail(level);
        board(level.lambActor);
        finishChapterOne(level);
        assertEquals(QuizResult.WIN, level.result);
        assertEquals("ui/starOn ui/starOn ui/starOff", stars(result()));
        assertEquals(2, GameProgress.getInstance().getChapterData(1).star);
        // The replay's two stars replace the earlier three, so the total falls to 2 instead of
        // adding up.
        assertEquals(2, GameProgress.getInstance().getTotalStar());
        // A replay of a cleared chapter does not raise the current level again.
        assertEquals(2, GameProgress.getInstance().getCurrentLevel());

        host.tap(result().layout.homeButton);
        host.waitSeconds(4);
        assertEquals(ViewIndex.RIVER_CROSSING_CHAPTER, currentView());
        assertTrue(card(1).tick.isVisible());
        // The card shows the stars last saved, two of three.
        assertEquals("ui/starOn ui/starOn ui/starOff", card(1).starOne.regionName + " " + card(1).starTwo.regionName + " " + card(1).starThree.regionName);
        assertFalse(card(2).lock.isVisible());
        assertEquals("2", chapterView().layout.starLabel.getText().toString());
    }

    @Test
    public void replayRuleHintAdsAndHomeButtons() {
        host = GameHost.startAtHome();
        openRiver();
        host.tap(card(1).frame);
        host.waitSeconds(2);
        // The rule dialog opens as the level starts.
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RULE));
        assertEquals(LocaleAssets.getBundle().get("txtRule1"), ((RuleDialog) DialogManager.getInstance().dialogs.get(DialogIndex.RULE)).content.messageLabel.getText().toString());
        host.tap("OK");
        host.waitSeconds(1);
        // Read directly, since startChapter is not used here: the rule dialog is checked before it
        // is closed.
        RiverLevel level = (RiverLevel) screen().quizLevel;
        board(level.farmerActor, level.lambActor);
        sail(level);
        // The step index counts crossings made; one sail gives 1.
        assertEquals(1, level.getStepIndex());

        host.tap(hud().replayButton);
        host.waitSeconds(2);
        assertEquals(0, level.getStepIndex());
        assertEquals("Crossings: 0", hud().crossTimeLabel.getText().toString());
        assertTrue(level.getBoat().getPassengers().isEmpty());
        assertFalse(level.farmerActor.isRightSide() || level.lambActor.isRightSide());
        // Replay also puts each passenger back at its home position, not only on the left bank.
        assertEquals(level.farmerActor.homeY, level.farmerActor.getPosY(), 0.01f);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RULE));
        host.tap("OK");
        host.waitSeconds(1);
        host.tap(hud().ruleButton);
        host.waitSeconds(1);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RULE));
        host.tap("OK");
        host.waitSeconds(1);

        // The daily reward gave one booster: the bulb spends it and unlocks the solution.
        assertEquals(1, GameProgress.getInstance().getBoosterAmount());
        host.tap(hud().bulbOn);
        host.waitSeconds(2);
        // One tap spends the booster, unlocks the solution for this run, and opens a dialog closed
        // with OK.
        assertEquals(0, GameProgress.getInstance().getBoosterAmount());
        assertEquals("0", hud().boosterLabel.getText().toString());
        assertTrue(level.isBoosterUsed());
        assertFalse(DialogManager.getInstance().openDialogs.contains(DialogIndex.ADS));
        host.tap("OK");
        host.waitSeconds(1);
        host.tap(hud().bulbOn);
        host.waitSeconds(1);
        // On the second tap the already unlocked level shows the solution dialog, with no ad,
        // though the booster count is 0.
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.SOLUTION));
        assertEquals(LocaleAssets.getBundle().get("txtSolve1"), ((SolutionDialog) DialogManager.getInstance().dialogs.get(DialogIndex.SOLUTION)).content.messageLabel.getText().toString());
        host.tap("OK");
        host.waitSeconds(1);

        host.tap(hud().homeButton);
        host.waitSeconds(3);
        assertEquals(ViewIndex.RIVER_CROSSING_CHAPTER, currentView());

        // A new start of the chapter is not unlocked: with no booster the bulb offers an ad.
        startChapter(1);
        // The unlock from the hint belongs to one run of the level; a new start clears it.
        assertFalse(screen().quizLevel.isBoosterUsed());
        host.tap(hud().bulbOn);
        host.waitSeconds(1);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.ADS));
        // Watch closes the ads dialog and grants one booster.
        host.tap("Watch");
        host.waitSeconds(1);
        assertFalse(DialogManager.getInstance().openDialogs.contains(DialogIndex.ADS));
        // The ad's booster, as the dialog that opens next says: "+1".
        assertEquals(1, GameProgress.getInstance().getBoosterAmount());
        assertEquals("1", hud().boosterLabel.getText().toString());
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.GET));
    }

    @Test
    public void chapterTwoIsWonAndEveryChapterLoads() {
        host = GameHost.startAtHome();
        // One increment takes the current level from 1 to 2, which opens chapter 2's card.
        GameProgress.getInstance().incrementCurrentLevel();
        openRiver();
        BusinessLevel level = (BusinessLevel) startChapter(2);

        // The red businessman crosses alone.
        board(level.redButton, level.firstLevelButton);
        sail(level);
        assertEquals(LocaleAssets.getBundle().get("txtR2_RedAlone"), hud().statusLabel.getText().toString());
        // A refused sail leaves the step index at 0.
        assertEquals(0, level.getStepIndex());
        host.waitSeconds(3);

        board(level.redButton, level.secondLevelButton);
        sail(level);
        board(level.secondLevelButton);
        sail(level);
        board(level.firstLevelButton, level.redButton);
        sail(level);
        board(level.redButton, level.secondLevelButton);
        sail(level);
        board(level.secondLevelButton, level.firstLevelButton, level.greenButton);
        sail(level);
        board(level.greenButton);
        sail(level);
        board(level.secondLevelButton);
        sail(level);
        host.waitSeconds(4);
        // Seven accepted sails give a step index of 7; the win raises the current level to 3.
        assertEquals(7, level.getStepIndex());
        assertEquals(QuizResult.WIN, level.result);
        assertTrue(DialogManager.getInstance().openDialogs.contains(DialogIndex.RESULT));
        assertEquals(3, GameProgress.getInstance().getCurrentLevel());

        // Each chapter's level is built (ChapterScreenFactory) and started as a card's tap does, then
        // torn down as home does.
        for (int id = 1; id <= 21; id++) {
            // loadLevel builds the chapter's level directly, without a card tap or rule dialog.
            screen().loadLevel(id);
            host.waitSeconds(0.2f);
            // Each level reports its own id as its level count, and its group must hold actors.
            assertEquals(id, screen().quizLevel.getLevelCount());
            assertFalse(screen().levelGroup.getChildren().isEmpty());
            if (id == 19) {
                // The dad rows his son over: both reach the right bank, the mom stays.
                game.family.FamilyLevel family = (game.family.FamilyLevel) screen().quizLevel;
                // Boards through the boat and moves with advance instead of tapping the extra
                // image and the arrow.
                family.getBoat().tryBoard(family.dadActor);
                family.getBoat().tryBoard(family.sonActor);
                host.waitSeconds(1);
                family.advance();
                host.waitSeconds(1);
                assertTrue(family.dadActor.isRightSide() && family.sonActor.isRightSide());
                assertFalse(family.momActor.isRightSide() || family.daughterActor.isRightSide());
            }
            screen().disposeAction.invoke();
        }
    }

    @Test
    public void chapterTwentyTakesTapsOnItsAnimalsRefusesALoadItsRulesForbidAndIsWon() {
        host = GameHost.startAtHome();
        // Nineteen increments from a current level of 1 reach 20, which opens chapter 20's card.
        for (int i = 1; i < 20; i++) GameProgress.getInstance().incrementCurrentLevel();
        openRiver();
        // Only bound cards can be found by card, so the list is swiped to its end first; card 20
        // is bound there.
        for (int i = 0; i < 3; i++) {
            host.drag(540, 1700, 540, 800);
            host.waitSeconds(1);
        }
        AnimalLevelScene level = (AnimalLevelScene) startChapter(20);

        // The night shade lies above the animals: a tap still boards the ratel, but by day it
        // may not ride.
        cross(level, level.ratelLeft.button);
        // The ratel stays aboard after the refused sail, and the step index stays 0.
        assertEquals(1, level.getBoat().getPassengers().size());
        assertEquals(LocaleAssets.getBundle().get("txtR20_RatelNight"), hud().statusLabel.getText().toString());
        assertEquals(0, level.getStepIndex());
        host.waitSeconds(3);
        // Passengers stay aboard until tapped off: day, day, night, night, and so on.
        cross(level, level.ratelLeft.button, level.dogLeft.button, level.dogRight.button);
        cross(level, level.dogLeft.button);
        cross(level, level.dogRight.button, level.ratelLeft.button, level.ratelRight.button);
        cross(level, level.ratelLeft.button, level.ratelRight.button, level.dogLeft.button);
        cross(level, level.dogLeft.button, level.rabbitLeft.button, level.rabbitRight.button);
        cross(level, level.rabbitRight.button);
        cross(level, level.rabbitLeft.button, level.dogLeft.button, level.dogRight.button);
        cross(level, level.dogLeft.button);
        cross(level, level.dogRight.button, level.rabbitLeft.button);
        cross(level, level.rabbitLeft.button, level.dogLeft.button);
        cross(level, level.dogRight.button);
        host.waitSeconds(4);
        // Eleven accepted crossings; the win raises the current level from 20 to 21.
        assertEquals(11, level.getStepIndex());
        assertEquals(QuizResult.WIN, level.result);
        assertEquals(21, GameProgress.getInstance().getCurrentLevel());
    }

    /** The rest of the crossing from the farmer and the lamb across, the boat with them. */
    private void finishChapterOne(RiverLevel level) {
        board(level.lambActor);
        sail(level);
        board(level.wolfActor);
        sail(level);
        board(level.wolfActor, level.lambActor);
        sail(level);
        board(level.lambActor, level.cabbageActor);
        sail(level);
        board(level.cabbageActor);
        sail(level);
        board(level.lambActor);
        sail(level);
        // Lets the result dialog open before the caller checks it.
        host.waitSeconds(4);
    }

    private void openRiver() {
        // Expects to start at the home screen, where the mode's avatar is shown.
        host.tap("avatar/logoZenlaTec");
        host.waitSeconds(3);
    }

    /** Taps the chapter's card and closes the rule dialog that opens with the level. */
    private QuizLevel<?, ?> startChapter(int id) {
        host.tap(card(id).frame);
        host.waitSeconds(2);
        // Every chapter opened by a card tap shows the rule dialog first; OK closes it so the
        // board takes taps.
        host.tap("OK");
        host.waitSeconds(1);
        // Typed loosely; callers cast it to the class of that chapter's level.
        return screen().quizLevel;
    }

    /** Taps each passenger in turn (aboard: off the boat; on the boat's bank: on) and lets it jump. */
    private void board(Passenger... passengers) {
        for (Passenger passenger : passengers) {
            // A passenger's tap target is its extraImage; the wait lets its jump finish before the
            // next tap.
            host.tap(passenger.extraImage);
            host.waitSeconds(0.7f);
        }
    }

    /** Taps each animal's button in turn, as board does, and sails. */
    private void cross(QuizLevel<?, ?> level, Actor... buttons) {
        for (Actor button : buttons) {
            host.tap(button);
            host.waitSeconds(0.7f);
        }
        sail(level);
    }

    /** Taps the arrow that is lit: up while the boat is at the near bank, down at the far one. */
    private void sail(QuizLevel<?, ?> level) {
        // isPlaying picks the arrow: arrowLeft when it is true, arrowRight otherwise; the wait
        // lets the sail play before the next move.
        host.tap(level.isPlaying() ? hud().arrowLeft : hud().arrowRight);
        host.waitSeconds(1);
    }

    private static String stars(ResultDialog dialog) {
        // Joins the three star regions with spaces, in the same form as the expected strings.
        return dialog.layout.star1.regionName + " " + dialog.layout.star2.regionName + " " + dialog.layout.star3.regionName;
    }

    private ZenlaTecChapterScreen screen() {
        return (ZenlaTecChapterScreen) host.game().getScreen();
    }

    private GameHud hud() {
        // The HUD's layout, where its labels and buttons are held.
        return screen().hud.layout;
    }

    private static ChapterScreen chapterView() {
        // Read from the views map, so it still works while another view is current.
        return (ChapterScreen) ViewManager.getInstance().views.get(ViewIndex.RIVER_CROSSING_CHAPTER);
    }

    private static ChapterItem card(int id) {
        for (Page page : chapterView().layout.chapterList.pages) {
            ChapterItem item = (ChapterItem) page;
            // Pages not bound to a chapter are skipped; a chapter whose card is not bound ends in
            // an AssertionError naming it.
            if (item.chapter != null && item.chapter.getId() == id) return item;
        }
        throw new AssertionError("no card for chapter " + id);
    }
}
