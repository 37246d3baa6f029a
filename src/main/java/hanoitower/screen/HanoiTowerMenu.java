/*
 * Builds and lays out the widgets of a level-choice screen on a given view: nine disk images,
 * plus, minus, random-start, play and back buttons, a tick and text labels, all taken from the
 * dialog pools. The constructor adds every actor to the view, then positions them in a fixed order
 * where later widgets are placed from earlier ones. The owning view calls showDisks to preview a
 * disk count and setTickVisible to mirror its random-start flag, and it sets the button callbacks
 * itself.
 */
package hanoitower.screen;

import app.popup.pool.DialogPool;
import app.popup.pool.PooledDialog;
import app.popup.smallpool.PlainDialog;
import app.popup.smallpool.SmallDialogPool;
import app.screen2.ScreenMetrics;
import app.util.ActorUtils;
import app.view.ViewBase;
import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class HanoiTowerMenu {
    public PooledDialog plusButton, minusButton;

    public PooledDialog randomStartButton, randomStartTick;
    public PlainDialog randomStartLabel;

    public PooledDialog disk1, disk2, disk3, disk4, disk5, disk6, disk7, disk8, disk9;
    /**
     * Holds disk1 to disk9 in that order so showDisks can reveal the first count entries by index.
     */
    public ArrayList<PooledDialog> disks = new ArrayList<>();

    public PooledDialog playButton;
    public PlainDialog playLabel;

    public PooledDialog backButton;

    public PlainDialog plusLabel;
    public PlainDialog minusLabel;

    public HanoiTowerMenu(ViewBase view) {
        this.plusButton = DialogPool.getInstance().obtainEnabled();
        this.plusButton.setRegionNamed("ui/button");

        this.minusButton = DialogPool.getInstance().obtainEnabled();
        this.minusButton.setRegionNamed("ui/button");

        this.randomStartButton = DialogPool.getInstance().obtainEnabled();
        this.randomStartButton.setRegionNamed("ui/button");

        this.randomStartTick = DialogPool.getInstance().obtain();
        this.randomStartTick.setRegionNamed("ui/tick");

        this.randomStartLabel = SmallDialogPool.getInstance().obtain();

        this.disk1 = DialogPool.getInstance().obtain();
        this.disk1.setRegionNamed("hanoiTower/disk1");

        this.disk2 = DialogPool.getInstance().obtain();
        this.disk2.setRegionNamed("hanoiTower/disk2");

        this.disk3 = DialogPool.getInstance().obtain();
        this.disk3.setRegionNamed("hanoiTower/disk3");

        this.disk4 = DialogPool.getInstance().obtain();
        this.disk4.setRegionNamed("hanoiTower/disk4");

        this.disk5 = DialogPool.getInstance().obtain();
        this.disk5.setRegionNamed("hanoiTower/disk5");

        this.disk6 = DialogPool.getInstance().obtain();
        this.disk6.setRegionNamed("hanoiTower/disk6");

        this.disk7 = DialogPool.getInstance().obtain();
        this.disk7.setRegionNamed("hanoiTower/disk7");

        this.disk8 = DialogPool.getInstance().obtain();
        this.disk8.setRegionNamed("hanoiTower/disk8");

        this.disk9 = DialogPool.getInstance().obtain();
        this.disk9.setRegionNamed("hanoiTower/disk9");

        this.playButton = DialogPool.getInstance().obtainEnabled();
        this.playButton.setRegionNamed("ui/button");

        this.backButton = DialogPool.getInstance().obtainEnabled();
        this.backButton.setRegionNamed("ui/icBack");

        this.plusLabel = SmallDialogPool.getInstance().obtain();
        this.plusLabel.setText("+");
        this.plusLabel.setFontScale(2);
        this.plusLabel.setColor(Color.BLACK);
        this.plusLabel.setAlignment(1);

        this.minusLabel = SmallDialogPool.getInstance().obtain();
        this.minusLabel.setText("-");
        this.minusLabel.setFontScale(2);
        this.minusLabel.setColor(Color.BLACK);
        this.minusLabel.setAlignment(1);

        this.playLabel = SmallDialogPool.getInstance().obtain();
        this.playLabel.setText("PLAY");
        this.playLabel.setColor(Color.BLACK);
        this.playLabel.setAlignment(1);

        // Actors draw in the order they are added, so the disks are at the back, then the buttons
        // and tick, and the three labels come last so they sit over their buttons.
        view.addActor(disk1);
        view.addActor(disk2);
        view.addActor(disk3);
        view.addActor(disk4);
        view.addActor(disk5);
        view.addActor(disk6);
        view.addActor(disk7);
        view.addActor(disk8);
        view.addActor(disk9);

        view.addActor(plusButton);
        view.addActor(minusButton);
        view.addActor(randomStartButton);
        view.addActor(randomStartLabel);
        view.addActor(randomStartTick);
        view.addActor(playButton);
        view.addActor(backButton);

        view.addActor(minusLabel);
        view.addActor(plusLabel);
        view.addActor(playLabel);

        playButton.setRegionScale(1.2f);
        ActorUtils.centerHorizontally(playButton);
        // Its bottom sits 5% of the screen height above the top inset, for example 40 + 800 * 0.05
        // = 80 with an inset of 40.
        playButton.setY(ScreenMetrics.getTopInset() + ScreenMetrics.getHeight() * 0.05f);

        // Placement is relative, so the order matters: plusButton is placed from playButton, and
        // randomStartButton below is placed from plusButton.
        plusButton.setY(playButton.getY() + playButton.getHeight());
        // plusButton is centred near a quarter of the screen width and minusButton near three quarters. With
        // width 800 and getWidth() of 100, that gives 200-50 = 150 and 600-50 = 550.
        plusButton.setX(ScreenMetrics.getWidth() * 0.25f - plusButton.getWidth() * 0.5f);

        // placeBeside runs first and the next line then sets X, so minusButton ends at three
        // quarters of the width whatever X placeBeside chose.
        ActorUtils.placeBeside(minusButton, plusButton);
        minusButton.setX(ScreenMetrics.getWidth() * 0.75f - minusButton.getWidth() * 0.5f);

        // The 1.1 factor leaves a gap of a tenth of plusButton's height between the two rows.
        randomStartButton.setY(plusButton.getY() + plusButton.getHeight() * 1.1f);
        // The button's right edge ends 20 units left of the centre line and the label starts 20
        // units right of it, so the pair straddles the middle with a 40-unit gap.
        randomStartButton.setX(ScreenMetrics.getWidth() * 0.5f - randomStartButton.getWidth() - 20);

        randomStartLabel.setText("Random start");
        ActorUtils.placeBeside(randomStartLabel, randomStartButton);
        randomStartLabel.setFontScale(1.1f);
        randomStartLabel.setX(ScreenMetrics.getWidth() * 0.5f + 20);
        randomStartLabel.setColor(Color.BLACK);

        // The tick is centred on the button and shown or hidden by setTickVisible; it was added
        // after the button, so it draws over it.
        ActorUtils.centerOn(randomStartTick, randomStartButton);

        // Disks are only centred horizontally here; their Y is set each time showDisks runs.
        ActorUtils.centerHorizontally(disk1);
        ActorUtils.centerHorizontally(disk2);
        ActorUtils.centerHorizontally(disk3);
        ActorUtils.centerHorizontally(disk4);
        ActorUtils.centerHorizontally(disk5);
        ActorUtils.centerHorizontally(disk6);
        ActorUtils.centerHorizontally(disk7);
        ActorUtils.centerHorizontally(disk8);
        ActorUtils.centerHorizontally(disk9);

        disks.add(disk1);
        disks.add(disk2);
        disks.add(disk3);
        disks.add(disk4);
        disks.add(disk5);
        disks.add(disk6);
        disks.add(disk7);
        disks.add(disk8);
        disks.add(disk9);

        backButton.setX(65);
        backButton.setY(ScreenMetrics.getHeight() - backButton.getHeight() - 40);

        ActorUtils.centerOrigin(backButton);

        // These run only after the pegs and the play button have their final placement. "+" goes
        // on plusButton, which raises the count.
        ActorUtils.centerOn(plusLabel, plusButton);
        ActorUtils.centerOn(minusLabel, minusButton);
        ActorUtils.centerOn(playLabel, playButton);
    }

    /**
     * Hides all nine disks first, so a smaller count leaves no disks from a previous call showing.
     */
    public void showDisks(int count) {
        for (PooledDialog curDisk : disks) {
            curDisk.setVisible(false);
        }

        float gap = ScreenMetrics.getHeight() * 0.05f;
        // Every row steps by 95% of disk9's height, whichever disk sits in it.
        float diskHeight = disk9.getHeight() * 0.95f;
        // Clamped to 2..9 again here, so out-of-range counts from any caller neither index past
        // the list nor show fewer than two disks.
        count = count < 2 ? 2 : count;
        count = count > 9 ? 9 : count;
        // The top disk's Y is half the stack height above the screen's middle plus a gap. With
        // height 800, diskHeight 38 and count 4, that is 400 + 76 + 40 = 516, and the loop then
        // places disks at 516, 478, 440 and 402.
        float south = ScreenMetrics.getHeight() * 0.5f + count * diskHeight * 0.5f + gap;

        // show the first count disks, one below the other
        for (int i = 0; i < count; i++) {
            PooledDialog curDisk = disks.get(i);
            curDisk.setY(south - diskHeight * i);
            curDisk.setVisible(true);
        }
    }

    public void setTickVisible(boolean visible) {
        randomStartTick.setVisible(visible);
    }
}
