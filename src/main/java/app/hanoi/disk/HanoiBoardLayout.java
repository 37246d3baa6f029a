/*
 * Builds the static Hanoi scene: a full-width floor strip and three equal poles, added to the
 * given group and positioned relative to the floor. The game logic later reads the pole and floor
 * bounds to place disks.
 */
package app.hanoi.disk;

import app.screen.hanoitower.HanoiTowerScreenAssets;
import app.screen2.ScreenMetrics;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

// Board layout
public class HanoiBoardLayout {
    public Group stage;

    public RegionWidget board;
    public RegionWidget sourcePole;
    public RegionWidget alterPole;
    public RegionWidget goalPole;

    public HanoiBoardLayout(Group stage) {
        this.stage = stage;

        // Create all ui widgets
        board = new RegionWidget(HanoiTowerScreenAssets.floorRegion);
        board.setSize(ScreenMetrics.getWidth(), 240f);

        sourcePole = new RegionWidget(HanoiTowerScreenAssets.poleRegion);
        alterPole = new RegionWidget(HanoiTowerScreenAssets.poleRegion);
        goalPole = new RegionWidget(HanoiTowerScreenAssets.poleRegion);
        sourcePole.setSize(54f, 1072f);

        alterPole.setSize(sourcePole.getWidth(), sourcePole.getHeight());
        goalPole.setSize(sourcePole.getWidth(), sourcePole.getHeight());

        // Add all widgets to stage
        stage.addActor(sourcePole);
        stage.addActor(alterPole);
        stage.addActor(goalPole);
        // Added last, so the floor draws over the lower ends of the poles.
        stage.addActor(board);

        // Align widgets to each other
        alterPole.setY(board.getY() + board.getHeight() - alterPole.getHeight() * 0.05f);
        sourcePole.setY(alterPole.getY());
        goalPole.setY(alterPole.getY());

        ActorUtils.alignCenterX(alterPole, board);

        // The outer pole centres sit at 20% and 80% of the floor width, so on a 1000-wide floor
        // they are at 200 and 800.
        sourcePole.setX(board.getX() + board.getWidth() * 0.2f - sourcePole.getWidth() * 0.5f);
        goalPole.setX(board.getX() + board.getWidth() * 0.8f - alterPole.getWidth() * 0.5f);
    }
}
