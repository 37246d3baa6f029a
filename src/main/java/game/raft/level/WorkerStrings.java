/*
 * Resource keys for the worker's front, back and win images, shared by all five raft slots.
 */
package game.raft.level;

import river.crossing.core.RiverAssets;

public class WorkerStrings extends RiverAssets
{

    public static final String frontKey = resourcePath("worker1Front");
    public static final String backKey = resourcePath("worker1Back");
    public static final String winKey = resourcePath("worker1Win");
}
