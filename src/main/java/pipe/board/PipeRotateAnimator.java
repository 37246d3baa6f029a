/*
 * Shows one cell's pooled image and turns it smoothly to the cell's angle: startRotation redraws
 * the image and sets a target, and update, called each frame as a registered updater, moves the
 * angle toward that target. begin must run before update, since update uses the image it obtains.
 */
package pipe.board;

import com.badlogic.gdx.scenes.scene2d.Group;

import app.popup.pool.DialogPool;
import app.popup.pool.PooledDialog;
import app.popup.pool.Updater;
import app.util.MathUtil;

public class PipeRotateAnimator implements Updater {

    public float angle;
    public float targetAngle;
    /**
     * Degrees per second; a 90-degree turn takes 0.18 s.
     */
    public float speed = 500;
    public Group boardRoot;
    public PooledDialog tileImage;
    public float sizeRatio;
    public PipeCell cell;
    public PooledDialog currentImage;

    public PipeRotateAnimator(float sizeRatio, PipeCell cell, PooledDialog background, Group boardRoot) {
        this.boardRoot = boardRoot;
        this.cell = cell;
        this.tileImage = background;
        this.sizeRatio = sizeRatio;
    }

    @Override
    public void update(float delta) {
        angle=MathUtil.approach(angle, targetAngle, speed * delta);
        currentImage.setRotation(angle);
    }

    public void release() {
        if (currentImage != null) currentImage.onReleased();
        currentImage = null;
    }

    public void startRotation(PipeCell cell) {
        cell.shape.draw(currentImage, tileImage, cell.getFlow(), sizeRatio);
        // After a full turn to -360 the angle is folded back to 0, so the next targets from
        // getAngle (0 down to -270) are reached by turning the same way.
        if (angle == -360f) angle = 0f;
        targetAngle = cell.getAngle();

        // Rotate on to -360 instead of jumping back to 0
        if (targetAngle == 0f && angle != 0f) targetAngle = -360f;
    }

    public void begin() {
        release();
        currentImage = DialogPool.getInstance().obtain();
        currentImage.addUpdater(this);
        boardRoot.addActor(currentImage);
        startRotation(cell);
        // Snaps to the target so a freshly built cell appears at its angle without turning.
        angle = targetAngle;
    }

}
