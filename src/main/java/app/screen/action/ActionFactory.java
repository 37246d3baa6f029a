package app.screen.action;

import com.badlogic.gdx.utils.Null;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ActionFactory {

    /**
     * interpolation may be null. The action comes from Actions.action(PositionAction.class)
     * rather than a constructor.
     */
    public static PositionAction create(float x, float y, float duration, @Null Interpolation interpolation) {
        PositionAction action = Actions.action(PositionAction.class);
        action.l(x, y);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }
}
