/*
 * Runs one matchstick puzzle level through a state machine driven by onUpdate. startLevel reuses
 * or grows a pool of stick actors and links the first stickData.size() of them to level slots; the
 * added extras get locked links with no slot. Slot actors reach the manager through the static
 * instance and call takeStick and placeStick. These move sticks out of and into placedSticks,
 * adjust the add, move and remove counters, and then checkCompletion runs. When the targets are
 * met and the board is correct, the states advance from Finish to WinEnd, the win image pops up
 * and the result is dispatched.
 */
package app.match.stick.level;

import com.badlogic.gdx.math.Vector2;
import com.velsavan.zenlatec.commonEvent.GameStatus;
import com.velsavan.zenlatec.game.match.logic.solmeVel.manager.SolmeVelManagerState;
import com.velsavan.zenlatec.quiz.QuizResult;

import app.asset.LocaleAssets;
import app.events3.GameStatusEvents;
import app.match.stick.control.MatchSlotData;
import app.match.stick.model.SolmeVelActor;
import app.match.stick.model.SolmeVelLink;
import app.solmevel.SolmeVelScreen;
import app.solmevel.level.MatchLevel;
import app.solmevel.progress.LevelProgress;
import app.popup.pool.DialogPool;
import app.popup.pool.PooledDialog;
import app.screen2.ScreenMetrics;
import app.ui.RegionWidget;
import app.ui.dialog.result.ResultData;
import app.update.Activatable;
import app.update.UpdateRegistry;
import app.util.ActorUtils;
import app.util.Analytics;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;

public class SolmeVelManager extends Activatable {

	/**
	 * Set by each constructor call, so the most recently built manager is the one that slot actors
	 * reach.
	 */
	public static SolmeVelManager instance;
	
	/**
	 * Every stick actor created so far, kept across levels; startLevel only ever grows it.
	 */
	public ArrayList<SolmeVelActor> allSticks = new ArrayList<SolmeVelActor>();
	
	/**
	 * The first totalSticks entries of allSticks, that is, the sticks used by the current level.
	 */
	public ArrayList<SolmeVelActor> spawnedSticks = new ArrayList<SolmeVelActor>();
	public ArrayList<SolmeVelActor> placedSticks = new ArrayList<SolmeVelActor>();
	
	public LevelData level = null;
	public Group stickGroup;
	public int maxPlaced = 0;
	public int removeCount = 0;
	public int addCount = 0;
	public int moveCount = 0;
	public MatchLevel completionCheck;
	public float stateTimer = 0;
	public SolmeVelManagerState state;
	public float initDuration = 3.5f;
	public float winDuration = 0.5f;
	public int attempts;
	public float playTime;
	
	
	public ArrayList<PooledDialog> outlines = new ArrayList<PooledDialog>();
	public RegionWidget winImage;
	
	public ResultData quizResult;

	public SolmeVelScreen screen;

	public Vector2 topCenter;
	
	public SolmeVelManager(Group root, Group stickGroup, SolmeVelScreen screen) {
		instance = this;
		quizResult = new ResultData();
		this.screen = screen;
		// The stickGroup is kept for sticks and outlines. The root only receives the win
		// image.
		this.stickGroup = stickGroup;
		// Half the screen width across and 50 units below the top inset.
		topCenter = new Vector2(ScreenMetrics.getWidth() * 0.5f, 50 + ScreenMetrics.getTopInset());
		
		root.addActor(winImage = new RegionWidget("ui/dialogDummy"));
		winImage.setVisible(false);
	}

