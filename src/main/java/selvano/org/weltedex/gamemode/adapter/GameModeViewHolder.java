/*
 * Caches the child views of one main-list row, including the star container and the checkbox shown
 * in edit mode.
 */
package selvano.org.weltedex.gamemode.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GameModeViewHolder
{
    ImageView icon;
    TextView name;
    TextView detail;
    LinearLayout starLayout;
    CheckBox checkBox;
    LinearLayout layout;
}
