/*
 * Shows one step of a first-aid type. It reads "type", "step" and "numOfSteps" from the intent and
 * passes them to FirstAidInfoAdapter3, which builds the rows. The done button sets RESULT_OK and
 * finishes, and the launching FirstAidInfoActivity treats that result as a signal to close too. It
 * uses the same layout and the same title mapping as FirstAidInfoActivity, and row taps do
 * nothing.
 */
package deprecated.com.jalmetix.zachranka.firstAid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import base.BaseActivity;

import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;

import firstaid.FirstAidInfoAdapter3;

import hu.mentok.eletmento.R;

public class FirstAidInfoStepActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    ListView listView;
    FirstAidInfoAdapter3 adapter;
    String type;
    TextView titleView;

    /**
     * If the intent has no "type" extra, step and numOfSteps stay 0.
     */
    int step;
    int numOfSteps;


    /**
     * A copy of FirstAidInfoActivity's key-to-title mapping. An unknown or null type makes the
     * intValue calls in onCreate throw.
     */
    private Integer getTitleRes() {
        switch (type) {
            case "FIRSTAID_TYPE_DUSNOST":
                return R.string.firstaid_elem_dusnost;
            case "FIRSTAID_TYPE_DUSENI":
                return R.string.firstaid_elem_duseni;
            case "FIRSTAID_TYPE_ALERGICKAREAKCE":
                return R.string.firstaid_elem_alergickareakce;
            case "FIRSTAID_TYPE_BOLESTNAHRUDI":
                return R.string.firstaid_elem_bolestnahrudi;
            case "FIRSTAID_TYPE_BEZVEDOMI":
                return R.string.firstaid_elem_bezvedomi_navbar;
            case "FIRSTAID_TYPE_CEVMOZKOVAPRIHODA":
                return R.string.firstaid_elem_cevmozkovaprihoda;
            case "FIRSTAID_TYPE_ELPROUD":
                return R.string.firstaid_elem_elproud_navbar;
            case "FIRSTAID_TYPE_HYPOGLYKEMIE":
                return R.string.firstaid_elem_hypoglykemie;
            case "FIRSTAID_TYPE_KRECE":
                return R.string.firstaid_elem_krece;
            case "FIRSTAID_TYPE_KRVACENI":
                return R.string.firstaid_elem_krvaceni;
            case "FIRSTAID_TYPE_PODCHLAZENI":
                return R.string.firstaid_elem_podchlazeni;
            case "FIRSTAID_TYPE_POPALENINY":
                return R.string.firstaid_elem_popaleniny;
            case "FIRSTAID_TYPE_URAZ":
                return R.string.firstaid_elem_uraz;
            case "FIRSTAID_TYPE_OTRAVA":
                return R.string.firstaid_elem_otrava;
            case "FIRSTAID_TYPE_ZAVAZONEMOCNENI":
                return R.string.firstaid_elem_zavazonemocneni_navbar;
        }

        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_firstaidinfo);

        // Get extras from the bundle
        Intent intent = getIntent();
        if (intent.hasExtra("type"))
        {
            this.type = intent.getStringExtra("type");
            // Read only when "type" is present. From a row tap the value is position − 2, which is
            // at least 1. The default of 1 applies only when the extra is missing.
            this.step = intent.getIntExtra("step", 1);
            // The caller sends its adapter's getStepCount() here; 0 is used if the extra is
            // missing.
            this.numOfSteps = intent.getIntExtra("numOfSteps", 0);

        }

        final AutoImageView navbar_btn_done = findViewById(R.id.navbar_button_right);
        navbar_btn_done.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // RESULT_OK triggers FirstAidInfoActivity's result callback, which
                        // finishes that screen too, so one tap leaves both screens.
                        setResult(Activity.RESULT_OK);
                        finishAfterTransition();
                    }
                });

        titleView = (TextView) findViewById(R.id.navbar_title);
        titleView.setText(getTitleRes().intValue());
        setTitle(getTitleRes().intValue());

        listView = (ListView) findViewById(R.id.listview);

        // The adapter receives the type, the step and the step count, and builds the rows from
        // them.
        adapter = new FirstAidInfoAdapter3(this, type, step, this.numOfSteps);

        listView.setOnItemClickListener(this);
        listView.setDividerHeight(0);           // removes visible border
        listView.setCacheColorHint(0);          // removes fade over screen when list is animated

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View view = inflater.inflate(R.layout.row_empty, null, false);
        // The empty footer is not selectable, so it gives space at the end without taking taps.
        listView.addFooterView(view, null, false);

        listView.setAdapter(adapter);

        // super.onCreate is called after the views are set up, matching the other first-aid
        // screens.
        super.onCreate(savedInstanceState);
    }

    /**
     * Registered as the list's click listener, but every tap is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {

    }

}
