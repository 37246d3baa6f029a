/*
 * Drives one draggable Hanoi disk. A touch listener on the disk image asks the game whether this
 * disk is a valid top before it enters the dragging state. While dragging, the listener moves the
 * view with the pointer, and on release it sets the disk idle and calls game.finishMove. Each
 * update frame, a dragging disk grows, calls game.snapToPole and shows its shadow at dropX and
 * targetY. An idle disk shrinks back, centers on dropX and falls under gravity until it rests at
 * targetY. placeOn records the pole, rest height and column.
 */
package app.hanoi.disk;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.velsavan.zenlatec.game.hanoiTower.logic.HanoiTowerDiskState;
import com.velsavan.zenlatec.game.hanoiTower.logic.HanoiTowerPole;

import app.audio.AudioManager;
import app.update.Activatable;
import app.update.UpdateRegistry;

public class DiskActor extends Activatable {

	public HanoiTowerDiskState diskState;
	public HanoiTowerPole pole;
	public int diskSize;
	public float targetY = 0;
	public float dropX;
	public float dragOffsetY;
	public float dragOffsetX;
	public float dragProgress = 0;
	/**
	 * Region scale at full drag progress. Idle eases back to 1.
	 */
	public final float dragScale = 1.4f;
	public DiskView view;
	public HanoiGameLogic game;
	public float velocity = 0;
	/**
	 * Downward acceleration: each frame adds delta times this to velocity.
	 */
	public float gravity = 5000;

	/**
	 * Lets the anonymous listener pass this actor to isValidTop, since this there means the
	 * listener.
	 */
	public DiskActor self;

	public DiskActor (int diskSize, HanoiGameLogic game, Group root) {
		super();
		this.game = game;
		// The view must exist before placeOn, because setDiskState touches its images.
		this.view = new DiskView(diskSize, root);
		placeOn(HanoiTowerPole.None, 0, 0);
		setDiskState(HanoiTowerDiskState.In_Active);
		self = this;
		this.diskSize = diskSize;

		this.setActive(true);

		view.diskImage.addListener(new InputListener() {
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				dragOffsetX = x;
				dragOffsetY = y;
				// Returning false refuses the press, so scene2d sends no touchDragged or touchUp
				// for it.
				boolean validDragging = game.isValidTop(self);

				if (validDragging) {
					setDiskState(HanoiTowerDiskState.Dragging);
				}
				else {
					setDiskState(HanoiTowerDiskState.Idle);
				}

				return validDragging;
			}

			@Override
			public void touchDragged (InputEvent event, float x, float y, int pointer) {
				// x and y are local to diskImage, so this is the pointer's movement since the
				// press. DiskView.moveBy adds it to the position.
				view.moveBy(x - dragOffsetX, y - dragOffsetY);
			}

			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				setDiskState(HanoiTowerDiskState.Idle);
				// finishMove runs after the state is already Idle.
				game.finishMove();
			}
		});
	}

	public HanoiTowerDiskState getDiskState () {
		return diskState;
	}

	public int getSize () {
		return diskSize;
	}

	public HanoiTowerPole getPole () {
		return pole;
	}

	public float getCenterX () {
		return view.getCenterX();
	}

	@Override
	public void onUpdate () {
		switch (diskState) {
			case Dragging:
				// Progress rises over one second. At 60 fps each frame adds about 0.0167.
				dragProgress = MathUtils.clamp(dragProgress + UpdateRegistry.delta, 0, 1);
				this.game.snapToPole(this);

				view.diskImage.setRegionScale(
					Interpolation.swingOut.apply(1, dragScale, dragProgress)
				);
				// Clearing velocity makes the fall after release start from rest.
				velocity = 0;
				Actor shadow = view.shadowImage;
				// The shadow marks the landing spot: centered at dropX, at height targetY.
				shadow.setX(dropX - shadow.getWidth() * 0.5f);
				shadow.setY(targetY);
				break;
			case Idle:
				// Decays three times faster, so it goes from 1 to 0 in about a third of a second.
				dragProgress = MathUtils.clamp(dragProgress - UpdateRegistry.delta * 3, 0, 1);

				view.diskImage.setRegionScale(
					Interpolation.swingIn.apply(dragScale, 1, 1 - dragProgress)
				);

				// Snaps the disk horizontally to its column every idle frame.
				view.setCenterX(dropX);
				float current = view.diskImage.getY();

				// fall towards targetY using the velocity from before this frame's acceleration
				float previousVelocity = velocity;
				velocity = velocity + UpdateRegistry.delta * gravity;
				// The lower clamp keeps the disk from sinking below targetY. With delta 0.016, the
				// first frame moves 0 and velocity becomes 80; the next frame moves down 1.28.
				current = MathUtils.clamp(current - previousVelocity * UpdateRegistry.delta, targetY, Float.MAX_VALUE);
				view.setY(current);

				shadow = view.shadowImage;
				shadow.setX(dropX - shadow.getWidth() * 0.5f);
				shadow.setY(targetY);
				break;
		}
	}

	public void placeOn (HanoiTowerPole pole, float targetY, float dropX) {
		this.pole = pole;
		this.targetY = targetY;
		this.dropX = dropX;

		// None hides the disk. Another pole only wakes an inactive disk and leaves Dragging or
		// Idle unchanged.
		if (pole == HanoiTowerPole.None) {
			setDiskState(HanoiTowerDiskState.In_Active);
		}
		else if (this.diskState == HanoiTowerDiskState.In_Active) {
			setDiskState(HanoiTowerDiskState.Idle);
		}
	}

	public void setOffsetY (float offsetY) {
		// The disk starts offsetY above its rest height, already falling at diskSize times 100;
		// size 3 falls at 300.
		velocity = diskSize * 100;
		view.setY(targetY + offsetY);
	}

	public void setDiskState (HanoiTowerDiskState diskState) {
		if (diskState == HanoiTowerDiskState.Start) {
			this.view.setVisible(false);
		}
		else if (diskState == HanoiTowerDiskState.In_Active) {
			this.view.setVisible(false);
		}
		else {
			this.view.setVisible(true);
		}

		if (diskState == HanoiTowerDiskState.Dragging) {
			AudioManager.instance.playSound("audio/popup1.mp3");
		}

		// Compares the stored old state before it is replaced below, so this sound plays only on a
		// change from Dragging to Idle.
		if (this.diskState == HanoiTowerDiskState.Dragging && diskState == HanoiTowerDiskState.Idle) {
			AudioManager.instance.playSound("audio/popup2.mp3");
		}

		// Runs after the visibility above, so the shadow shows only while dragging.
		view.shadowImage.setVisible(diskState == HanoiTowerDiskState.Dragging);
		this.diskState = diskState;
	}
}
