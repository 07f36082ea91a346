/*
 * Fills a list view with one row per entry of two parallel static arrays, a title string ID and an
 * icon drawable ID at the same index. Row count comes from the title array, and getView inflates
 * or reuses a row layout, sets the text and a red-tinted icon, and hides the separator under the
 * last row.
 */
package firstaid;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import deprecated.com.jalmetix.zachranka.ZachrankaCustomTextView;

import hu.mentok.eletmento.R;

import resources.ResourceProvider;

/*
  Adapter z polí ID řetězců a ikon do listview
 */
public class FirstAidInfoAdapter2 extends BaseAdapter {
    ResourceProvider iconHelper;
    private final Activity activity;
    /**
     * Static, so it is shared by all instances; each constructor call replaces it.
     */
    private static LayoutInflater inflater = null;

    public FirstAidInfoAdapter2(Activity a) {
        activity = a;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        iconHelper = new ResourceProvider(a);
    }
    @Override
    public int getCount() {
        // With six titles the list shows positions 0 to 5; iconDrawableIds must be at least this
        // long or getView indexes past its end.
        return titleStringIds.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A reused row is only re-filled, so every field below must be set on each call.
        if (convertView == null)
            vi = inflater.inflate(R.layout.row_firstaidinfo, null);

        TextView label = (ZachrankaCustomTextView) vi.findViewById(R.id.label_header);
        ImageView icon = (ImageView) vi.findViewById(R.id.icon);


        label.setText(activity.getResources().getString(titleStringIds[position], "string", activity.getPackageName()));
        icon.setImageDrawable(iconHelper.getTintedDrawable(iconDrawableIds[position], R.color.zachranka_red));
        View separator = vi.findViewById(R.id.separator_line);

        // With six rows, positions 0 to 4 show the line and position 5 hides it; INVISIBLE keeps
        // its space, and both branches are needed because recycled rows keep the old visibility.
        if(position != getCount() - 1){ // do not draw line near last row
            separator.setVisibility(View.VISIBLE);
        } else{ separator.setVisibility(View.INVISIBLE);}


        return vi;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }


    public static int[] titleStringIds = {R.string.firstaid_elem_alergickareakce, R.string.firstaid_elem_bolestnahrudi,
            R.string.firstaid_elem_cevmozkovaprihoda, R.string.firstaid_elem_dusnost, R.string.firstaid_elem_hypoglykemie,
            R.string.firstaid_elem_krece};

    public static int[] iconDrawableIds = { R.drawable.icon_zavazneonemocneni, R.drawable.icon_zavazneonemocneni,
            R.drawable.icon_zavazneonemocneni,R.drawable.icon_zavazneonemocneni, R.drawable.icon_zavazneonemocneni,
            R.drawable.icon_zavazneonemocneni};


}
