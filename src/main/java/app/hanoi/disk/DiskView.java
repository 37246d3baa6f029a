/*
 * Builds and positions the three scene actors of one disk. These are a touchable disk image and a
 * half-transparent black shadow, both taken from DialogPool with the same texture for the size,
 * plus a number label from SmallDialogPool. The shadow is added first so the disk and label draw
 * above it. Every position setter moves the disk image and then re-centers the label on it. The
 * shadow is placed by its owner.
 */
package app.hanoi.disk;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;

public class DiskView {

	public RegionWidget diskImage;
	public RegionWidget shadowImage;
	public OutlinedLabel label;

	public DiskView (int diskSize, Group root) {
		diskImage = DialogPool.getInstance().obtain();
		diskImage.setRegionNamed(getTexturePath(diskSize));
		diskImage.setTouchable(Touchable.enabled);

		shadowImage = DialogPool.getInstance().obtain();
		shadowImage.setRegionNamed(getTexturePath(diskSize));
		// Tints the same disk region black at half alpha to form the shadow.
		shadowImage.setColor(0, 0, 0, 0.5f);

		label = SmallDialogPool.getInstance().obtain();
		label.setText(diskSize);
		label.setSize(diskImage.getWidth(), diskImage.getHeight());
		label.setAlignment(Align.center);
		label.setColor(Color.BLACK);
		ActorUtils.centerOn(label, diskImage);

		ActorUtils.centerOrigin(diskImage);

		// Adding order sets draw order: shadow, then disk, then label.
		root.addActor(shadowImage);
		root.addActor(diskImage);
		root.addActor(label);
	}

	public final String getTexturePath (int diskSize) {
		switch (diskSize) {
			case 2:
				return "hanoiTower/disk2";
			case 3:
				return "hanoiTower/disk3";
			case 4:
				return "hanoiTower/disk4";
			case 5:
				return "hanoiTower/disk5";
			case 6:
				return "hanoiTower/disk6";
			case 7:
				return "hanoiTower/disk7";
			case 8:
				return "hanoiTower/disk8";
			case 9:
				return "hanoiTower/disk9";
			// Covers size 1 and any size outside 2 to 9.
			default:
				return "hanoiTower/disk1";
		}
	}

	public void setCenterX (float value) {
		// Converts a center to a left edge. With width 100 and value 300, x becomes 250.
		diskImage.setX(value - diskImage.getWidth() * 0.5f);
		ActorUtils.centerOn(label, diskImage);
	}

	public void setY (float value) {
		diskImage.setY(value);
		ActorUtils.centerOn(label, diskImage);
	}

	public float getCenterX () {
		return diskImage.getX() + diskImage.getWidth() * 0.5f;
	}

	public void moveBy (float x, float y) {
		diskImage.moveBy(x, y);
		ActorUtils.centerOn(label, diskImage);
	}

	public void setVisible (boolean visible) {
		diskImage.setVisible(visible);
		label.setVisible(visible);
		// This shows the shadow too; DiskActor hides it again unless dragging.
		shadowImage.setVisible(visible);
	}
}
