/*
 * Caches the child views of one add-list row; AppListAdapter stores it as the row's tag.
 */
package selvano.org.weltedex.gamemode.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AppViewHolder
{
    ImageView icon;
    TextView name;
    TextView detail;
    LinearLayout layout;
    CheckBox checkBox;
    TextView starText;
}
