/*
 * Receives BackgroundWork's result on the main thread, or null if produce threw.
 */
package galralix.org.weltedex.task;

public abstract interface ResultCallback<T>
{
  public abstract void onResult(T result);
}
