/*
 * A checked exception that carries only a message string.
 */
package unnamed;

public final class PositioningException extends Exception
{
    private static final long serialVersionUID = 5545321196475983585L;
    
    public PositioningException(final String s)
    {
        super(s);
    }
}
