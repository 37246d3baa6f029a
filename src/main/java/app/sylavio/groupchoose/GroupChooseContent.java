/*
 * Builds the group selection screen's actors and adds them to the given view. It places a home
 * button in the top-left corner, a logo with a flow-map effect on the right, and a scroll pane.
 * The pane's inner group holds one GroupItem row per group config record. The inner group's height
 * is grown to fit every row so the pane can scroll, and each GroupItem places itself inside that
 * group using the height passed to it.
 */
package app.sylavio.groupchoose;

import com.velsavan.zenlatec.game.sylaVio.config.levelGroup.SylaVioGroupCfR;

import app.config.ConfigRepository;
import app.popup.pool.DialogPool;
import app.screen2.ScreenMetrics;
import app.shader.FlowMapEffect;
import app.ui.CallbackWidget;
import app.ui.EffectWidget;
import app.util.ActorUtils;
import app.view.ViewBase;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import java.util.ArrayList;
import java.util.List;

public class GroupChooseContent {

    public ArrayList<GroupItem> items = new ArrayList<GroupItem>();
    public CallbackWidget homeButton;
    public EffectWidget logo;

    public Group scrollList;
    public ScrollPane scrollPane;

    public GroupChooseContent(final ViewBase view) {
        homeButton = DialogPool.getInstance().obtainEnabled();
        homeButton.setRegionNamed("ui/icHome");
        homeButton.setX(65);
        homeButton.setY(ScreenMetrics.getHeight() - homeButton.getHeight() - 40);
        // Centring the origin makes the transition's scale-from-zero grow the button about its
        // middle.
        ActorUtils.centerOrigin(homeButton);

        logo = new EffectWidget("avatar/logoSylaVio");
        logo.setSize(logo.getWidth() * 1.2F, logo.getHeight() * 1.2F);

        FlowMapEffect flowMapEffect = new FlowMapEffect();
        logo.setEffect(flowMapEffect);
        flowMapEffect.setSpeed(4F);
        flowMapEffect.setFrame(4F);
        flowMapEffect.setStrength(2F);

        scrollList = new Group();
        scrollPane = new ScrollPane(scrollList);

        // Simplifies to homeButton.getY() - bottomOffset * 1.1, the space between the bottom inset
        // and the home button.
        float scrollHeight = ScreenMetrics.getHeight() - ScreenMetrics.getTopInset() * 1.1F - (ScreenMetrics.getHeight() - homeButton.getY());
        List<SylaVioGroupCfR> records = ConfigRepository.getInstance().sylaVioGroupCf.records;
        float tabHeight = 300.0F;
        // Each row takes 300 units. For example, 6 records need 1800, so a 1200-unit space grows
        // to 1800, while 3 records (900) keep 1200.
        if (records.size() * tabHeight > scrollHeight) scrollHeight = records.size() * tabHeight;
        scrollList.setSize(ScreenMetrics.getWidth(), scrollHeight);

        scrollPane.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight() * 0.8F);
        scrollPane.setY(ScreenMetrics.getTopInset() * 1.1F);

        for (SylaVioGroupCfR record : records) {
            // Items use scrollHeight as the top of the list, so it must be final before this loop.
            GroupItem item = new GroupItem(record, scrollList, tabHeight, records.size(), scrollHeight);
            items.add(item);
        }

        // This runs only after the home button's Y is set. The next line gives the logo a right
        // margin equal to the button's left X.
        ActorUtils.alignCenterY(logo, homeButton);
        logo.setX(ScreenMetrics.getWidth() - logo.getWidth() - homeButton.getX());
        // Centred so the transition's scale animation on the pane shrinks and grows it about its
        // middle.
        ActorUtils.centerOrigin(scrollPane);

        view.addActor(homeButton);
        view.addActor(scrollPane);
        view.addActor(logo);
    }
}
