/*
 * Draws one chapter card in a paged list: a frame, a preview of up to three background images,
 * lock and tick icons, three stars and a star-requirement label. As with other pages, the widgets
 * are added to the list itself and laid out in onPlaced from this page's bounds. bindItem reads
 * the chapter from its holder, loads the preview row and saved progress by chapter id, then makes
 * the card locked, short of stars, or open; only the open case enables the frame, and a tap
 * broadcasts the chapter id. checkResult lets a caller react when this chapter is the one just
 * cleared or opened.
 */
package com.velsavan.zenlatec.game.zenlaTec.view.chapter;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.velsavan.zenlatec.config.chapter.ChapterCfR;
import com.velsavan.zenlatec.config.chapterPreview.ChapterPreviewCfR;
import com.velsavan.zenlatec.data.schema.ChapterData;

import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import ui.paging.Page;
import ui.paging.PageItem;
import ui.paging.PagedList;
import app.util.ActorUtils;
import app.util.Callback;
import app.audio.AudioManager;
import app.config.ConfigRepository;
import app.progress.GameProgress;
import zenlatec.events.CountBroadcaster;
import app.zenlaTec.ui.chapter.ChapterRecordHolder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import java.util.ArrayList;

public class ChapterItem extends Page {

    public CallbackWidget frame;
    public Group group;
    public ScrollPane contentTable;
    public OutlinedLabel requireStarLabel;
    public RegionWidget lock, starOne, starTwo, starThree, tick, requireStarIcon;
    /**
     * The constructor fills exactly three images, used by bindItem as preview slots P1, P2 and P3
     * at indices 0, 1 and 2.
     */
    public ArrayList<RegionWidget> bgImages = new ArrayList<>();
    public ChapterCfR chapter;

    public ChapterItem(PagedList list) {
        super(list);
        frame = new CallbackWidget("ui/chapterFrame");
        frame.setRegionScale(0.95f);

        group = new Group();
        contentTable = new ScrollPane(group);
        contentTable.setWidth(300);
        contentTable.setHeight(280);
        // The preview is added after the frame and so lies above it; disabling touch lets taps
        // reach the frame beneath.
        contentTable.setTouchable(Touchable.disabled);

        for (int i = 0; i < 3; i++) {
            RegionWidget bg = new RegionWidget("images/bgHome.jpg");
            bgImages.add(bg);
            group.addActor(bg);
        }

        tick = new RegionWidget("ui/tick");
        tick.setRegionScale(2f);

        lock = new RegionWidget("ui/icLock");

        requireStarIcon = new RegionWidget("ui/starOn");
        requireStarIcon.setRegionScale(0.4f);
        // bindItem replaces this text with the chapter's star requirement.
        requireStarLabel = new OutlinedLabel("22");
        requireStarLabel.setFontScale(1.2f);
        requireStarLabel.setOutline(Color.BLACK, 3);
        requireStarLabel.setAlignment(Align.right);

        // Page size copies the frame size, and onPlaced puts the frame at the page origin, so the
        // two coincide.
        setSize(frame.getWidth(), frame.getHeight());

        starOne = new RegionWidget("ui/starOn");
        starOne.setRegionScale(0.5f);
        starTwo = new RegionWidget("ui/starOn");
        starTwo.setRegionScale(0.5f);
        starThree = new RegionWidget("ui/starOn");
        starThree.setRegionScale(0.5f);

        list.addActor(frame);
        list.addActor(contentTable);
        list.addActor(lock);
        list.addActor(tick);
        list.addActor(requireStarIcon);
        list.addActor(requireStarLabel);
        list.addActor(starOne);
        list.addActor(starTwo);
        list.addActor(starThree);

        // Hides every widget except the three stars, which setVisible leaves alone.
        setVisible(false);

        frame.setCallback(new Callback() {
            @Override
            public void invoke() {
                // Taps before bindItem are ignored because chapter is still null.
                if (chapter != null) {
                    AudioManager.instance.playSound("audio/uiOpen.mp3");
                    CountBroadcaster.broadcast(chapter.getId());
                }
            }
        });
    }

