package app.pipe.ui.level;

import com.velsavan.zenlatec.game.pipe.view.levelChoose.PipeLevelChooseScrollItem;

import app.pipe.PipeScreen;
import app.popup.smallpool.SmallDialogPool;
import app.screen2.ScreenMetrics;
import app.view.ViewBase;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.util.ActorUtils;
import e.b.a.r.b_2;

public class LevelChooseLayout {
    //Các thành phần ui
    public CallbackWidget backButton;
    public LevelScrollPane scrollPane;
    public OutlinedLabel titleLabel;

    public LevelChooseLayout(ViewBase screen, PipeScreen pipeScreen) {
        // Khởi tạo các ui
        backButton = new CallbackWidget("ui/icBack");
        backButton.Y0(65);
        // The back button must be placed before the height below, which reads its q0().
        backButton.Z0(ScreenMetrics.getHeight() - backButton.d0() - 40);
        ActorUtils.centerOrigin(backButton);
        scrollPane = new LevelScrollPane(PipeLevelChooseScrollItem.class, 24, 4, pipeScreen);
        //可视宽度
        float width = ScreenMetrics.getWidth() * 0.9f;
        //可视高度
        float height = ScreenMetrics.getHeight() - ScreenMetrics.getTopInset() * 1.1f - (ScreenMetrics.getHeight() - backButton.q0());
        scrollPane.T0(width, height);
        ActorUtils.centerHorizontally(scrollPane);
        scrollPane.Z0(ScreenMetrics.getTopInset() * 1.1f);
        ActorUtils.centerOrigin(scrollPane);
        titleLabel = SmallDialogPool.getInstance().obtain();
        titleLabel.J(0.54509807f, 0.92156863f, 0.20392157f, 1);
        ActorUtils.alignCenterY(titleLabel, backButton);
        titleLabel.k1(1.5f);
        titleLabel.setOutline(b_2.e, 3);
        titleLabel.Y0(ScreenMetrics.getWidth() - backButton.o0());
        titleLabel.i1(16);
        screen.addActor(backButton);
        screen.addActor(scrollPane);
        screen.addActor(titleLabel);
    }

}
