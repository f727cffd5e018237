/*
 * Opens SeePhotoActivity from the current activity when a photo cell is tapped, passing along the
 * photo string at the stored position.
 */
package app.remind.ui;

import android.content.Intent;
import android.view.View;

import app.common.AppContext;

import com.caltarel.remind.activity.remind.SeePhotoActivity;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    public PhotoClickListener( final PhotoAdapter adapter, final int position )
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick( final View view )
    {
        final Intent intent = new Intent( AppContext.getCurrentActivity(), SeePhotoActivity.class );
        // The list is read at click time, so if the adapter's photos field is reassigned, the new
        // list decides what goes under "pic".
        intent.putExtra( "pic", adapter.photos.get(position) );
        AppContext.getCurrentActivity().startActivity( intent );
    }
}
