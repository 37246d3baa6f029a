/*
 * Screen listing the plumber level groups: it builds a GroupListPanel, gives it a ShowTransition
 * as its effect, wires the home icon to play a sound and return to the home screen, and refreshes
 * every tab's progress label each time it is shown.
 */
package app.plumber.groupchoose;

import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.screen.ScreenKey;

import app.audio.AudioManager;
import app.navigation.ScreenRouter;
import app.screen2.GameStage;
import app.util.Callback;
import app.view.ViewArgs;
import app.view.ViewBase;

public class GroupChooseScreen extends ViewBase {
    public GroupListPanel content;

    public GroupChooseScreen(GameStage stage) {
        super(stage);
        content = new GroupListPanel(this);
        // The transition reads content.logo's X in its constructor, so content must be built
        // before it.
        effect = new ShowTransition(this);

        content.homeIcon.setCallback(new Callback(){
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/uiClose.mp3");
                ScreenRouter.getInstance().changeScreen(ScreenKey.HOME);
            }
        });
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.PLUMBER_GROUP_CHOOSE;
    }

    @Override
    public void onShow (ViewArgs args) {
        for(GroupTab tab : this.content.tabs) {
            tab.refreshLevelInfo();
        }
    }
}
