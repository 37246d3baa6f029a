package app.ui.pipetutorial;

import com.dalsaro.core.ui.view.ViewIndex;

import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;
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
	public k_2 sequence;

	public PipeTutorialScreen(GameStage gameState) {
		super(gameState);
	}

	@Override
	public ViewIndex getViewIndex() {
		return ViewIndex.PIPE_TUTORIAL;
	}

	@Override
	public void onEnter() {
		ui.background.U();
	}

	@Override
	public void onHide() {
		// Loop the tutorial animation endlessly
		ui.background.Q(a.j(-1, sequence));
	}

	@Override
	public void onShow(ViewArgs args) {
		// The layout, sequence, back-button callback and effect are built only on the first show.
		// Later shows reuse the same objects.
		if (ui == null) {
			ui = new PipeTutorialLayout(this);

			// Hand taps the middle pipe, which rotates and turns blue
			sequence = new k_2();

			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					// Puts the grey3 region back, undoing the blue3 set near the end, so every
					// pass starts alike.
					ui.greyPipe.O0(0);
					ui.greyPipe.setRegionByName("pipe/grey3");
					ui.hand.P0(0);
					ActorUtils.alignCenterX(ui.hand, ui.middleCell);
					// Starts the hand one cell height below the middle cell: q0 minus d0 × 1, e.g.
					// 500 − 100 = 400.
					ui.hand.Z0(ui.middleCell.q0() - ui.middleCell.d0() * 1);
				}
			}, 0.5f));

			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.Q(a.n(1, 1, 0.5f, e_2.O));
				}
			}, 0.5f));

			// This step does nothing; only its 0.5f second argument counts.
			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
				}
			}, 0.5f));

			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					// Target is the cell's middle minus the hand's size. With cell o0 100 and n0
					// 80, and hand n0 60, x = 100 + 40 − 60 = 80.
					ui.hand.Q(a.h(ui.middleCell.o0() + ui.middleCell.n0() * 0.5f - ui.hand.n0(),
							ui.middleCell.q0() + ui.middleCell.d0() * 0.5f - ui.hand.d0(), 0.5f));
				}
			}, 0.5f));

			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.Q(a.n(1.4f, 1.4f, 0.25f, e_2.O));
				}
			}, 0.25f));
			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.Q(a.n(1, 1, 0.25f, e_2.N));
				}
			}, 0.25f));
			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.Q(a.n(1.4f, 1.4f, 0.25f, e_2.O));
				}
			}, 0.25f));
			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.Q(a.n(1, 1, 0.25f, e_2.N));
				}
			}, 0.25f));
			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					// The third press starts the pipe change; the blue region follows two steps
					// later.
					ui.hand.Q(a.n(1.4f, 1.4f, 0.25f, e_2.O));
					ui.greyPipe.Q(a.k(90, 0.5f));
				}
			}, 0.25f));
			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.Q(a.n(1, 1, 0.25f, e_2.N));
				}
			}, 0.25f));
			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.Q(a.n(1, 1, 0.25f, e_2.N));
				}
			}, 0.25f));
			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.greyPipe.setRegionByName("pipe/blue3");
				}
			}, 0.5f));

			// The 2f second argument is the longest in the sequence and holds the end before the
			// loop comes round.
			sequence.g(new RunnableAction(new Callback() {
				@Override
				public void invoke() {
					ui.hand.Q(a.n(0, 0, 0.5f, e_2.N));
				}
			}, 2f));

			ui.backButton.setCallback(new Callback() {
				@Override
				public void invoke() {
					AudioManager.instance.playSound("audio/uiClose.mp3");
					ViewManager.getInstance().show(ViewIndex.PIPE_GAME);
				}
			});

			// Must come after ui is assigned: the transition constructor reads screen.ui and keeps
			// that reference.
			effect = new PipeTutorialTransition(this);
		}
	}
}
