/*
 * Builds the group screen's fixed widgets and one GroupTab per configured group. The home button
 * is placed first, because the container height and the logo's vertical alignment depend on its
 * position. Tabs go into a container inside a scroll pane. The container is at least tall enough
 * for one 300-unit row per group, so longer lists scroll. All three top-level widgets are added to
 * the given view.
 */
package app.pipe.ui.group;

import com.velsavan.zenlatec.game.pipe.config.levelGroup.PipeGroupCfR;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import app.config.ConfigRepository;
import app.popup.pool.DialogPool;
import app.shader.FlowMapEffect;
import app.screen2.ScreenMetrics;
import app.view.ViewBase;
import app.ui.CallbackWidget;
import app.ui.EffectWidget;
import app.util.ActorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Đây là lớp hiển thị danh sách các group của game pipe
 */
public class GroupTabList {

    /**
     * Danh sách các tab cho từng group
     */
    public ArrayList<GroupTab> tabs;

    public CallbackWidget homeButton;

    public EffectWidget logo;

    public Group tabContainer;

    public ScrollPane scrollPane;

    public GroupTabList(ViewBase screen) {
        this.tabs = new ArrayList<GroupTab>();
        // Khởi tạo các nút
        homeButton = DialogPool.getInstance().obtainEnabled();
        homeButton.setRegionNamed("ui/icHome");
        homeButton.setX(65);
        homeButton.setY(ScreenMetrics.getHeight() - homeButton.getHeight() - 40);
        ActorUtils.centerOrigin(homeButton);
        logo = new EffectWidget("avatar/logoPipePuzzle");
        logo.setSize(logo.getWidth() * 1.2f, logo.getHeight() * 1.2f);
        FlowMapEffect flowEffect = new FlowMapEffect();
        logo.setEffect(flowEffect);
        flowEffect.setSpeed(4);
        flowEffect.setFrame(4);
        flowEffect.setStrength(2);
        tabContainer = new Group();
        scrollPane = new ScrollPane(tabContainer);
        List<PipeGroupCfR> records = ConfigRepository.getInstance().pipeGroupCf.records;
        // This reduces to homeButton.getY() - topInset * 1.1. For example, 1500 - 44 gives 1456 when
        // getY() is 1500 and the inset is 40.
        float containerHeight = ScreenMetrics.getHeight() - ScreenMetrics.getTopInset() * 1.1f - (ScreenMetrics.getHeight() - homeButton.getY());
        float nodeHeight = 300;
        // For example, seven groups need 2100, which is more than an available 1456, so the
        // container grows to 2100. Four groups need 1200, which fits, so the available height is
        // kept.
        if (records.size() * nodeHeight > containerHeight) {
            containerHeight = records.size() * nodeHeight;
        }
        tabContainer.setSize(ScreenMetrics.getWidth(), containerHeight);
        scrollPane.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight() * 0.8f);
        scrollPane.setY(ScreenMetrics.getTopInset() * 1.1f);
        for (PipeGroupCfR group : records) {
            // containerHeight is passed as the top edge, so group id 1 occupies the topmost row.
            GroupTab tab = new GroupTab(group, tabContainer, nodeHeight, records.size(), containerHeight);
            tabs.add(tab);
        }
        ActorUtils.alignCenterY(logo, homeButton, -30);
        // Mirrors the home button's left margin on the right side: screen width minus logo width
        // minus 65.
        logo.setX(ScreenMetrics.getWidth() - logo.getWidth() - homeButton.getX());
        ActorUtils.centerOrigin(scrollPane);
        screen.addActor(homeButton);
        screen.addActor(scrollPane);
        // Added last, so the logo draws over the pane and the button.
        screen.addActor(logo);
    }
}
