/*
 * Shows the list of level groups, built by GroupTabList and animated by GroupTabAnimator, and
 * refreshes every group's progress label each time the view is shown. Its home button routes back
 * to the home screen.
 */
package app.pipe.ui.group;

import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.screen.ScreenKey;

import app.audio.AudioManager;
import app.navigation.ScreenRouter;
import app.screen2.GameStage;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.util.Callback;

public class GroupChooseScreen extends ViewBase {

    public GroupTabList tabList;

    public GroupChooseScreen(GameStage parent) {
        super(parent);
        // tabList must be assigned before the animator is built, because the animator's
        // constructor reads tabList.logo and the other widgets.
        tabList = new GroupTabList(this);
        effect = new GroupTabAnimator(this);
        tabList.homeButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                ScreenRouter.getInstance().changeScreen(ScreenKey.HOME);
                AudioManager.instance.playSound("audio/uiClose.mp3");
            }
        });
    }

    @Override
    public ViewIndex getViewIndex() {
        // The back button on the level view shows this view through the same index.
        return ViewIndex.PIPE_GROUP_CHOOSE;
    }

    @Override
    public void onShow(ViewArgs args) {
        // Re-reads stored progress so the counts reflect current values each time the view
        // appears.
        for (GroupTab tab : tabList.tabs) {
            tab.refreshProgress();
        }
    }
}