    @Override
    public void bindItem(PageItem item) {
        this.chapter = ((ChapterRecordHolder) item).chapter;
        ChapterPreviewCfR preview = ConfigRepository.getInstance().chapterPreviewCf.getById(chapter.getId());

        // An empty image name hides that slot, so a reused card shows no image left from an
        // earlier chapter; a non-empty name loads "river/" plus the name with its own scale and
        // offset.
        if (!preview.getP1Img().isEmpty()) {
            RegionWidget img = bgImages.get(0);
            img.setRegionNamed("river/" + preview.getP1Img());
            img.setVisible(true);
            img.setRegionScale(preview.getP1Scale());
            img.setX(preview.getP1X());
            img.setY(preview.getP1Y());
        } else {
            bgImages.get(0).setVisible(false);
        }

        if (!preview.getP2Img().isEmpty()) {
            RegionWidget img = bgImages.get(1);
            img.setRegionNamed("river/" + preview.getP2Img());
            img.setVisible(true);
            img.setRegionScale(preview.getP2Scale());
            img.setX(preview.getP2X());
            img.setY(preview.getP2Y());
        } else {
            bgImages.get(1).setVisible(false);
        }

        if (!preview.getP3Img().isEmpty()) {
            RegionWidget img = bgImages.get(2);
            img.setRegionNamed("river/" + preview.getP3Img());
            img.setVisible(true);
            img.setRegionScale(preview.getP3Scale());
            img.setX(preview.getP3X());
            img.setY(preview.getP3Y());
        } else {
            bgImages.get(2).setVisible(false);
        }

        ChapterData data = GameProgress.getInstance().getChapterData(chapter.getId());

        // Without saved data the tick and stars stay hidden; with data they follow isClear, so
        // stars show only for a cleared chapter.
        tick.setVisible(data != null);
        starOne.setVisible(data != null);
        starTwo.setVisible(data != null);
        starThree.setVisible(data != null);

        if (data != null) {
            tick.setVisible(data.isClear);
            starOne.setVisible(data.isClear);
            starTwo.setVisible(data.isClear);
            starThree.setVisible(data.isClear);
            // Stars light by rank; e.g. star 1 lights only the first star.
            if (data.star >= 1)
                starOne.setRegionNamed("ui/starOn");
            else
                starOne.setRegionNamed("ui/starOff");
            if (data.star >= 2)
                starTwo.setRegionNamed("ui/starOn");
            else
                starTwo.setRegionNamed("ui/starOff");
            if (data.star >= 3)
                starThree.setRegionNamed("ui/starOn");
            else
                starThree.setRegionNamed("ui/starOff");
        }

        // This value is compared with chapter ids, so current level 3 locks chapter 4 and above.
        int maxLevelId = GameProgress.getInstance().getCurrentLevel();

        requireStarLabel.setText(chapter.getRequireStar());

        // The requirement icon and label are hidden here and shown only in the not-enough-stars
        // branch below.
        requireStarIcon.setVisible(false);
        requireStarLabel.setVisible(false);

        if (maxLevelId < chapter.getId()) {
            lock.setVisible(true);
            frame.setTouchable(Touchable.disabled);

            // Locked chapters tint their previews black.
            for (RegionWidget r : bgImages)
                r.setColor(Color.BLACK);

        } else {
            lock.setVisible(false);

            // Example: requirement 22 with 20 total stars disables the frame, shows the
            // requirement and blacks out the previews; 22 or more enables it.
            if (chapter.getRequireStar() <= GameProgress.getInstance().getTotalStar()) {
                frame.setTouchable(Touchable.enabled);

                for (RegionWidget r : bgImages)
                    r.setColor(Color.WHITE);
            } else {
                frame.setTouchable(Touchable.disabled);
                requireStarIcon.setVisible(true);
                requireStarLabel.setVisible(true);
                for (RegionWidget r : bgImages)
                    r.setColor(Color.BLACK);
            }
        }
    }

    @Override
    public void onPlaced() {
        frame.setPosition(getX(), getY());

        // The preview's origin sits 150 units right of and above the page origin.
        contentTable.setPosition(getX() + 150, getY() + 150);

        // Lock and tick are both centred on the preview, one over the other.
        ActorUtils.centerOn(lock, contentTable);
        ActorUtils.centerOn(tick, contentTable);

        ActorUtils.alignCenterY(requireStarIcon, contentTable);
        // The icon starts a quarter of its width left of the preview's centre line, and the
        // right-aligned label ends at the icon's left edge.
        requireStarIcon.setX(contentTable.getX() + contentTable.getWidth() * .5f - requireStarIcon.getWidth() * .25f);
        ActorUtils.alignCenterY(requireStarLabel, requireStarIcon);
        requireStarLabel.setX(requireStarIcon.getX() - requireStarLabel.getWidth());

        // Stars sit 70 above the page bottom, starting 120 in, each placed one star width after
        // the last with no gap.
        starOne.setY(getY() + 70);
        starTwo.setY(getY() + 70);
        starThree.setY(getY() + 70);
        starOne.setX(getX() + 120);
        starTwo.setX(starOne.getX() + starTwo.getWidth());
        starThree.setX(starTwo.getX() + starThree.getWidth());
    }

    @Override
    public void setVisible(boolean visible) {
        this.frame.setVisible(visible);
        this.contentTable.setVisible(visible);

        for (RegionWidget r : bgImages) r.setVisible(visible);

        this.lock.setVisible(visible);
        this.requireStarLabel.setVisible(visible);
        this.tick.setVisible(visible);
        this.requireStarIcon.setVisible(visible);
    }

    /**
     * Needs a bound chapter, since it reads chapter.getId(); when both ids equal this chapter,
     * only the cleared branch runs.
     */
    public void checkResult(int clearedLevelId, int openLevelId) {
        if (chapter.getId() == clearedLevelId) {
            showCleared();
        } else if (chapter.getId() == openLevelId) {
            showOpened();
        }
    }

    /**
     * Only prints a marker to standard output.
     */
    public final void showOpened() {
        System.out.println("OPEN");
    }

    /**
     * Only prints a marker to standard output.
     */
    public final void showCleared() {
        System.out.println("CLEAR");
    }
}
