package app.pipe.ui.group;

import com.velsavan.zenlatec.game.pipe.config.levelGroup.PipeGroupCfR;

import e.b.a.v.a.e_2;
import e.b.a.v.a.i.k_2;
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

    public e_2 tabContainer;

    public k_2 scrollPane;

    public GroupTabList(ViewBase screen) {
        this.tabs = new ArrayList<GroupTab>();
        // Khởi tạo các nút
        homeButton = DialogPool.getInstance().obtainEnabled();
        homeButton.setRegionNamed("ui/icHome");
        homeButton.Y0(65);
        homeButton.Z0(ScreenMetrics.getHeight() - homeButton.d0() - 40);
        ActorUtils.centerOrigin(homeButton);
        logo = new EffectWidget("avatar/logoPipePuzzle");
        logo.T0(logo.n0() * 1.2f, logo.d0() * 1.2f);
        FlowMapEffect flowEffect = new FlowMapEffect();
        logo.setEffect(flowEffect);
        flowEffect.setSpeed(4);
        flowEffect.setFrame(4);
        flowEffect.setStrength(2);
        tabContainer = new e_2();
        scrollPane = new k_2(tabContainer);
        List<PipeGroupCfR> records = ConfigRepository.getInstance().pipeGroupCf.records;
        // This reduces to homeButton.q0() - topInset * 1.1. For example, 1500 - 44 gives 1456 when
        // q0() is 1500 and the inset is 40.
        float containerHeight = ScreenMetrics.getHeight() - ScreenMetrics.getTopInset() * 1.1f - (ScreenMetrics.getHeight() - homeButton.q0());
        // Must match the per-row step GroupTab uses when placing each tab.
        float nodeHeight = 300;
        // Grows the container so every row fits. For example, 6 groups at 300 gives 1800 when 1456
        // would be too short.
        if (records.size() * nodeHeight > containerHeight) {
            containerHeight = records.size() * nodeHeight;
        }
        tabContainer.T0(ScreenMetrics.getWidth(), containerHeight);
        scrollPane.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight() * 0.8f);
        scrollPane.Z0(ScreenMetrics.getTopInset() * 1.1f);
        for (PipeGroupCfR group : records) {
            // containerHeight is passed as maxPaneHeight, so rows are counted down from the
            // container's top.
            GroupTab tab = new GroupTab(group, tabContainer, nodeHeight, records.size(), containerHeight);
            tabs.add(tab);
        }
        // This needs homeButton already placed, because the logo is aligned to it and its value is
        // used on the next line.
        ActorUtils.alignCenterY(logo, homeButton, -30);
        logo.Y0(ScreenMetrics.getWidth() - logo.n0() - homeButton.o0());
        ActorUtils.centerOrigin(scrollPane);
        screen.addActor(homeButton);
        screen.addActor(scrollPane);
        screen.addActor(logo);
    }
}
