/*
 * Creates every widget of the daily-reward panel and adds it to the view, then lays out one
 * DailyRewardItem per config record. Items go in rows that alternate between three and four
 * columns, and each row is centred with equal gaps. The public fields are read by
 * DailyRewardAnimation and DailyRewardScreen for animation and text updates.
 */
package app.dailyreward;

import com.velsavan.zenlatec.config.dailyReward.DailyRewardCfR;

import com.badlogic.gdx.graphics.Color;

import app.config.ConfigRepository;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.LocalizedLabel;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.view.ViewBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Content panel for the daily-reward view; builds the background, header, day-reward grid with rows
 * alternating between 3 and 4 columns, back button, currency row, and decorative elements.
 */
public class DailyRewardPanel {

    public List<DailyRewardItem> items = new ArrayList<>();
    public RegionWidget background = new RegionWidget("images/bgChapter.png");
    public RegionWidget title = new RegionWidget("ui/tittleBig");
    public CallbackWidget backButton = new CallbackWidget("ui/icBack");
    public RegionWidget bulbIcon = new RegionWidget("ui/bulbOn");
    public RegionWidget panelFrame = new RegionWidget("ui/panel1");
    public OutlinedLabel totalLabel = new OutlinedLabel("22");
    public LocalizedLabel headerLabel = new LocalizedLabel("txtDailyReward");

    /**
     * Builds and positions all daily-reward panel widgets, and populates one item per
     * {@link com.velsavan.zenlatec.config.dailyReward.DailyRewardCfR} record in a 3-or-4 column grid.
     *
     * @param view the daily-reward view to add actors into
     */
    public DailyRewardPanel(ViewBase view) {
        headerLabel.setFontScale(1.3f);
        headerLabel.setColor(Color.BLACK);
        headerLabel.setAlignment(1);

        // The back button is anchored 65 px from the left edge and 100 px below the top edge.
        backButton.setX(65);
        backButton.setY(ScreenMetrics.getHeight() - backButton.getHeight() - 100);

        // The title is centred on screen and then raised by a quarter of the screen height.
        ActorUtils.centerOnScreen(title);
        title.setY(title.getY() + ScreenMetrics.getHeight() * 0.25f);
        headerLabel.setSize(title.getWidth(), title.getHeight());
        ActorUtils.centerOnWithOffset(headerLabel, title, 10);

        // The currency frame sits 55 px from the right edge and 105 px below the top; the bulb and
        // total label are positioned relative to it.
        panelFrame.setX(ScreenMetrics.getWidth() - panelFrame.getWidth() - 55);
        panelFrame.setY(ScreenMetrics.getHeight() - panelFrame.getHeight() - 105);

        bulbIcon.setX(panelFrame.getX() - 50);
        bulbIcon.setY(panelFrame.getY() + 5);

        totalLabel.setWidth(panelFrame.getWidth() * 0.7f);
        totalLabel.setAlignment(1);
        totalLabel.setHeight(panelFrame.getHeight());
        totalLabel.setY(panelFrame.getY());
        // The label starts 0.7 × 0.4 = 0.28 of the frame width in from the frame's left edge,
        // which leaves room for the bulb icon.
        totalLabel.setX(panelFrame.getX() + totalLabel.getWidth() * 0.4f);
        totalLabel.setFontScale(1.1f);

        // Add order is draw order: the background is drawn first, and the header is added after
        // the title so it renders on top of it.
        view.addActor(background);
        view.addActor(title);
        view.addActor(backButton);
        view.addActor(panelFrame);
        view.addActor(bulbIcon);
        view.addActor(totalLabel);
        view.addActor(headerLabel);

        // The origins are centred so that the scaleTo tweens in DailyRewardAnimation grow and
        // shrink these widgets about their middle.
        ActorUtils.centerOrigin(backButton);
        ActorUtils.centerOrigin(title);

        int col = 0;
        int row = 0;
        // Each card is 220 px wide and the gaps are equal. For example, on a 1080 px wide screen
        // the margin is (1080 - 660) / 4 = 105, giving x = 105, 430 and 755.
        float margin = (ScreenMetrics.getWidth() - 3 * 220f) / 4;
        float x;
        float y = ScreenMetrics.getHeight() * 0.55f;
        int colTotal = 3;
        for (DailyRewardCfR reward : ConfigRepository.getInstance().dailyRewardCf.records) {
            DailyRewardItem item = new DailyRewardItem(view);
            items.add(item);
            item.setReward(reward);
            x = margin + (220f + margin) * col;
            // Each new row is drawn 320 px lower than the previous one, starting at 55 % of the
            // screen height.
            item.layout(x, y - (320f) * row);
            col++;

            // When a row is full the column count flips between 3 and 4 and the margin is
            // recomputed. A four-card row on 1080 px gets (1080 - 880) / 5 = 40, giving x = 40,
            // 300, 560 and 820.
            if (col >= colTotal) {
                if (colTotal == 3) {
                    colTotal = 4;
                }
                else {
                    colTotal = 3;
                }
                row++;
                margin = (ScreenMetrics.getWidth() - colTotal * 220f) / (colTotal + 1);
                col = 0;
            }
        }
    }

}
