/*
 * Renders one group of share targets as rows of label and icon, reusing recycled row views through
 * the ViewHolder stored in each row's tag.
 */
package share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.res.R;
import share.ShareActivity.ViewHolder;

import java.util.List;

public class TargetAdapter extends ArrayAdapter<ShareTarget> {
    public final ShareActivity activity;

    public TargetAdapter(ShareActivity activity, Context context, int textViewResourceId, List<ShareTarget> objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // A new row is inflated against the parent without being attached, and its child views
            // are looked up once and kept in the tag.
            convertView = activity.getLayoutInflater().inflate(R.layout.share_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.title = convertView.findViewById(R.id.text1);
            viewHolder.icon = convertView.findViewById(R.id.icon);
            viewHolder.divider = convertView.findViewById(R.id.item_divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ShareTarget target = getItem(position);
        viewHolder.title.setText(target.getLabel(activity));
        viewHolder.icon.setImageDrawable(target.getIcon(activity));
        // The divider is hidden on the last row of this adapter, so each group ends without one
        // before the next header.
        viewHolder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
