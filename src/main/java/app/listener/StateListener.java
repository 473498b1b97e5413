/*
 * Forwards a start dispatch to the holder's onStart, while a stop dispatch leaves the holder
 * untouched.
 */
package app.listener;

import androidx.annotation.NonNull;

public class StateListener implements StateListenerBase
{
    @Override
    public void dispatchStart(@NonNull StateHolder holder)
    {
        holder.onStart();
    }

    @Override
    public void dispatchStop(@NonNull StateHolder holder)
    {

    }
}
