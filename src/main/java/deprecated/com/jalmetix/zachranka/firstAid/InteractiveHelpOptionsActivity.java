/*
 * Offers two next steps once the interactive first-aid questions are answered, with labels and
 * actions chosen by whether the intent carries a "breathing" extra. In the default state, the
 * first button opens the main tab screen at first aid and the second opens it at the alarm. In the
 * breathing state, the first button opens the alarm and the second opens the resuscitation screen.
 * The red background is placed on the alarm button in both states, so the two buttons swap colours
 * between states.
 */
package deprecated.com.jalmetix.zachranka.firstAid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.ui.tabbar.BaseTabBarActivity;

import deprecated.com.jalmetix.zachranka.ZachrankaCustomTextView;

import hu.mentok.eletmento.R;

import app.model3.DeepLinkTarget;

public class InteractiveHelpOptionsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set once in onCreate and read again in onClick, so the texts shown and the actions taken
     * always match.
     */
    public enum OptionsState {
        OptionsStateConscious, OptionsStateBreathing
    }

    OptionsState state;
    TextView headerLabel, navbarTitle;
    ZachrankaCustomTextView subheaderLabel, subheaderSecondLabel;
    AutoBackgroundButton firstButton, secondButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inthelp_options);
        headerLabel = findViewById(R.id.label_header);
        navbarTitle = findViewById(R.id.navbar_title);
        subheaderLabel = findViewById(R.id.label_subheader);
        subheaderSecondLabel = findViewById(R.id.label_subheader_second);
        firstButton = findViewById(R.id.button_first);
        secondButton = findViewById(R.id.button_second);

        state = OptionsState.OptionsStateConscious;

        Intent intent = getIntent();
        // Presence alone decides the state; the extra's value is never read.
        if (intent.hasExtra("breathing")) {
            state = OptionsState.OptionsStateBreathing;
        }

        navbarTitle.setText(R.string.firstaid_inthelp);
        if (state == OptionsState.OptionsStateConscious) {
            headerLabel.setText(R.string.firstaid_inthelp_vedomi_options_header);
            subheaderLabel.setText(R.string.firstaid_inthelp_vedomi_options_first_header);
            subheaderSecondLabel.setText(R.string.firstaid_inthelp_vedomi_options_second_header);
            firstButton.setText(R.string.firstaid_inthelp_vedomi_options_first_button);
            firstButton.setOnClickListener(this);
            // Here the second button, which leads to the alarm, gets the red background.
            firstButton.setBackgroundResource(R.drawable.general_buttonroundedprimaryalt);
            secondButton.setBackgroundResource(R.drawable.general_buttonroundedred);
            secondButton.setText(R.string.firstaid_inthelp_vedomi_options_second_button);
            secondButton.setOnClickListener(this);
        } else {
            headerLabel.setText(R.string.firstaid_inthelp_dychani_options_header);
            subheaderLabel.setText(R.string.firstaid_inthelp_dychani_options_first_header);
            subheaderSecondLabel.setText(R.string.firstaid_inthelp_dychani_options_second_header);
            // In the breathing state the first button leads to the alarm, so it takes the red
            // background instead.
            firstButton.setBackgroundResource(R.drawable.general_buttonroundedred);
            firstButton.setText(R.string.firstaid_inthelp_dychani_options_first_button);
            firstButton.setOnClickListener(this);
            secondButton.setBackgroundResource(R.drawable.general_buttonroundedprimaryalt);
            secondButton.setText(R.string.firstaid_inthelp_dychani_options_second_button);
            secondButton.setOnClickListener(this);
        }


        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (state == OptionsState.OptionsStateConscious) {
            if (view == firstButton) {

                Intent intent = BaseTabBarActivity.createIntent(this, DeepLinkTarget.FIRST_AID);
                // If the tab screen is already in the back stack, CLEAR_TOP removes the help
                // screens above it instead of adding another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else if (view == secondButton) {
                Intent intent = BaseTabBarActivity.createIntent(this, DeepLinkTarget.ALARM);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (state == OptionsState.OptionsStateBreathing) {
            // Without breathing, the alarm is the first choice and resuscitation is the second.
            if (view == firstButton) {
                Intent intent = BaseTabBarActivity.createIntent(this, DeepLinkTarget.ALARM);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (view == secondButton) {
                Intent intent = new Intent(this, InteractiveHelpSingleButtonActivity.class);
                // Both extras are checked only for presence: "resuscitation" switches the next
                // screen into metronome mode and "moreRescuers" sets its moreRescuers flag.
                intent.putExtra("moreRescuers", true);
                intent.putExtra("resuscitation", true);
                startActivity(intent);
            }
        }

    }
}
