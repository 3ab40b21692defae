/*
 * Builds rows for the add-game list, showing each app's icon, label and version next to a checkbox
 * whose state mirrors AddGameActivity.selectedPositions. A new AppCheckListener is bound on every
 * bind, so toggling the box updates the set for the row's current position.
 */
package selvano.org.weltedex.gamemode.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.weltedex.app.AppIds;
import org.weltedex.app.AppLayouts;
import org.weltedex.app.AppStrings;

import selvano.org.weltedex.gamemode.activity.AddGameActivity;
import selvano.org.weltedex.gamemode.adapter.base.BaseListAdapter;
import selvano.org.weltedex.gamemode.model.AppInfo;
import obtaza.util.image.IconConverter;

public class AppListAdapter extends BaseListAdapter<AppInfo>
{

    public AppListAdapter(Context context)
    {
        super(context);
    }

    private void bindCheckListener(int position, View view, AppViewHolder appViewHolder) {
        appViewHolder.checkBox.setOnCheckedChangeListener(new AppCheckListener(this, position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AppViewHolder appViewHolder = null;
        // A new row is inflated once and caches its child views in an AppViewHolder stored as its
        // tag; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = View.inflate(this.context, AppLayouts.p_game_gamelist_item, null);
            appViewHolder = new AppViewHolder();
            appViewHolder.icon = (ImageView) convertView.findViewById(AppIds.app_icon);
            appViewHolder.name = (TextView) convertView.findViewById(AppIds.app_name);
            appViewHolder.detail = (TextView) convertView.findViewById(AppIds.app_detail);
            appViewHolder.layout = (LinearLayout) convertView.findViewById(AppIds.app_layout);
            appViewHolder.checkBox = (CheckBox) convertView.findViewById(AppIds.app_checkbox);
            appViewHolder.starText = (TextView) convertView.findViewById(AppIds.app_star_text);
            convertView.setTag(appViewHolder);
        } else {
            appViewHolder = (AppViewHolder) convertView.getTag();
        }
        Bitmap icon = IconConverter.toBitmap(this.items.get(position).getIcon());
        String label = this.items.get(position).getLabel();
        String version = this.items.get(position).getVersion();
        StringBuffer detail = new StringBuffer();
        // The detail line is the version label string followed directly by the version, with no
        // separator added.
        detail.append(this.context.getString(AppStrings.version_name)).append(version);
        // Bound before the setChecked below, because a recycled view still carries the listener
        // for its previous position, and if that listener fired it would add or remove the wrong
        // position. With the new listener, setChecked only re-adds or re-removes this row's own
        // position.
        bindCheckListener(position, convertView, appViewHolder);
        appViewHolder.icon.setImageBitmap(icon);
        appViewHolder.name.setText(label);
        appViewHolder.detail.setText(detail.toString());
        // This list never shows the star text.
        appViewHolder.starText.setVisibility(View.GONE);
        if (AddGameActivity.selectedPositions.contains(position)) {
            appViewHolder.checkBox.setChecked(true);
        } else {
            appViewHolder.checkBox.setChecked(false);
        }
        return convertView;
    }
}
