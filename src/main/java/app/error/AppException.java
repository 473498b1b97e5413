/*
 * Unchecked exception that carries only a message, passed straight to RuntimeException.
 */
package app.error;

public class AppException extends RuntimeException
{
	public AppException(String messageDetail)
	{
		super(messageDetail);
	}
}
