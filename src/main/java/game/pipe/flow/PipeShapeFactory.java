/*
 * Maps a pipe type digit through a switch to one shared static shape instance, so every caller
 * gets the same objects.
 */
package game.pipe.flow;

/**
 * The shape for each type digit of a pipe code. The types follow the region suffixes the shapes
 * draw: 1 source cap, 2 sink cap, 3 straight, 4 corner, 5 tee; 0 and any other type are empty.
 * Shapes hold no state, so one instance of each serves every cell.
 */
public class PipeShapeFactory {
	private static final EmptyPipe emptyShape = new EmptyPipe();
	private static final CapPipe sourceShape = new CapPipe();
	/**
	 * Public, unlike the others, so code can reach the sink shape directly.
	 */
	public static final LinkedCapPipe sinkShape = new LinkedCapPipe();
	private static final StraightPipe straightShape = new StraightPipe();
	private static final CornerPipe cornerShape = new CornerPipe();
	private static final TeePipe teeShape = new TeePipe();

	public static PipeShape forType(int type) {
		switch (type) {
			case 1:
				return sourceShape;
			case 2:
				return sinkShape;
			case 3:
				return straightShape;
			case 4:
				return cornerShape;
			case 5:
				return teeShape;
			// Negative and out-of-range types land here and get the empty shape.
			default:
				return emptyShape;
		}
	}
}
