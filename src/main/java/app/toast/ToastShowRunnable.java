/*
 * Runs on the main looper to replace the current toast with a new one. Any previous toast is
 * cancelled and its reference dropped. With neither a view nor a layout, a plain text toast is
 * built. Otherwise a blank Toast gets the view or inflated layout, the TextView found by
 * ToastViews gets the text, and gravity and duration are set. The toast is stored only through
 * ToastManager's weak reference, so each step re-reads it and skips the step if it is null.
 */
package app.toast;

import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;


public final class ToastShowRunnable implements Runnable
{
	public final View view;
	public final Integer layoutRes;
	public final Application application;
	public final String text;
	public final int duration;
	public final ToastPosition position;

	public ToastShowRunnable( final View view, final Integer layoutRes, final Application application, final String text, final int duration, final ToastPosition position )
	{
		this.view = view;
		this.layoutRes = layoutRes;
		this.application = application;
		this.text = text;
		this.duration = duration;
		this.position = position;
	}

	@Override
	public void run()
	{
		//cancel current toast if exists
		Toast current = ToastManager.INSTANCE.getToast();
		if( current!=null ) current.cancel();
		ToastManager.toastRef = null;
		//build new toast
		if( this.view==null && this.layoutRes==null )
		{
			// duration goes straight to makeText, where 0 and 1 correspond to Toast.LENGTH_SHORT
			// and Toast.LENGTH_LONG.
			ToastManager.toastRef = new WeakReference<>( Toast.makeText( this.application, this.text, this.duration ) );
		}
		else
		{
			ToastManager.toastRef = new WeakReference<>( new Toast( this.application ) );
			View view = ToastShowRunnable.this.view;
			TextView tv = null;
			// The layout is inflated only when no view was supplied.
			if( view==null ) view = layoutRes==null ? null : LayoutInflater.from( AppContext.INSTANCE.getApplication() ).inflate( layoutRes, null );
			Toast toast = ToastManager.INSTANCE.getToast();
			if( toast!=null ) toast.setView( view );
			tv = ToastViews.findTextView( view );
			// If no TextView is found, the view is shown without the message text.
			if( tv!=null ) tv.setText( this.text );
			// position must be non-null on this path, because switching on a null enum throws
			// NullPointerException.
			switch( this.position )
			{
				case TOP:
					toast = ToastManager.INSTANCE.getToast();
					if( toast!=null ) toast.setGravity( Gravity.TOP, 0, -100 );
					break;
				case CENTER:
					toast = ToastManager.INSTANCE.getToast();
					if( toast!=null ) toast.setGravity( Gravity.CENTER, 0, 0 );
					break;
				case BOTTOM:
					toast = ToastManager.INSTANCE.getToast();
					if( toast!=null ) toast.setGravity( Gravity.BOTTOM, 0, 100 );
					break;
			}
			toast = ToastManager.INSTANCE.getToast();
			if( toast!=null ) toast.setDuration( this.duration );
		}
		current = ToastManager.INSTANCE.getToast();
		if( current!=null ) current.show();
	}
}
