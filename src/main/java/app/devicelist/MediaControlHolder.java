/*
 * Wraps one row view as itemView and keeps an r_2 instance in the public mediaController field.
 */
package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaControlHolder extends RecyclerView.ViewHolder {
    public android.support.v4.media.session.r_2 mediaController;

    public MediaControlHolder(View v) {
        super(v);
    }
}
