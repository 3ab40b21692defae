package obtaza.lib;

/**
 * Two callbacks, for a result and an error, each given a type string.
 */
public interface ResultListener
{
	void onResult(String type);
	void onError(String type);
}
