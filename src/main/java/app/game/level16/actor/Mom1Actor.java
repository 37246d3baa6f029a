/*
 * A clickable raft passenger for the first mother, drawn by a CallbackWidget scaled 1.5 and placed
 * in slot 2 of a six-slot row, beside son1 in slot 1. Clicking it calls handleBoarding with the
 * scene's raft. Its bank is the mom1 flag of the quiz's next state. onFrame picks the front or
 * back picture from that flag, onArrive flips it, and position and depth go to the widget.
 */
package app.game.level16.actor;

import app.game.level16.Level16Scene;
import app.game.level16.Textures;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.util.ActorUtils;
import app.util.Callback;
import com.badlogic.gdx.scenes.scene2d.Group;
import zenlatec.level.Passenger;

public class Mom1Actor extends Passenger {
    public Level16Scene scene;
    public CallbackWidget widget;

    public Mom1Actor(Level16Scene aScene) {
        super();
        scene = aScene;
        widget = new CallbackWidget(Textures.mom1Front);
        widget.setRegionScale(1.5f);

        widget.setY(homeY);
        ActorUtils.placeInRow(widget, 2, 100f, 6, ScreenMetrics.getWidth(), 0, 40f);
        homeX = widget.getX();

        // The passenger takes the widget's coordinates, so the widget must be placed first.
        setPosition(widget.getX(), widget.getY());

        setActive(true);
        widget.setCallback(new Callback() {
            @Override
            public void invoke() {
                handleBoarding(aScene.getBoat());
            }
        });

        onFrame();
    }

    @Override
    public void addExtras(Group group) {
        group.addActor(widget);
    }

    @Override
    public boolean isRightSide() {
        return scene.getQuiz().getNext().getMom1();
    }

    @Override
    public void onStartWalk() {
        widget.setRegionNamed(Textures.mom1Win);
    }

    @Override
    public void onFrame() {
        if (isRightSide()) {
            widget.setRegionNamed(Textures.mom1Front);
        } else {
            widget.setRegionNamed(Textures.mom1Back);
        }
    }

    @Override
    public void onArrive() {
        scene.getQuiz().getNext().setMom1(!isRightSide());
    }

    @Override
    public void onPositionChanged() {
        widget.setPosition(posX, posY);
    }

    @Override
    public void onDepthChanged() {
        // The depth value is passed straight through as the widget's rotation.
        widget.setRotation(depth);
    }

    @Override
    public float getWidth() {
        return widget.getWidth();
    }
}
