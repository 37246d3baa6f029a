/*
 * Shows the plumber tutorial view and loops a demo: a hand drags the movable cell down into the
 * gap between the locks, and then the pipes switch to their filled regions. onShow builds the
 * layout, the demo sequence, the back button's callback and the transition effect once. The
 * transition calls onShown after fading in, which starts the loop on the layout's background, and
 * onHidden after fading out, which stops it. The back button plays a close sound and shows the
 * plumber game view.
 */
package app.ui.plumber.tutorial;

import com.dalsaro.core.ui.view.ViewIndex;

import app.screen.action.RunnableAction;
import app.screen2.GameStage;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.view.ViewManager;
import app.util.ActorUtils;
import app.util.Callback;
import app.audio.AudioManager;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class PlumberTutorialScreen
extends ViewBase {
    /**
     * Each pass of the sequence begins by restoring the start state, so repeating it replays the
     * same demo.
     */
    public SequenceAction sequence;
    public PlumberTutorialLayout layout;

    public PlumberTutorialScreen(GameStage gameStage) {
        super(gameStage);
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.PLUMBER_TUTORIAL;
    }

    // Stops the looping tutorial animation.
    @Override
    public void onHidden() {
        this.layout.background.clearActions();
    }

    // Plays the tutorial animation in an endless loop.
    @Override
    public void onShown() {
        // A repeat count of -1 is libGDX's forever. Hosting the loop on the background lets
        // clearActions there stop it.
        this.layout.background.addAction(Actions.repeat(-1, this.sequence));
    }

    @Override
    public void onShow(ViewArgs viewArgs) {
        // The layout, sequence and effect are built on the first show only, and later shows reuse
        // them.
        if (this.layout != null) return;
        this.layout = new PlumberTutorialLayout(this);
        this.sequence = new SequenceAction();
        this.sequence.addAction(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                // The first step undoes the previous pass: unfilled regions, moveCell one cell
                // height above the lock row, and the hand's top-right corner on the cell's center.
                PlumberTutorialScreen.this.layout.headPipe.setRegionByName("pipe/head");
                PlumberTutorialScreen.this.layout.tailPipe.setRegionByName("pipe/tail");
                PlumberTutorialScreen.this.layout.longPipe.setRegionByName("pipe/long");
                PlumberTutorialScreen.this.layout.moveCell.setY(PlumberTutorialScreen.this.layout.leftLock.getY() + PlumberTutorialScreen.this.layout.moveCell.getHeight());
                ActorUtils.centerOn(PlumberTutorialScreen.this.layout.longPipe, PlumberTutorialScreen.this.layout.moveCell);
                PlumberTutorialScreen.this.layout.hand.setX(PlumberTutorialScreen.this.layout.moveCell.getX() + PlumberTutorialScreen.this.layout.moveCell.getWidth() * 0.5f - PlumberTutorialScreen.this.layout.hand.getWidth());
                PlumberTutorialScreen.this.layout.hand.setY(PlumberTutorialScreen.this.layout.moveCell.getY() + PlumberTutorialScreen.this.layout.moveCell.getHeight() * 0.5f - PlumberTutorialScreen.this.layout.hand.getHeight());
            }
        }, 0.5f));
        this.sequence.addAction(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                // The hand grows back from the zero scale it was left at by the fifth step.
                PlumberTutorialScreen.this.layout.hand.addAction(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.swingOut));
            }
        }, 0.5f));
        // The callback is empty, so this step contributes only its time value to the sequence.
        this.sequence.addAction(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
            }
        }, 0.5f));
        this.sequence.addAction(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                // The hand moves down by one cell height, the same distance the cell drops in the
                // sixth step.
                PlumberTutorialScreen.this.layout.hand.addAction(Actions.moveBy(0.0f, PlumberTutorialScreen.this.layout.moveCell.getHeight() * -1.0f, 0.5f, Interpolation.swingOut));
            }
        }, 0.5f));
        this.sequence.addAction(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                PlumberTutorialScreen.this.layout.hand.addAction(Actions.scaleTo(0.0f, 0.0f, 0.5f, Interpolation.swingIn));
            }
        }, 0.0f));
        this.sequence.addAction(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                // moveCell goes back to leftLock's getY, which undoes the offset added in the first
                // step. longPipe follows it again.
                PlumberTutorialScreen.this.layout.moveCell.setY(PlumberTutorialScreen.this.layout.leftLock.getY());
                ActorUtils.centerOn(PlumberTutorialScreen.this.layout.longPipe, PlumberTutorialScreen.this.layout.moveCell);
            }
        }, 0.25f));
        this.sequence.addAction(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                // The filled regions appear once the cell sits between the locks, joining the head
                // and tail pipes.
                PlumberTutorialScreen.this.layout.headPipe.setRegionByName("pipe/headFill");
                PlumberTutorialScreen.this.layout.tailPipe.setRegionByName("pipe/tailFill");
                PlumberTutorialScreen.this.layout.longPipe.setRegionByName("pipe/longFill");
            }
        }, 1.0f));
        this.layout.backButton.setCallback(new Callback(){

            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/uiClose.mp3");
                ViewManager.getInstance().show(ViewIndex.PLUMBER_GAME);
            }
        });
        // The effect drives the fades and calls onShown and onHidden at their ends.
        this.effect = new PlumberTutorialTransition(this);
    }
}
