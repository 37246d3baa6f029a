/*
 * Builds asset paths under the river/ folder: resourcePath("a.png") returns "river/a.png".
 */
package river.crossing.core;

public abstract class RiverAssets
{
	private static final String root = "river/";


	public static String resourcePath(String path)
	{
		return root + path;
	}
}
