/*
 * Work run on a background thread, returning the result for ResultCallback.
 */
package galralix.org.weltedex.task;

public abstract interface BackgroundWork<T>
{
  public abstract T produce();
}
