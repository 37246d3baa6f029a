/*
 * Shows the pipe tutorial view. The first onShow builds PipeTutorialLayout, a looping hand
 * animation and the transition effect, and later shows reuse them. onShown starts the animation on
 * the background as an endless repeat, and onHidden clears the background's actions to stop it;
 * PipeTutorialTransition calls both at the end of its open and close sequences. The back button
 * plays a close sound and switches to the pipe game view.
 */
package app.ui.pipetutorial;

import com.dalsaro.core.ui.view.ViewIndex;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import app.audio.AudioManager;
import app.screen.action.RunnableAction;
import app.screen2.GameStage;
import app.util.ActorUtils;
import app.util.Callback;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.view.ViewManager;

public class PipeTutorialScreen extends ViewBase {

	public PipeTutorialLayout ui;
	public SequenceAction sequence;

	public PipeTutorialScreen(GameStage gameStage) {
		super(gameStage);
	}

	@Override
	public ViewIndex getViewIndex() {
		return ViewIndex.PIPE_TUTORIAL;
	}

	@Override
	public void onHidden() {
		ui.background.clearActions();
	}

	@Override
	public void onShown() {
		// Loop the tutorial animation endlessly
		ui.background.addAction(Actions.repeat(-1, sequence));
	}

	@Override
	public void onShow(ViewArgs args) {
		// Built only on the first show, so the layout, sequence and listeners are not duplicated
		// when the view opens again.
		if (ui == null) {
			ui = new PipeTutorialLayout(this);

			// Hand taps the middle pipe, which rotates and turns blue
			sequence = new SequenceAction();

			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					// Resets the pipe to grey and unrotated and the hand to zero scale, so each
					// repeat of the loop starts from the same state after the previous pass left
					// the pipe blue and turned.
					ui.greyPipe.setRotation(0);
					ui.greyPipe.setRegionByName("pipe/grey3");
					ui.hand.setScale(0);
					ActorUtils.alignCenterX(ui.hand, ui.middleCell);
					// Starts the hand one cell height below the middle cell: getY minus getHeight × 1, e.g.
					// 500 − 100 = 400.
					ui.hand.setY(ui.middleCell.getY() - ui.middleCell.getHeight() * 1);
				}
			}, 0.5f));

			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));
				}
			}, 0.5f));

			// An empty step that only spaces the hand's appearance from its move.
			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
				}
			}, 0.5f));

			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					// Target is the cell's middle minus the hand's size. With cell getX 100 and getWidth
					// 80, and hand getWidth 60, x = 100 + 40 − 60 = 80.
					ui.hand.addAction(Actions.moveTo(ui.middleCell.getX() + ui.middleCell.getWidth() * 0.5f - ui.hand.getWidth(),
							ui.middleCell.getY() + ui.middleCell.getHeight() * 0.5f - ui.hand.getHeight(), 0.5f));
				}
			}, 0.5f));

			// Three pulses to 1.4 and back stand for taps; the third pulse also turns the grey
			// pipe by 90 degrees.
			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.addAction(Actions.scaleTo(1.4f, 1.4f, 0.25f, Interpolation.swingOut));
				}
			}, 0.25f));
			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.addAction(Actions.scaleTo(1, 1, 0.25f, Interpolation.swingIn));
				}
			}, 0.25f));
			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.addAction(Actions.scaleTo(1.4f, 1.4f, 0.25f, Interpolation.swingOut));
				}
			}, 0.25f));
			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.addAction(Actions.scaleTo(1, 1, 0.25f, Interpolation.swingIn));
				}
			}, 0.25f));
			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.addAction(Actions.scaleTo(1.4f, 1.4f, 0.25f, Interpolation.swingOut));
					ui.greyPipe.addAction(Actions.rotateBy(90, 0.5f));
				}
			}, 0.25f));
			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.addAction(Actions.scaleTo(1, 1, 0.25f, Interpolation.swingIn));
				}
			}, 0.25f));
			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.addAction(Actions.scaleTo(1, 1, 0.25f, Interpolation.swingIn));
				}
			}, 0.25f));
			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					// Swaps the region after the turn so the pipe now shows blue.
					ui.greyPipe.setRegionByName("pipe/blue3");
				}
			}, 0.5f));

			sequence.addAction(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					// Shrinks the hand away; the loop then starts over with the reset step.
					ui.hand.addAction(Actions.scaleTo(0, 0, 0.5f, Interpolation.swingIn));
				}
			}, 2f));

			ui.backButton.setCallback(new Callback() {
				@Override
				public void invoke() {
					AudioManager.instance.playSound("audio/uiClose.mp3");
					ViewManager.getInstance().show(ViewIndex.PIPE_GAME);
				}
			});

			// Created after ui exists, since PipeTutorialTransition reads screen.ui in its
			// constructor.
			effect = new PipeTutorialTransition(this);
		}
	}
}
