package selvano.org.weltedex.gamemode.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.weltedex.app.AppDrawables;
import org.weltedex.app.AppIds;
import org.weltedex.app.AppLayouts;

import selvano.org.weltedex.gamemode.activity.P_Game_MainActivity;
import selvano.org.weltedex.gamemode.adapter.base.BaseListAdapter;
import selvano.org.weltedex.gamemode.model.AppInfo;
import obtaza.util.image.IconConverter;

/**
 * Rows for the main game list: star rating, plus a checkbox instead of the side layout while
 * P_Game_MainActivity.editMode is set.
 */
public class GameModeListAdapter extends BaseListAdapter<AppInfo>
{

    public GameModeListAdapter(Context context)
    {
        super(context);
    }

    private void bindCheckListener(int position, View view, GameModeViewHolder appViewHolder) {
        appViewHolder.checkBox.setOnCheckedChangeListener(new GameModeCheckListener(this, position));
    }

    // Shows five stars, the first "stars" of them filled
    private void addStars(GameModeViewHolder gameModeViewHolder, int stars) {
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(this.context);
            // A count of 5 or more fills every star, and 0 or less fills none.
            if (i < stars) {
                imageView.setImageResource(AppDrawables.star01);
            } else {
                imageView.setImageResource(AppDrawables.star02);
            }
            gameModeViewHolder.starLayout.addView(imageView);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GameModeViewHolder gameModeViewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(this.context, AppLayouts.p_game_gamelist_item, null);
            gameModeViewHolder = new GameModeViewHolder();
            gameModeViewHolder.icon = (ImageView) convertView.findViewById(AppIds.app_icon);
            gameModeViewHolder.name = (TextView) convertView.findViewById(AppIds.app_name);
            gameModeViewHolder.detail = (TextView) convertView.findViewById(AppIds.app_detail);
            gameModeViewHolder.starLayout = (LinearLayout) convertView.findViewById(AppIds.app_radiogroup);
            gameModeViewHolder.checkBox = (CheckBox) convertView.findViewById(AppIds.app_checkbox);
            gameModeViewHolder.layout = (LinearLayout) convertView.findViewById(AppIds.app_layout);
            convertView.setTag(gameModeViewHolder);
        } else {
            gameModeViewHolder = (GameModeViewHolder) convertView.getTag();
        }
        Bitmap icon = IconConverter.toBitmap(this.items.get(position).getIcon());
        String label = this.items.get(position).getLabel();
        String version = this.items.get(position).getVersion();
        String sizeText = this.items.get(position).getSizeText();
        this.items.get(position).getLaunchIntent();
        int stars = this.items.get(position).getStars();
        // Builds "version  |  sizeText", e.g. "X" and "xyz" give "X  |  xyz". A null version throws
        // NullPointerException in the StringBuffer constructor.
        StringBuffer detail = new StringBuffer(version);
        detail.append("  ").append("|").append("  ").append(sizeText);
        gameModeViewHolder.icon.setImageBitmap(icon);
        gameModeViewHolder.name.setText(label);
        gameModeViewHolder.detail.setText(detail.toString());
        // Must run before addStars, since a recycled row still holds the previous row's stars.
        // Without it the stars would pile up past five.
        gameModeViewHolder.starLayout.removeAllViews();
        addStars(gameModeViewHolder, stars);
        // Edit mode shows the checkbox and hides the layout, otherwise the reverse.
        if (P_Game_MainActivity.editMode) {
            gameModeViewHolder.checkBox.setVisibility(View.VISIBLE);
            gameModeViewHolder.layout.setVisibility(View.GONE);
        } else {
            gameModeViewHolder.checkBox.setVisibility(View.GONE);
            gameModeViewHolder.layout.setVisibility(View.VISIBLE);
        }
        // Rebound on each bind so the listener points at this row's position, not the recycled
        // view's earlier one. The check then follows this row's item, not the recycled view.
        bindCheckListener(position, convertView, gameModeViewHolder);
        gameModeViewHolder.checkBox.setChecked(P_Game_MainActivity.selectedApps.contains(this.items.get(position)));
        return convertView;
    }
}
