package obtaza.framework.page;

/**
 * A callback interface that is notified when a result is available.
 *
 * @param <D> The type of data that is expected to be reported to the callback.
 */
public interface ResultCallback<D> {
    /**
     * Called with the resulting data.
     *
     */
    public void onResult(D obj);
}
