/*
 * Builds every widget of the chapter-select view, sizes and places them against the screen metrics
 * and against one another, adds them to the given view, and fills the paged chapter list with one
 * holder per chapter config record. The fields are public so that ChapterScreen can wire the home
 * button and the star counter, and so that ChapterTransition can hide, slide, scale and fade each
 * widget.
 */
package app.zenlaTec.ui.chapter;

import com.badlogic.gdx.utils.Align;
import com.velsavan.zenlatec.config.chapter.ChapterCfR;
import com.velsavan.zenlatec.game.zenlaTec.view.chapter.ChapterItem;

import java.util.ArrayList;
import java.util.List;

import app.config.ConfigRepository;
import app.screen2.ScreenMetrics;
import app.shader.FlowMapEffect;
import app.ui.CallbackWidget;
import app.ui.EffectWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.view.ViewBase;
import ui.paging.PageItem;

public class ChapterLayout {

	public RegionWidget background;
	public CallbackWidget homeButton;

	public EffectWidget logo;
	
	public ChapterList chapterList; 
	public RegionWidget panel;
	public RegionWidget starIcon;
	public OutlinedLabel starLabel;


	/**
	 * Positions depend on sizes set earlier in this constructor, so statements that read getWidth, getHeight,
	 * getX or getY must stay after the calls that size those widgets.
	 */
	public ChapterLayout(ViewBase view) {
		
		background = new RegionWidget("images/bgChapter.png"); 
		background.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight()); 
		
		homeButton = new CallbackWidget("ui/icHome");
		
		logo = new EffectWidget("avatar/logoZenlaTec");
		// Scales the logo's own size by 1.2 on both axes, so this must run before anything reads
		// its height, such as the Y placement further down.
		logo.setSize(logo.getWidth() * 1.2F, logo.getHeight() * 1.2F);
		FlowMapEffect flowmap = new FlowMapEffect(); 
		logo.setEffect(flowmap);
		flowmap.setSpeed(4F);
		flowmap.setFrame(4F);
		flowmap.setStrength(2F);

		// Each page is a ChapterItem; the two numbers are passed unchanged to PagedList.
		chapterList = new ChapterList(ChapterItem.class, 10, 2);

		panel = new RegionWidget("ui/panel1");

		starIcon = new RegionWidget("ui/starOn"); 

		// The star total from ChapterScreen replaces this text in its constructor and again on
		// each onShow.
		starLabel = new OutlinedLabel("55"); 
		
		// Anchors the panel 55 units from the right edge and 80 below the top. For a 1080-wide
		// screen and a 200-wide panel, x = 1080 - 200 - 55 = 825.
		panel.setX(ScreenMetrics.getWidth() - panel.getWidth() - 55); 
		panel.setY(ScreenMetrics.getHeight() - panel.getHeight() - 80); 


		// The icon sits 50 left of the panel and 5 above its bottom, and is drawn at half scale.
		starIcon.setX(panel.getX() - 50);
		starIcon.setY(panel.getY() + 5);
		starIcon.setScale(0.5F);
		
		// The label starts 40% of the way across the panel and is 70% of its width wide. For a
		// panel at x = 825 that is 200 wide, x = 905 and width = 140.
		starLabel.setWidth(panel.getWidth() * 0.7F); 
		starLabel.setAlignment(Align.center);
		starLabel.setHeight(panel.getHeight());
		starLabel.setY(panel.getY());
		starLabel.setX(panel.getX() + panel.getWidth() * 0.4F);
		starLabel.setFontScale(1.1F);

		view.addActor(background);		
		view.addActor(homeButton); 
		view.addActor(logo); 
		view.addActor(chapterList);
		view.addActor(panel);
		view.addActor(starIcon);
		view.addActor(starLabel);
		
		ActorUtils.centerHorizontally(this.logo);
		// Puts the logo's top edge at 87.5% of the screen height. On a 1920-high screen the top is
		// at 1680, so y = 1680 minus the logo height.
		this.logo.setY(ScreenMetrics.getHeight() * 0.875F - this.logo.getHeight());
		
		this.homeButton.setX(65);
		this.homeButton.setY(ScreenMetrics.getHeight() - this.homeButton.getHeight() - 40);

		// Must follow logo placement, because the height below reads logo.getY().
		this.chapterList.setY(ScreenMetrics.getTopInset());
		this.chapterList.setWidth(ScreenMetrics.getWidth() * 0.95F);
		// This simplifies to logo.getY() - topInset - 50. For example, 1500 - 40 - 50 = 1410.
		this.chapterList.setHeight(ScreenMetrics.getHeight() - (ScreenMetrics.getHeight() - this.logo.getY() ) -
				ScreenMetrics.getTopInset() - 50);
		// Centring comes after setWidth, so it uses the 95% width.
		ActorUtils.centerHorizontally(this.chapterList);

		// Adds holders in the config record order. No records gives an empty list.
		List<PageItem> levelItems = new ArrayList<>();
		for (ChapterCfR chapterCf : ConfigRepository.getInstance().chapterCf.records) {
			ChapterRecordHolder item = new ChapterRecordHolder();
			item.chapter = chapterCf;
			levelItems.add(item);
		}
		this.chapterList.setItems(levelItems);

		// Centred origins make the scale-to-zero and scale-to-one actions in ChapterTransition
		// grow and shrink about the middle. This runs after all sizing, so the origin reflects the
		// final size.
		ActorUtils.centerOrigin(homeButton);
		ActorUtils.centerOrigin(logo);
	}
}
