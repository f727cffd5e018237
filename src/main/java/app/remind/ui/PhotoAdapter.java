/*
 * Supplies one inflated image cell per photo string to a flow layout. Each cell loads its string
 * through Glide into the image view, then attaches a PhotoClickListener holding this adapter and
 * the position, so a tap reads the photo back from this adapter's list.
 */
package app.remind.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.common.AppContext;

import com.bumptech.glide.Glide;

import java.util.List;

import app.widget.FlowItemInfo;

public final class PhotoAdapter extends FlowItemInfo {
    public List<String> photos;

    @Override
    public final View getView(  final Context context, final int position )
    {
        final View itemView = LayoutInflater.from( context ).inflate( 2131493064, null );
        final ImageView image = itemView.findViewById( 2131297244 );
        Glide.with( AppContext.getCurrentActivity() ).load( photos.get(position) ).into( image );
        image.setOnClickListener( new PhotoClickListener( this, position) );
        return itemView;
    }

    @Override
    public final int getItemCount()
    {
        // A null list reports zero items rather than throwing.
        return  photos == null ? 0 : photos.size();
    }

    public PhotoAdapter(final List<String> photos )
    {
        this.photos = photos;
    }
}
