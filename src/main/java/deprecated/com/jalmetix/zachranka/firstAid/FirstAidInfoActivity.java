/*
 * Shows the list for one first-aid type, taken from the "type" intent extra, and opens
 * FirstAidInfoStepActivity for a chosen step. Tapping a row at position 3 or higher launches the
 * step screen with step = position − 2. A "step" extra instead opens that step automatically 750
 * ms after creation. Both launches go through ActivityLauncher. RESULT_OK from the step screen
 * also finishes this screen, so the step screen's done button closes both.
 */
package deprecated.com.jalmetix.zachranka.firstAid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import base.BaseActivity;

import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;

import firstaid.FirstAidInfoAdapter;

import hu.mentok.eletmento.R;

import base.ActivityLauncher;

public class FirstAidInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    ListView listView;
    FirstAidInfoAdapter adapter;
    /**
     * onCreate requires this extra: getTitleRes switches on it, and a switch on a null String
     * throws a NullPointerException.
     */
    String type;
    TextView titleView;
    private ActivityLauncher<Intent, ActivityResult> launcher;

    /**
     * -1 means no step should open automatically; openStep puts it back to -1 after launching.
     */
    int step = -1;


    /**
     * Maps each of the 15 known type keys to its title string. Any other key returns null, and the
     * intValue calls in onCreate then throw. FirstAidInfoStepActivity keeps its own copy of this
     * mapping, so a new type must be added to both.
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

    /**
     * Only RESULT_OK closes this screen. A plain back press yields RESULT_CANCELED and returns to
     * the list.
     */
    private void onStepResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            this.finishAfterTransition();

        }
    }

    private void onStepResultFromItem(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            this.finishAfterTransition();

        }
    }

    /**
     * Reached only through the delayed post in onCreate, which runs after the adapter exists, so
     * adapter.getStepCount() is safe to call here.
     */
    private void openStep() {
        Intent intent = new Intent(this, FirstAidInfoStepActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("step", step);
        intent.putExtra("numOfSteps", adapter.getStepCount());
        launcher.launch(intent, result -> onStepResult(result));
        // After the reset, the step no longer counts as pending.
        step = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The views are set up before super.onCreate, which is called at the end, so
        // BaseActivity's onCreate runs with this layout already in place.
        setContentView(R.layout.activity_firstaidinfo);

        // The launcher is registered here, before either launch path can use it.
        this.launcher = ActivityLauncher.register(this);

        // Get extras from the bundle
        Intent intent = getIntent();
        if (intent.hasExtra("type"))
        {
            this.type = intent.getStringExtra("type");
        }

        if (intent.hasExtra("step")) {
            // The default of -1 matches the no-step value, so a missing extra opens nothing.
            this.step = intent.getIntExtra("step", -1);
        }

        final AutoImageView navbar_btn_done = findViewById(R.id.navbar_button_right);
        navbar_btn_done.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Setting RESULT_OK before finishing lets a caller that waits for a result
                        // close as well, as this class does for its step screens.
                        setResult(Activity.RESULT_OK);
                        finishAfterTransition();
                    }
                });

        titleView = (TextView) findViewById(R.id.navbar_title);
        // The title goes both into the navigation bar view and into the activity title.
        titleView.setText(getTitleRes().intValue());
        setTitle(getTitleRes().intValue());

        listView = (ListView) findViewById(R.id.listview);

        adapter = new FirstAidInfoAdapter(this, type);

        listView.setOnItemClickListener(this);
        listView.setDividerHeight(0);           // removes visible border
        listView.setCacheColorHint(0);          // removes fade over screen when list is animated

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View view = inflater.inflate(R.layout.row_empty, null, false);
        // Passing false for isSelectable adds an empty end row that does not react to taps.
        listView.addFooterView(view, null, false);

        listView.setAdapter(adapter);

        if (step != -1) {
            // The post uses the current thread's looper, or the main looper if the thread has
            // none. The step opens 750 ms later instead of during onCreate.
            new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper()).postDelayed(
                    () -> {
                        openStep();
                    }, 750
            );
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        // Positions 0 to 2 open nothing. Position 3 sends step 1, and position 5 sends step 3.
        if (position > 2) {

            Intent intent = new Intent(this, FirstAidInfoStepActivity.class);
            intent.putExtra("type", this.type);
            intent.putExtra("step", (position - 2));
            intent.putExtra("numOfSteps", adapter.getStepCount());
            launcher.launch(intent, result -> onStepResultFromItem(result));

        }

    }

}
