/*
 * Wraps a protobuf RpcCallback so it can fire only once. The first run passes its argument to the
 * delegate, and any later run throws AlreadyCalledException.
 */
package unnamed;

import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcUtil;

public final class SingleCallbackGuard implements RpcCallback
{
    private RpcCallback delegate = null;
    private boolean hasBeenCalled;
    
    public SingleCallbackGuard(final RpcCallback delegate)
    {
        this.hasBeenCalled = false;
        this.delegate = delegate;
    }
    
    @Override
    public final void run(final Object argument)
    {
        // Only the flag check-and-set is locked. The delegate runs outside the lock, so a slow
        // delegate does not hold up a second caller's exception.
        synchronized (this)
        {
            if (this.hasBeenCalled)
            {
                throw new RpcUtil.AlreadyCalledException();
            }
            this.hasBeenCalled = true;
        }
        this.delegate.run(argument);
    }
}
