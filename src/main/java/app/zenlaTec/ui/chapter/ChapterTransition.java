/*
 * Scripts the chapter screen's entrance and exit as two reusable sequences of timed steps, run on
 * the screen's back actor. Opening hides everything at once, then slides the background up, pops
 * in the logo, fades in the list and star panel, pops in the home button, and re-enables touch
 * last. Closing shrinks, fades and slides everything out and then calls onFinish. Every step reads
 * screen.layout when it runs, so the layout has to be built before either sequence plays.
 */
package app.zenlaTec.ui.chapter;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import app.view.effect.Effect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class ChapterTransition extends Effect {
	
	public ChapterScreen screen;

	public ChapterTransition(final ChapterScreen screen) { this.screen = screen;
		
		openAction = new SequenceAction();
		openAction.addAction(new RunnableAction(new Callback() {		
			public void invoke() {
				screen.layout.homeButton.setScale(0F);
				// A zero-length fade sets alpha to 0 at once, so the later fadeIn steps start from
				// fully transparent.
				screen.layout.chapterList.addAction(Actions.fadeOut(0F));
				screen.layout.logo.setScale(0F);
				// Parks the background one screen height below its place, so the moveTo(0, 0) step
				// slides it up into view.
				screen.layout.background.setY(-ScreenMetrics.getHeight());
				screen.layout.starLabel.addAction(Actions.fadeOut(0F));
				screen.layout.starIcon.addAction(Actions.fadeOut(0F));
				screen.layout.panel.addAction(Actions.fadeOut(0F));
			}
		}, 0.2F));
		
		openAction.addAction(new RunnableAction(new Callback() {		
			public void invoke() {
				screen.layout.background.addAction(Actions.moveTo(0F, 0F, 0.4F, Interpolation.fastSlow));		
			}
		}, 0.5F));
		
		openAction.addAction(new RunnableAction(new Callback() {		
			public void invoke() {
				screen.layout.logo.addAction(Actions.scaleTo(1F, 1F, 0.4F, Interpolation.swingOut));
			}
		}, 0.2F));	
		
		openAction.addAction(new RunnableAction(new Callback() {		
			public void invoke() {
				screen.layout.chapterList.addAction(Actions.fadeIn(0.4F));	
				screen.layout.starLabel.addAction(Actions.fadeIn(0.2F));
				screen.layout.starIcon.addAction(Actions.fadeIn(0.2F));
				screen.layout.panel.addAction(Actions.fadeIn(0.2F));
			}
		}, 0.1F));	

		openAction.addAction(new RunnableAction(new Callback() {		
			public void invoke() { 
				screen.layout.homeButton.addAction(Actions.scaleTo(1F, 1F, 0.4F, Interpolation.swingOut));
			}
		}, 0.4F));	

		openAction.addAction(new RunnableAction(new Callback() {		
			// Touch comes back only in this last step. playOpen disables it first, so taps during
			// the entrance are ignored.
			public void invoke() { screen.layout.homeButton.setTouchable(Touchable.enabled);
				screen.layout.chapterList.setTouchable(Touchable.enabled);
			}
		}, 0.1F));	

		
		closeAction = new SequenceAction();

		closeAction.addAction(new RunnableAction(new Callback() {		
			public void invoke() {
				screen.layout.chapterList.addAction(Actions.fadeOut(0.2F));
				// Slides the background down by its own height, which ChapterLayout set to the
				// screen height, the reverse of the entrance.
				screen.layout.background.addAction(Actions.moveTo(0F, screen.layout.background.getHeight() * -1, 0.4F, Interpolation.slowFast));		
				screen.layout.homeButton.addAction(Actions.scaleTo(0F, 0F, 0.4F, Interpolation.swingIn));	
				screen.layout.logo.addAction(Actions.scaleTo(0F, 0F, 0.4F, Interpolation.swingIn));
				screen.layout.starLabel.addAction(Actions.fadeOut(0.3F));	
				screen.layout.starIcon.addAction(Actions.fadeOut(0.3F));	
				screen.layout.panel.addAction(Actions.fadeOut(0.3F));	
			}
		}, 0.5F));	
		
		// once everything has faded out, notify whoever requested the transition
		closeAction.addAction(new RunnableAction(new Callback() {		
			public void invoke() {
				// onFinish is checked because the close sequence may play when no one has asked to
				// be notified.
				if (onFinish != null) {
					onFinish.invoke();
				}
			}
		}, 0.1F));	

	}
	
	@Override
	public void playClose() {  
		// Input is disabled before closing starts, so no taps reach the list or home button while
		// it animates out.
		screen.layout.homeButton.setTouchable(Touchable.disabled);
		screen.layout.chapterList.setTouchable(Touchable.disabled);
		
		// restart resets a sequence that has already finished, so the same instance can be added
		// and played again.
		closeAction.restart();
		screen.getBack().addAction(closeAction);		
	}
	

	@Override
	public void playOpen() { 
		screen.layout.homeButton.setTouchable(Touchable.disabled);
		screen.layout.chapterList.setTouchable(Touchable.disabled);
		
		openAction.restart();
		screen.getBack().addAction(openAction);	
	}
}
