/*
 * Declares an empty abstract class with no members.
 */
package river.crossing.core;

public abstract class ZenlaTecBase
{
}
