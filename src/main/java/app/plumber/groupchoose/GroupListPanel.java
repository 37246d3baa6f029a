/*
 * Builds the group-choice layout: a home icon near the top-left, a logo with a flow-map shader
 * placed as its mirror on the right, and a scroll pane over a group holding one GroupTab per
 * plumber group record. Tab rows are 300 tall, and the inner group's height is stretched to fit
 * them all. The pane is fixed at 0.8 of the screen height, so it scrolls when the rows overflow.
 * The icon, pane and logo are then added to the parent view.
 */
package app.plumber.groupchoose;

import com.velsavan.zenlatec.game.plumber.config.levelGroup.PlumberGroupCfR;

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

// View chọn group
public class GroupListPanel{
    public CallbackWidget homeIcon;
    public EffectWidget logo;
    public ArrayList<GroupTab> tabs;
    public Group groupTable;
    public ScrollPane scrollPane;


    public GroupListPanel (ViewBase parent) {
        tabs = new ArrayList<>();

        homeIcon = DialogPool.getInstance().obtainEnabled();
        homeIcon.setRegionNamed("ui/icHome");
        homeIcon.setX(65.0f);
        homeIcon.setY(ScreenMetrics.getHeight()- homeIcon.getHeight() - 40.0f);

        ActorUtils.centerOrigin(homeIcon);
        logo = new EffectWidget("avatar/logoPlumber"); //logo
        logo.setSize(logo.getWidth() * 1.2f, logo.getHeight() * 1.2f);
        FlowMapEffect logoEffect = new FlowMapEffect();//shader
        logo.setEffect(logoEffect);
        logoEffect.setSpeed(4);
        logoEffect.setFrame(4);
        logoEffect.setStrength(2);

        groupTable = new Group();
        //table scroll
        scrollPane = new ScrollPane(groupTable);

        List<PlumberGroupCfR> groups = ConfigRepository.getInstance().plumberGroupCf.records;
        // Space below the top inset margin and above the home icon's getY(). The 1.1 factor matches
        // the scroll pane offset set below.
        float tableHeight = ScreenMetrics.getHeight() - ScreenMetrics.getTopInset() * 1.1f - (ScreenMetrics.getHeight() - homeIcon.getY());
        //nếu item khá nhiều
        if (groups.size() * 300.0f > tableHeight) {
            tableHeight = groups.size() * 300.0f;
        }

        // Example with screen height 1920, top inset 100 and a 100-tall icon: the icon's Y is
        // 1780, so tableHeight is 1920-110-140=1670. Five groups need 1500 and keep 1670, while
        // six need 1800 and grow it to 1800.
        groupTable.setSize(ScreenMetrics.getWidth(), tableHeight);

        scrollPane.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight() * 0.8f);
        scrollPane.setY(ScreenMetrics.getTopInset() * 1.1f);

        //add content to groupTable
        for (PlumberGroupCfR record : groups) {
            // GroupTab adds its own actors to groupTable, so only the tab objects are kept here.
            GroupTab tab = new GroupTab(record, groupTable, 300.0f, groups.size(), tableHeight);
            tabs.add(tab);
        }

        ActorUtils.alignCenterY(logo, homeIcon, -30);
        // The logo's gap from the right edge equals the icon's left gap of 65.
        logo.setX(ScreenMetrics.getWidth() - logo.getWidth() - homeIcon.getX());

        ActorUtils.centerOrigin(scrollPane);
        parent.addActor(homeIcon);
        parent.addActor(scrollPane);
        parent.addActor(logo);
    }
}
