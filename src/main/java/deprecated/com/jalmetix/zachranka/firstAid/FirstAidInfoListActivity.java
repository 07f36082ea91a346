/*
 * Lists a fixed set of first-aid topics from FirstAidInfoAdapter2 and opens FirstAidInfoActivity
 * for the tapped topic, passing the matching key from types as the "type" extra. The title uses
 * the same string FirstAidInfoActivity shows for the ZAVAZONEMOCNENI type. The screen is opened
 * with startActivity and no result is awaited, so RESULT_OK from the opened screen does not close
 * this list.
 */
package deprecated.com.jalmetix.zachranka.firstAid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import base.BaseActivity;

import firstaid.FirstAidInfoAdapter2;

import hu.mentok.eletmento.R;

import util.ResourceText;

public class FirstAidInfoListActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    ListView listView;
    FirstAidInfoAdapter2 adapter;

    /**
     * List position i opens types[i]. The order must match the rows of FirstAidInfoAdapter2, or the
     * wrong type opens.
     */
    public static String[] types = new String[]
    {
        "FIRSTAID_TYPE_ALERGICKAREAKCE",
        "FIRSTAID_TYPE_BOLESTNAHRUDI",
        "FIRSTAID_TYPE_CEVMOZKOVAPRIHODA",
        "FIRSTAID_TYPE_DUSNOST",
        "FIRSTAID_TYPE_HYPOGLYKEMIE",
        "FIRSTAID_TYPE_KRECE"
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_firstaidinfo_list);
        listView = (ListView) findViewById(R.id.listview);

        adapter = new FirstAidInfoAdapter2(this);

        listView.setOnItemClickListener(this);
        listView.setDividerHeight(0);       // removes visible border
        listView.setCacheColorHint(0);      // removes fade over screen when list is animated


        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View view = inflater.inflate(R.layout.row_empty, null, false);
        // Passing false for isSelectable makes the empty end row ignore taps, so it never reaches
        // onItemClick.
        listView.addFooterView(view, null, false);
        listView.setAdapter(adapter);

        setTitle(ResourceText.getText(this, R.string.firstaid_elem_zavazonemocneni_navbar));
        // super.onCreate runs last, after the list is set up.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        Intent intent = new Intent(this, FirstAidInfoActivity.class);
        // position indexes types directly. With six keys, any row beyond the sixth would throw
        // ArrayIndexOutOfBoundsException, so the adapter must not have more rows.
        intent.putExtra("type", types[position]);
        startActivity(intent);
    }

}
