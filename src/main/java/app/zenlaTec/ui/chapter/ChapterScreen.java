/*
 * The chapter-select view. It builds its layout, makes the home button play a close sound and
 * route to the home screen, and installs ChapterTransition as its effect. It also shows the saved
 * star total on the star label.
 */
package app.zenlaTec.ui.chapter;

import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.screen.ScreenKey;
import app.audio.AudioManager;
import app.navigation.ScreenRouter;
import app.progress.GameProgress;
import app.screen2.GameStage;
import app.util.Callback;
import app.view.ViewArgs;
import app.view.ViewBase;

public class ChapterScreen extends ViewBase {

	public ChapterLayout layout;	
	/**
	 * Both ids stay 0 until assigned. onShown hands them to every chapter page.
	 */
	public int clearedLevelId;
	public int openLevelId;

	public ChapterScreen(GameStage stage) {
		super(stage); 
		
		layout = new ChapterLayout(this);
		layout.homeButton.setCallback(new Callback() {
			@Override
			public void invoke() {
				AudioManager.instance.playSound("audio/uiClose.mp3");
				ScreenRouter.getInstance().changeScreen(ScreenKey.HOME);
			}
		});


		effect = new ChapterTransition(this); 
		layout.starLabel.setText(GameProgress.getInstance().getTotalStar());
	}

	@Override
	public ViewIndex getViewIndex() { 
		
		return ViewIndex.RIVER_CROSSING_CHAPTER; 
	}
	
	@Override
	public void onShown() {
		layout.chapterList.setItemProgress(clearedLevelId, openLevelId);
	}

	@Override
	public void onShow(ViewArgs state) { 
		// Each time the view is shown, the pages are refreshed and the star label is re-read, so
		// any progress made since construction appears.
		layout.chapterList.refreshPages();

		layout.starLabel.setText(GameProgress.getInstance().getTotalStar());

	}
	
}
