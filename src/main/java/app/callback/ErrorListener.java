/*
 * Callback that receives an exception along with a string naming its context.
 */
package app.callback;

public interface ErrorListener
{
	void onError(String pContext, Exception pError);
}
