/*
 * Turns a content object into a message and shows it through ToastManager's presenter. An Integer
 * is read as a string resource id and anything else goes through toString. Null content or an
 * empty message shows nothing and leaves ToastManager.configured unchanged. If customLayout has
 * set configured, the presenter it prepared is reused as it is. Otherwise fresh presenters are
 * built and styled from the default config first. After any non-empty message, configured is
 * cleared, so a customization lasts for exactly one message.
 */
package app.toast;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;


public final class ShowContentRunnable implements Runnable
{
    public final Object content;
    public final boolean custom;
    public final ToastManager manager;

    public ShowContentRunnable(Object content, ToastManager manager)
    {
        this.content = content;
        this.custom = false;
        this.manager = manager;
    }

    @Override
    public void run()
    {
        if(this.content!=null)
        {
            String message;
            if(this.content instanceof Integer)
            {
                Application application = AppContext.INSTANCE.getApplication();
                Resources resources = application.getResources();
                Integer resourceId = (Integer)this.content;
                // A missing resource id makes getString throw Resources.NotFoundException, and the
                // message is not shown.
                message = resources.getString(resourceId);
            }
            else
            {
                message = this.content.toString();
            }
            // An empty string skips both showing and the configured reset at the end.
            if(message.length()!=0)
            {
                if(this.custom)
                {
                    if(ToastManager.configured)
                    {
                        boolean showLong;
                        ToastPosition position;
                        long duration;
                        ToastStyle config;
                        ToastManager manager;
                        ToastPresenter presenter;
                        View view;
                        config = ToastManager.INSTANCE.getConfig();
                        duration = config!=null ? config.getDuration() : 2500L;
                        showLong = duration>=2500L;
                        manager = ToastManager.INSTANCE;
                        presenter = manager.getPresenter();
                        view = presenter==null ? null : presenter.getView();
                        config = ToastManager.INSTANCE.getConfig();
                        position = config!=null ? config.getPosition() : null;
                        if( position==null ) position = ToastPosition.BOTTOM;
                        ToastManager.showToast(message, showLong?1:0, view, position, 8 );
                    }
                    else
                    {
                        boolean showLong;
                        long duration;
                        duration = ToastManager.shortDuration;
                        showLong = duration>2500L;
                        ToastManager.showToast(message, showLong?1:0, null, null, 28 );
                    }
                }
                else
                {
                    if(ToastManager.configured)
                    {
                        // configured means customLayout has already built, styled and possibly
                        // given a view to this presenter, so it is used as it is.
                        ToastPresenter presenter = ToastManager.INSTANCE.getPresenter();
                        if(presenter!=null) presenter.show(message);
                    }
                    else
                    {
                        // Rebuilding here discards any custom view or style left from an earlier
                        // customLayout, so unconfigured messages always use defaults.
                        manager.resetPresenters();
                        ToastStyle config = manager.getConfig();
                        if(config!=null)
                        {
                            ToastPresenter presenter = manager.getPresenter();
                            if(presenter!=null) presenter.applyStyle(config);
                        }
                        // The presenter is re-read after styling because resetPresenters replaced
                        // the referenced objects.
                        ToastPresenter presenter = manager.getPresenter();
                        if( presenter!=null ) presenter.show(message);
                    }
                }
                // Clearing this makes a customLayout setup apply to a single message; the next
                // call falls back to the default path.
                ToastManager.configured = false;
            }
        }
    }
}
