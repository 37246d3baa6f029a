/*
 * Screen view for choosing a group: it builds GroupChooseContent, wires the home button back to
 * the home screen and attaches the group transition.
 */
package app.sylavio.groupchoose;

import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.screen.ScreenKey;

import app.audio.AudioManager;
import app.navigation.ScreenRouter;
import app.screen2.GameStage;
import app.util.Callback;
import app.view.ViewArgs;
import app.view.ViewBase;

public class GroupChooseView extends ViewBase {
    public GroupChooseContent content;

    public GroupChooseView(GameStage stage) {
        super(stage);

        content = new GroupChooseContent(this);
        content.homeButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/uiClose.mp3");
                ScreenRouter.getInstance().changeScreen(ScreenKey.HOME);
            }
        });

        // Created after content because the transition reads the logo's laid-out position in its
        // constructor.
        effect = new GroupChooseTransition(this);
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.LINE_CONNECT_GROUP_CHOOSE;
    }

    @Override
    public void onShow(ViewArgs args) {
        // Rows are built once, so progress changed by finished levels only shows after this
        // refresh.
        for (GroupItem item : content.items) {
            item.refreshProgress();
        }
    }
}
