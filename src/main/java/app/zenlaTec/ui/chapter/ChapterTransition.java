package app.zenlaTec.ui.chapter;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import app.view.effect.Effect;
import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;

/**
 * Holds two reusable step sequences. Each step runs a callback with its own float argument. Open
 * sequence steps depend on the first one having set the starting values.
 */
public class ChapterTransition extends Effect {
	
	public ChapterScreen screen;

	public ChapterTransition(final ChapterScreen screen) { this.screen = screen;
		
		openAction = new k_2();
		openAction.g(new RunnableAction(new Callback() {		
			public void invoke() {
				screen.layout.homeButton.P0(0F);
				screen.layout.chapterList.Q(a.e(0F));
				screen.layout.logo.P0(0F);
				// The background starts at minus one screen height, and the second step targets 0,
				// 0 over 0.4.
				screen.layout.background.Z0(-ScreenMetrics.getHeight());
				screen.layout.starLabel.Q(a.e(0F));
				screen.layout.starIcon.Q(a.e(0F));
				screen.layout.panel.Q(a.e(0F));
			}
		}, 0.2F));
		
		openAction.g(new RunnableAction(new Callback() {		
			public void invoke() {
				screen.layout.background.Q(a.i(0F, 0F, 0.4F, e_2.j));		
			}
		}, 0.5F));
		
		openAction.g(new RunnableAction(new Callback() {		
			public void invoke() {
				screen.layout.logo.Q(a.n(1F, 1F, 0.4F, e_2.O));
			}
		}, 0.2F));	
		
		openAction.g(new RunnableAction(new Callback() {		
			public void invoke() {
				screen.layout.chapterList.Q(a.c(0.4F));	
				screen.layout.starLabel.Q(a.c(0.2F));
				screen.layout.starIcon.Q(a.c(0.2F));
				screen.layout.panel.Q(a.c(0.2F));
			}
		}, 0.1F));	

		openAction.g(new RunnableAction(new Callback() {		
			public void invoke() { 
				screen.layout.homeButton.Q(a.n(1F, 1F, 0.4F, e_2.O));
			}
		}, 0.4F));	

		// Touch is re-enabled only in the final step. Both play methods disable it first, so taps
		// are ignored until that step runs.
		openAction.g(new RunnableAction(new Callback() {		
			public void invoke() { screen.layout.homeButton.V0(Touchable.enabled);
				screen.layout.chapterList.V0(Touchable.enabled);
			}
		}, 0.1F));	

		
		closeAction = new k_2();

		closeAction.g(new RunnableAction(new Callback() {		
			public void invoke() {
				screen.layout.chapterList.Q(a.e(0.2F));
				// The target uses the background's own height negated, so it tracks whatever size
				// the layout gave it.
				screen.layout.background.Q(a.i(0F, screen.layout.background.d0() * -1, 0.4F, e_2.h));		
				screen.layout.homeButton.Q(a.n(0F, 0F, 0.4F, e_2.N));	
				screen.layout.logo.Q(a.n(0F, 0F, 0.4F, e_2.N));
				screen.layout.starLabel.Q(a.e(0.3F));	
				screen.layout.starIcon.Q(a.e(0.3F));	
				screen.layout.panel.Q(a.e(0.3F));	
			}
		}, 0.5F));	
		
		// once everything has faded out, notify whoever requested the transition
		closeAction.g(new RunnableAction(new Callback() {		
			public void invoke() {
				if (onFinish != null) {
					onFinish.invoke();
				}
			}
		}, 0.1F));	

	}
	
	@Override
	public void playOpen() {  
		// Disabling touch before starting keeps taps out while widgets are animating.
		screen.layout.homeButton.V0(Touchable.disabled);
		screen.layout.chapterList.V0(Touchable.disabled);
		
		closeAction.c();
		screen.getFront().Q(closeAction);		
	}
	

	@Override
	public void playClose() { 
		screen.layout.homeButton.V0(Touchable.disabled);
		screen.layout.chapterList.V0(Touchable.disabled);
		
		openAction.c();
		screen.getFront().Q(openAction);	
	}
}
