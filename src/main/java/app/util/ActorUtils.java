/*
 * Positions actors by arithmetic on their current x, y, width and height. The screen helpers
 * centre against ScreenMetrics' width and height, and the target helpers centre on or line up with
 * another actor's bounds. layoutOffset computes a centred row of equal cells, and placeInRow
 * applies it to an actor's x. No helper reads scale or rotation, so a scaled actor is placed by
 * its unscaled size.
 */
package app.util;

import app.screen2.ScreenMetrics;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Static layout helpers for scene2d actors. Positions are in the parent's coordinates and x/y is
 * the bottom-left corner, as in libGDX. The screen versions assume a parent that starts at 0,0 and
 * spans the ScreenMetrics design screen; the versions with a target assume that the target has
 * the same parent. Each helper reads the sizes as they are at the call, so it has to run after the
 * actor (and the target) got their final size.
 */
public class ActorUtils {

	public ActorUtils() {
	}

	/**
	 * Sets the origin to the middle of the actor's current size, so rotation and scale act about
	 * its centre. A 100 by 40 actor gets the origin 50, 20. The position does not change.
	 */
	public static void centerOrigin(Actor actor) {
		actor.setOrigin(actor.getWidth() * 0.5f, actor.getHeight() * 0.5f);
	}

	/**
	 * Centres the actor on the screen in both directions.
	 */
	public static void centerOnScreen(Actor actor) {
		// With a 1080 by 1920 screen, a 200 by 100 actor lands at 440, 910.
		actor.setPosition((ScreenMetrics.getWidth() - actor.getWidth()) * 0.5f,
				(ScreenMetrics.getHeight() - actor.getHeight()) * 0.5f);
	}

	/**
	 * Centres the actor horizontally on the screen and keeps its y. With width 1080 a 200 wide
	 * actor gets x 440.
	 */
	public static void centerHorizontally(Actor actor) {
		actor.setX((ScreenMetrics.getWidth() - actor.getWidth()) * 0.5f);
	}

	/**
	 * Centres the actor vertically on the screen and keeps its x. With height 1920 a 100 high
	 * actor gets y 910.
	 */
	public static void centerY(Actor actor) {
		actor.setY((ScreenMetrics.getHeight() - actor.getHeight()) * 0.5f);
	}

	/**
	 * Puts the actor's centre on the target's centre. An actor of the target's size gets the
	 * target's position.
	 */
	public static void centerOn(Actor actor, Actor target) {
		// A 100 by 40 actor on a 300 by 100 target at 100, 200 gets 200, 230.
		actor.setPosition(target.getX() + (target.getWidth() - actor.getWidth()) * 0.5f,
				target.getY() + (target.getHeight() - actor.getHeight()) * 0.5f);
	}

	/**
	 * Like centerOn, then moves the actor up by offsetY (down when negative).
	 */
	public static void centerOnWithOffset(Actor actor, Actor target, float offsetY) {
		centerOn(actor, target);
		actor.setY(actor.getY() + offsetY);
	}

	/**
	 * Puts the actor's horizontal centre on the target's and keeps the actor's y.
	 */
	public static void alignCenterX(Actor actor, Actor target) {
		actor.setX(target.getX() + (target.getWidth() - actor.getWidth()) * 0.5f);
	}

	/**
	 * Puts the actor's vertical centre on the target's and keeps the actor's x.
	 */
	public static void alignCenterY(Actor actor, Actor target) {
		alignCenterY(actor, target, 0f);
	}

	/**
	 * Like alignCenterY(actor, target), then moves the actor up by offsetY (down when negative).
	 */
	public static void alignCenterY(Actor actor, Actor target, float offsetY) {
		// With the same actor and target as centerOn and offset 10, y is 200 + 30 + 10 = 240.
		actor.setY(target.getY() + (target.getHeight() - actor.getHeight()) * 0.5f + offsetY);
	}

	/**
	 * Puts the actor right of the target, its left edge on the target's right edge, with the
	 * vertical centres lined up.
	 */
	public static void placeBeside(Actor actor, Actor target) {
		// With that target the actor's x is 100 + 300 = 400.
		actor.setX(target.getX() + target.getWidth());
		alignCenterY(actor, target);
	}

	/**
	 * Returns the x of an item itemWidth wide that is centred in cell index of a row. The row has
	 * count cells, each cellWidth wide with gap between two cells, and is centred in the span that
	 * starts at areaX and is areaWidth wide (areaWidth 0 centres the row on areaX). Index 0 is the
	 * leftmost cell. For example index 0 of 6 cells of 100 with gap 40 in a span of 1080 from 0:
	 * the row is 800 wide and starts at 140, so a 100 wide item gets 140 and index 5 gets 840.
	 */
	public static float layoutOffset(int index, float itemWidth, float cellWidth, int count,
			float areaWidth, float areaX, float gap) {
		// count cells need count - 1 gaps: 6 cells of 100 with gap 40 make 600 + 200 = 800.
		float rowWidth = count * cellWidth + (count - 1) * gap;
		// A row wider than the area gets a negative shift and overhangs both sides equally.
		float rowX = areaX + (areaWidth - rowWidth) * 0.5f;
		// Each index steps one cell plus one gap; the last term centres an item narrower than the
		// cell and lets a wider one overhang equally.
		return rowX + index * (cellWidth + gap) + (cellWidth - itemWidth) * 0.5f;
	}

	/**
	 * Sets the actor's x so that it is centred in cell index of the row that layoutOffset
	 * describes, using the actor's own width. The y is kept.
	 */
	public static void placeInRow(Actor actor, int index, float cellWidth, int count,
			float areaWidth, float areaX, float gap) {
		actor.setX(layoutOffset(index, actor.getWidth(), cellWidth, count, areaWidth, areaX, gap));
	}
}
