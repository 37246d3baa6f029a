/*
 * Numbered cow passenger used by ShipBuildScreen: an image button plus an outlined label showing
 * its index. The constructor scales and places the image by index, styles the label, records the
 * placed spot as home and hooks the button to handleBoarding with the screen's boat. isRightSide
 * and onFrame read this index's cow flag from the quiz's next state to pick the texture, and
 * onArrive flips that flag. onPositionChanged keeps the label centred on the image whenever the
 * passenger moves.
 */
package game.ui.shipbuild.slot;

import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.util.ActorUtils;
import app.util.Callback;
import com.badlogic.gdx.utils.Align;
import game.ui.shipbuild.CowAssets;
import game.ui.shipbuild.ShipBuildScreen;
import zenlatec.level.Passenger;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Cow passenger with a number label. Index 1 to 4 maps to the cow1, cow2, cow3 and cow4 flag of
 * the next quiz state; in isRightSide and onArrive any other index falls back to the cow4 flag.
 */
public class ShipSlot extends Passenger {

    public CallbackWidget image;

    /**
     * Also the weight ShipBuildScreen counts for this slot and the text of its label.
     */
    public int             index  = 0;
    public ShipBuildScreen screen;

    public ShipSlot(ShipBuildScreen screen, int index) {
        this.screen = screen;
        this.index = index;

        image = new CallbackWidget(CowAssets.frontTexture);
        image.setY(this.homeY);

        // Higher indices get a larger scale and a lower placeInRow value: 1 gets 1.2 and 3, while
        // 4 gets 1.5 and 0. Any other index takes the default branch, which sets no label, scale
        // or placement.
        switch (index) {
        default:
            break;
        case 1:
            extraActor = new OutlinedLabel("1");
            image.setRegionScale(1.2f);
            ActorUtils.placeInRow(
                    image,
                    3,
                    100,
                    4,
                    ScreenMetrics.getWidth(),
                    0,
                    100f);
            break;
        case 2:
            extraActor = new OutlinedLabel("2");
            image.setRegionScale(1.3f);
            ActorUtils.placeInRow(
                    image,
                    2,
                    100,
                    4,
                    ScreenMetrics.getWidth(),
                    0,
                    100f);
            break;
        case 3:
            extraActor = new OutlinedLabel("3");
            image.setRegionScale(1.4f);
            ActorUtils.placeInRow(
                    image,
                    1,
                    100,
                    4,
                    ScreenMetrics.getWidth(),
                    0,
                    100f);
            break;
        case 4:
            extraActor = new OutlinedLabel("4");
            image.setRegionScale(1.5f);
            ActorUtils.placeInRow(
                    image,
                    0,
                    100,
                    4,
                    ScreenMetrics.getWidth(),
                    0,
                    100f);
            break;
        }

        // Styling comes after the switch so every label created there gets the same font scale,
        // colour and outline.
        extraActor.setAlignment(Align.center);
        extraActor.setFontScale(1.2f);
        extraActor.setColor(Color.WHITE);
        extraActor.setOutline(Color.BLACK, 4f);

        // Read after placement, so the home position is the spot placeInRow chose.
        this.homeX = image.getX();
        this.setPosition(image.getX(), image.getY());
        this.setActive(true);


        image.setCallback(new Callback() {
            public void invoke() {
                // The boat is fetched on each click, not captured at construction.
                handleBoarding(screen.getBoat());
            }
        });
        // Sets the starting texture from the flag, since the image was created with the front
        // texture.
        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(image);
        // Added after the image so the number is drawn on top of it.
        group.addActor(extraActor);
    }

    @Override
    public boolean isRightSide() {
        switch (index) {
        case 1:
            return screen.getQuiz().getNext().getCow1();
        case 2:
            return screen.getQuiz().getNext().getCow2();
        case 3:
            return screen.getQuiz().getNext().getCow3();
        case 4:
        default:
            return screen.getQuiz().getNext().getCow4();
        }
    }

    @Override
    public void onStartWalk() {
        // Only the image changes to the win texture; the label keeps showing its number.
        image.setRegionNamed(CowAssets.winTexture);
    }

    @Override
    public void onFrame() {
        if (isRightSide()) image.setRegionNamed(CowAssets.frontTexture);
        else image.setRegionNamed(CowAssets.backTexture);
    }

    @Override
    public void onArrive() {
        // Each case stores the negation of what isRightSide just returned, so arrival flips this
        // slot's flag. Once all four flags are true, ShipConfig.canLeave allows the stage to be
        // left.
        switch (index) {
        case 1:
            screen.getQuiz().getNext().setCow1(!isRightSide());
            break;
        case 2:
            screen.getQuiz().getNext().setCow2(!isRightSide());
            break;
        case 3:
            screen.getQuiz().getNext().setCow3(!isRightSide());
            break;
        case 4:
        default:
            screen.getQuiz().getNext().setCow4(!isRightSide());
        }
    }

    @Override
    public void onPositionChanged() {
        image.setPosition(posX, posY);
        // Runs after the image is moved so the label is centred on the image's new position.
        ActorUtils.centerOnWithOffset(extraActor, image, 100);
    }

    @Override
    public void onDepthChanged() {
        // depth is applied as rotation to the image only; the label is not rotated.
        image.setRotation(depth);
    }

    @Override
    public float getWidth() {
        return image.getWidth();
    }

}
