/*
 * Forwards each view click, with the shared registry's click action, to the delegate held by the
 * handler.
 */
package app.click.listener;

import android.view.View;

import app.ad.view.widget.action.ActionRegistry;

public final class ClickListener implements View.OnClickListener
{
    public final ClickHandler binding;

    @Override
    public final void onClick(View view)
    {
        binding.delegate.handleClick(ActionRegistry.instance.clickAction, view);
    }

    public ClickListener(ClickHandler handler)
    {
        binding = handler;
    }
}
