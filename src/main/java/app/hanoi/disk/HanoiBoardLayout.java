package app.hanoi.disk;

import app.screen.hanoitower.HanoiTowerScreenAssets;
import app.screen2.ScreenMetrics;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import e.b.a.v.a.e_2;

// Board layout
public class HanoiBoardLayout {
    public e_2 stage;

    public RegionWidget board;
    public RegionWidget sourcePole;
    public RegionWidget alterPole;
    public RegionWidget goalPole;

    public HanoiBoardLayout(e_2 stage) {
        this.stage = stage;

        // Create all ui widgets
        board = new RegionWidget(HanoiTowerScreenAssets.floorRegion);
        board.T0(ScreenMetrics.getWidth(), 240f);

        sourcePole = new RegionWidget(HanoiTowerScreenAssets.poleRegion);
        alterPole = new RegionWidget(HanoiTowerScreenAssets.poleRegion);
        goalPole = new RegionWidget(HanoiTowerScreenAssets.poleRegion);
        sourcePole.T0(54f, 1072f);

        // Alter and goal read their values from the source pole, so 54 and 1072 are set in one
        // place only.
        alterPole.T0(sourcePole.n0(), sourcePole.d0());
        goalPole.T0(sourcePole.n0(), sourcePole.d0());

        // Add all widgets to stage
        stage.d1(sourcePole);
        stage.d1(alterPole);
        stage.d1(goalPole);
        stage.d1(board);

        // Align widgets to each other
        alterPole.Z0(board.q0() + board.d0() - alterPole.d0() * 0.05f);
        sourcePole.Z0(alterPole.q0());
        goalPole.Z0(alterPole.q0());

        ActorUtils.alignCenterX(alterPole, board);

        // The 0.2 and 0.8 factors put source and goal on either side of the centered alter pole,
        // each offset by half a pole.
        sourcePole.Y0(board.o0() + board.n0() * 0.2f - sourcePole.n0() * 0.5f);
        goalPole.Y0(board.o0() + board.n0() * 0.8f - alterPole.n0() * 0.5f);
    }
}
