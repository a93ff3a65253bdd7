package errors;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A custom exception class that represents an error with an associated status code. This class extends the built-in
 * {@link Exception} class, allowing it to be thrown and caught in the same way as standard exceptions. It also includes
 * an additional field to store a status code related to the error.
 *
 */
public final class StatusException
  extends Exception
{
    /**
     * Fixed at construction. The first constructor accepts any int, and the wrapping constructor
     * always stores 13.
     */
    public final int statusCode;

    public StatusException( String message, int statusCode )
    {
        // checkNotEmpty rejects a null or empty message before the superclass stores it, so
        // getMessage() is never empty.
        super( Preconditions.checkNotEmpty( message, "Provided message must not be empty." ) );
        this.statusCode = statusCode;
    }

    // Wraps another exception; the status code is always 13.
    public StatusException( String message, Exception cause )
    {
        super( Preconditions.checkNotEmpty( message, "Provided message must not be empty." ), cause );
        this.statusCode = 13;
    }
}