	/**
	 * state must be set by startLevel before the first update, because a switch on a null enum
	 * throws NullPointerException.
	 */
	@Override
	public void onUpdate() {
		switch (state) {
			case Init:
				stateTimer += UpdateRegistry.scaledDelta;
				
				if (stateTimer >= initDuration) {
					stateTimer = 0;
					state = SolmeVelManagerState.Play;
				}
				break;
			case Play:
				playTime += UpdateRegistry.scaledDelta;
				break;
			case Finish:
				stateTimer += UpdateRegistry.scaledDelta;
				
				if (stateTimer >= winDuration) {
					stateTimer = 0;
					state = SolmeVelManagerState.WinWait;
				}
				break;
			case WinWait:
				stateTimer += UpdateRegistry.scaledDelta;
				
				if (stateTimer >= winDuration) {
					stateTimer = 0;
					state = SolmeVelManagerState.Win;
					// The image starts at scale 0 so the Win state can grow it.
					winImage.setVisible(true);
					winImage.setScale(0);
					
					for (SolmeVelActor stick : spawnedSticks) {
						stick.enterWin();
					}
					
				}
				break;
			case Win:
				stateTimer += UpdateRegistry.scaledDelta;
				
				// stateTimer / winDuration runs from 0 to 1; at 0.25 s of 0.5 s the swingOut curve
				// is evaluated at 0.5.
				winImage.setScale( Interpolation.swingOut.apply(0, 1, stateTimer / winDuration) );
				
				if (stateTimer >= winDuration) {
					stateTimer = 0;
					state = SolmeVelManagerState.WinEnd;
				}
				break;
			case WinEnd:
				reportWin();
				stateTimer = 0;
				setActive(false);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Each stick in the pool recomputes its hand target after any add or remove, and the progress
	 * bar shows the pool size against maxPlaced.
	 */
	public final void refreshStickStates() {
		for (SolmeVelActor stick : placedSticks) {
			stick.updateHandTarget();
		}
		
		if (screen.gameView != null) screen.gameView.setProgress(placedSticks.size(), maxPlaced);
	}
	
	public void checkCompletion() {
		// The pairing follows placeStick: addCount counts down against addSticks, moveCount
		// against moveSticks, removeCount against removeSticks. The board is checked only after
		// all three targets are reached.
		if (addCount < level.addSticks) return;
		if (moveCount < level.moveSticks) return;
		if (removeCount < level.removeSticks) return;
		
		// If the board is not correct, nothing changes and play goes on.
		if (completionCheck.isCorrect()) {
			LevelProgress.getInstance().completeLevel(level.levelId);
			state = SolmeVelManagerState.Finish;
			stateTimer = 0;
			
			setActive(true);
			// Play time is floored to whole seconds, for example 12.7 is sent as 12.
			Analytics.trackSolmeVelComplete(level.levelId, attempts, MathUtils.floor(playTime));
		}
		
		
	}
	

	public Vector2 getTopCenter() {
		return topCenter;
	}
	
	/**
	 * Joins the localized parts with ", " and trims one trailing ", ". For example, add 2 and
	 * remove 1 give the add text, a comma, then the remove text. formType 2 or 3 appends a form
	 * goal, formType 1 appends the finish-calculation text, and any other value appends nothing.
	 */
	public String buildHintText() {
		StringBuilder sb = new StringBuilder();
		if (level.addSticks > 0) {
			sb.append(LocaleAssets.getBundle().format("txtAddStick", level.addSticks));
			sb.append(", ");
		}
		if (level.removeSticks > 0) {
			sb.append(LocaleAssets.getBundle().format("txtRemoveStick", level.removeSticks));
			sb.append(", ");
		}
		if (level.moveSticks > 0) {
			sb.append(LocaleAssets.getBundle().format("txtMoveStick", level.moveSticks));
		}

		if (sb.charAt(sb.length() - 1) == ' ' && sb.charAt(sb.length() - 2) == ',') {
			sb.deleteCharAt(sb.length() - 1);
			sb.deleteCharAt(sb.length() - 1);			
		}
		
		if (level.formType == 2) {
			sb.append(" ");
			sb.append(LocaleAssets.getBundle().get("txtToForm"));
			sb.append(" ");
			sb.append(LocaleAssets.getBundle().format("txtSquare", level.formSize));
		} else if (level.formType == 3) {
			sb.append(" ");
			sb.append(LocaleAssets.getBundle().get("txtToForm"));
			sb.append(" ");
			sb.append(LocaleAssets.getBundle().format("txtTriangle", level.formSize));
		} else if (level.formType == 1) {
			sb.append(" ");
			sb.append(LocaleAssets.getBundle().get("txtFinishCalculation"));
		}
		
		
		return sb.toString();
	}
	
	public int getPlacedCount() {
		return placedSticks.size() ;
	}

	public int indexOfStick(SolmeVelActor stick) {
		return placedSticks.indexOf(stick);
	}

	/**
	 * Releases every stick actor, empties the pool, hides the win image and removes this manager
	 * from the update registry.
	 */
	public void reset() {
		for (SolmeVelActor stick : allSticks) {
			stick.release();
		}
		
		allSticks.clear();
		winImage.setVisible(false);
		UpdateRegistry.unregister(this);
	}

	public void removeStick(SolmeVelActor stick) {
		placedSticks.remove(stick);
		refreshStickStates();
	}

	/**
	 * Returns null outside Play or when the pool is empty. Otherwise it takes the stick at index 0
	 * and refreshes the remaining sticks before the taken stick enters the slot. An unlinked stick
	 * raises addCount. A linked stick lowers removeCount, and it also raises moveCount if the slot
	 * is not its own.
	 */
	public SolmeVelActor takeStick(MatchSlotData slot) {
		if (state != SolmeVelManagerState.Play) return null;
		
		if (placedSticks.isEmpty()) return null;
		
		SolmeVelActor stick = placedSticks.get(0);
		removeStick(stick);
		
		stick.enterSlot(slot);
		
		if (stick.isUnlinked()) {
			addCount++;
		} else {
			if (stick.isWrongSlot()) {
				moveCount++;
			}
			removeCount--;
		}
		
		return stick;
	}
	
	public int totalSticks = 0;

	/**
	 * Resets every pooled actor, even those the current level does not use, and returns the
	 * outlines to their pool. startLevel sets attempts back to 0 after calling this, so only later
	 * calls are counted.
	 */
	public void startAttempt() {
		attempts++;
		
		for (SolmeVelActor stick : allSticks) {
			stick.reset();
		}
		
		for (PooledDialog outline : outlines) {
			outline.onReleased();
		}
		
		
		winImage.setVisible(false);
		outlines.clear();
		
	}

	/**
	 * Mirror of takeStick: it undoes that method's counter changes when a stick goes back into the
	 * pool.
	 */
	public boolean placeStick(SolmeVelActor stick) {
		if (state != SolmeVelManagerState.Play) return false;
		
		if (placedSticks.contains(stick)) return false;
		
		// can't place over the limit
		if (placedSticks.size() >= maxPlaced) return false;
		
		// can't place if moves used up
		if (moveCount >= level.moveSticks && (level.moveSticks > 0 && !stick.isUnlinked() && !stick.isWrongSlot())) return false;
		
		// can't place if removes used up
		if (removeCount >= level.removeSticks && level.removeSticks > 0 && stick.getLinkedSlot().slot != null) return false;
		
		if (stick.isUnlinked()) {
			// adding a stick
			addCount--;
		} else {
			if (stick.isWrongSlot()) {
				// moving a stick
				moveCount--;
				removeCount++;
			} else {
				// removing a stick
				removeCount++;
			}
		}

		placedSticks.add(stick);
		stick.beginHand();
		
		refreshStickStates();
		
		return true;
	}


	public void startLevel(LevelData levelData, MatchLevel board) {
		winImage.setRegionNamed("solmeVel/fire");
		ActorUtils.centerOrigin(winImage);

		ActorUtils.centerHorizontally(winImage);
		winImage.setY(ScreenMetrics.getHeight() * 0.5f - winImage.getHeight() * 0.4f);
		
		addCount = 0;
		removeCount = 0;
		moveCount = 0;
		if (screen.gameView != null) {
			screen.gameView.setProgress(0, 0);
		}
		state = SolmeVelManagerState.Init;
		winImage.setVisible(false);
		stateTimer = 0;
		completionCheck = board;
		
		// maxPlaced is the largest of the three targets; for example add 1, remove 3 and move 2
		// give 3.
		maxPlaced = levelData.addSticks;
		if (maxPlaced < levelData.removeSticks) {
			maxPlaced = levelData.removeSticks;
		}
		if (maxPlaced < levelData.moveSticks) {
			maxPlaced = levelData.moveSticks;
		}
		
		level = levelData;

		// Example: 12 slots plus 2 added sticks give 14. The pool grows only when it holds fewer,
		// and extra actors from a larger earlier level stay out of spawnedSticks.
		totalSticks = levelData.stickData.size() + levelData.addSticks;
		
		while (allSticks.size() < totalSticks) {
			SolmeVelActor stick = new SolmeVelActor(this, stickGroup);
			allSticks.add(stick);
			stick.clearSlot();
		}
		
		startAttempt();
		
		spawnedSticks.clear();
		for (int i = 0; i < totalSticks; i++) {
			spawnedSticks.add(allSticks.get(i));
		}
		
		placedSticks.clear();
		placedSticks.addAll(spawnedSticks);
		
		// link

		int currentStick = 0;
		for (SolmeVelActor stick : placedSticks) {
			SolmeVelLink link = new SolmeVelLink();
			
			if (currentStick < level.stickData.size()) {
				MatchSlotData slot = level.stickData.get(currentStick);
				link.locked = false;
				link.slot = slot.slot;
				stick.enterPreInit(slot, link);
				currentStick++;
			} else {
				link.locked = true;
				stick.enterPreInit(null, link);
			}
			
		}
		
		setActive(true);
		
		playTime = 0;
		attempts = 0;
		if (screen.gameView != null) {
			screen.gameView.setHint(buildHintText());
		}
	}
		
	/**
	 * Copies the actor's size, origin, rotation, scale and position onto a pooled dialog, and
	 * keeps it in outlines so that startAttempt can release it.
	 */
	public void addOutline(Actor actor) {
		PooledDialog outline = DialogPool.getInstance().obtain();
		outline.setRegionNamed("solmeVel/matchOutline");
		outline.setSize(actor.getWidth(), actor.getHeight());
		outline.setOrigin(actor.getOriginX(), actor.getOriginY());
		outline.setRotation(actor.getRotation());
		outline.setScale(actor.getScaleX());
		outline.setPosition(actor.getX(), actor.getY());
		outlines.add(outline);
		stickGroup.addActor(outline);
	}
	
	/**
	 * Fills the result with the screen's replay, next and home actions, a fixed single star and
	 * level number 0, with replay hidden, then dispatches COMPLETE.
	 */
	public final void reportWin() {
		quizResult.starCount = 1;
		quizResult.levelNumber = 0;
		quizResult.onReplay = screen.reloadAction;
		quizResult.onNext = screen.nextLevelAction;
		quizResult.hideReplay = true;
		quizResult.onHome = screen.startAction;
		quizResult.result = QuizResult.WIN_1_START;
		GameStatusEvents.dispatch(GameStatus.COMPLETE, quizResult);
	}
	
}
