/*
 * Holds one drawable, either a texture region or a nine-patch, and draws it over the widget's
 * bounds before its children. Each setter clears the other kind, so only one is ever set.
 * setRegionNamed and setRegionAndSize resize the widget to the region's pixel size, while
 * setRegionByName and k1 keep the bounds. regionName is kept only when the region came from a
 * name.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

import app.asset.TextureAssets;

/**
 * Draws a texture region, found by name through TextureAssets.findTexture, or a nine-patch,
 * stretched over the actor's bounds with its colour, origin, scale and rotation.
 */
public class RegionWidget extends Group {
    public TextureRegion region;
    public NinePatch ninePatch;
    public String regionName;

    public RegionWidget(String regionName) {
        // Without a transform, children are drawn offset by the widget's position but are not
        // rotated or scaled with it.
        setTransform(false);
        setRegionNamed(regionName);
    }

    public RegionWidget(NinePatch ninePatch) {
        setTransform(false);
        k1(ninePatch);
        // k1 does not size the widget, so the constructor sets the nine-patch's total size here.
        setSize(ninePatch.getTotalWidth(), ninePatch.getTotalHeight());
    }

    public RegionWidget(TextureRegion region) {
        setTransform(false);
        setRegionAndSize(region);
    }

    /** Shows the named region at its own size. */
    public void setRegionNamed(String regionName) {
        // setRegionAndSize clears regionName, so the name must be stored after it.
        setRegionAndSize(TextureAssets.findTexture(regionName));
        this.regionName = regionName;
    }

    /** Shows the named region in the bounds the widget has. */
    public void setRegionByName(String regionName) {
        region = TextureAssets.findTexture(regionName);
        ninePatch = null;
        this.regionName = regionName;
    }

    /** Shows the region at its own size. */
    public void setRegionAndSize(TextureRegion region) {
        this.region = region;
        ninePatch = null;
        regionName = null;
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    /** Shows the nine-patch, stretched over the widget's bounds. */
    public void k1(NinePatch ninePatch) {
        this.ninePatch = ninePatch;
        region = null;
        regionName = null;
    }

    public String getRegionName() {
        return regionName;
    }

    /** Sizes the widget to its region's (or nine-patch's) own size times scale. */
    public void setRegionScale(float scale) {
        // Scale 2 on a 30 by 20 region gives a 60 by 40 widget.
        if (ninePatch != null) setSize(ninePatch.getTotalWidth() * scale, ninePatch.getTotalHeight() * scale);
        else setSize(region.getRegionWidth() * scale, region.getRegionHeight() * scale);
    }

    public float getCenterX() {
        return getX() + getWidth() * 0.5f;
    }

    public float getCenterY() {
        return getY() + getHeight() * 0.5f;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // A nine-patch wins over a region; with neither, only the children are drawn.
        if (ninePatch != null) {
            ninePatch.draw(batch, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        } else if (region != null) {
            batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }
        super.draw(batch, parentAlpha);
    }
}
