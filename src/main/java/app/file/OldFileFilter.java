package app.file;

import android.util.Log;

import java.io.File;
import java.io.FileFilter;

// Accepts files whose name's second "-"-separated part is below the cutoff; unparsable names are accepted.
public final class OldFileFilter implements FileFilter {
    public final String cutoffTime;

    @Override
    public final boolean accept( File file )
    {
        try
        {
            String fileTime = file.getName().split( "-" )[1] ;
            // Only strictly older files pass, so a file stamped exactly at the cutoff is rejected.
            // A missing or non-numeric part, or cutoff, lands in the catch and is accepted.
            return Long.valueOf( cutoffTime ) > Long.valueOf( fileTime );
        }
        catch ( Exception e )
        {
            Log.e( "FileUtil", "filters file error " + e.getMessage() );
        }
        return true;
    }

    public OldFileFilter( final String cutoffTime )
    {
        this.cutoffTime = cutoffTime;
    }
}
