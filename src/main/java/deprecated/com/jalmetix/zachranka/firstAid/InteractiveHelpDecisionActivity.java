/*
 * Asks one yes/no question in an interactive first-aid flow and chooses the next screen from the
 * answer. One activity serves two steps: the consciousness question by default, and the breathing
 * question when the launching intent carries a "breathing" extra. On the consciousness question,
 * "yes" opens the options screen and "no" relaunches this activity with the extra to ask about
 * breathing. On the breathing question, "yes" opens the single-button screen and "no" opens the
 * options screen in its breathing mode.
 */
package deprecated.com.jalmetix.zachranka.firstAid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import deprecated.com.jalmetix.zachranka.ZachrankaBackgroundButton;
import deprecated.com.jalmetix.zachranka.ZachrankaCustomTextView;
import deprecated.com.jalmetix.zachranka.ZachrankaImageView;

import hu.mentok.eletmento.R;

import java.util.ArrayList;
import java.util.List;

public class InteractiveHelpDecisionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Chooses which question, illustrations and button routing the screen uses; it is fixed once
     * in onCreate.
     */
    public enum DecisionState {
        DecisionStateConscious, DecisionStateBreathing
    }

    DecisionState state;
    TextView headerLabel, navbarTitle;
    ZachrankaCustomTextView subheaderLabel;
    ZachrankaCustomTextView questionLabel;
    ZachrankaImageView imageView;
    ZachrankaBackgroundButton yesButton, noButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inthelp_decision);
        headerLabel = findViewById(R.id.label_header);
        navbarTitle = findViewById(R.id.navbar_title);
        subheaderLabel = findViewById(R.id.label_subheader);
        questionLabel = findViewById(R.id.label_question);
        imageView = findViewById(R.id.image);
        yesButton = findViewById(R.id.button_yes);
        noButton = findViewById(R.id.button_no);

        state = DecisionState.DecisionStateConscious;
        Intent intent = getIntent();
        // Only the presence of the extra is checked, so any value, even false, selects the
        // breathing question.
        if (intent.hasExtra("breathing")) {
            state = DecisionState.DecisionStateBreathing;
        }

        navbarTitle.setText(R.string.firstaid_inthelp);
        if (state == DecisionState.DecisionStateConscious) {
            headerLabel.setText(R.string.firstaid_inthelp_vedomi_header);
            subheaderLabel.setText(R.string.firstaid_inthelp_vedomi_subheader);
            questionLabel.setText(R.string.firstaid_inthelp_vedomi_question);
            // The consciousness question gets one illustration and the breathing question gets
            // three, through the state-dependent buildIllustrations.
            List<Integer> images = buildIllustrations();
            imageView.setImages(images);
            imageView.start();
            yesButton.setOnClickListener(this);
            noButton.setOnClickListener(this);
        } else {
            headerLabel.setText(R.string.firstaid_inthelp_dychani_header);
            subheaderLabel.setText(R.string.firstaid_inthelp_dychani_subheader);
            questionLabel.setText(R.string.firstaid_inthelp_dychani_question);
            List<Integer> images = buildIllustrations();
            imageView.setImages(images);
            imageView.start();
            yesButton.setOnClickListener(this);
            noButton.setOnClickListener(this);
        }

        // The base activity's onCreate runs only after the layout is set and every label, image
        // and listener is filled in.
        super.onCreate(savedInstanceState);
    }

    /**
     * Picks the drawable list from `state`; onCreate always sets `state` before calling this, so
     * the final null return is not reached from there.
     */
    private List<Integer> buildIllustrations() {
        if (state == DecisionState.DecisionStateConscious) {
            // The double-brace initialiser builds an anonymous ArrayList subclass and fills it in
            // its instance initialiser.
            List<Integer> images = new ArrayList<Integer>() {{
                add(R.drawable.firstaid_ilustration001);
            }};
            return images;
        } else if (state == DecisionState.DecisionStateBreathing) {
            List<Integer> images = new ArrayList<Integer>() {{
                add(R.drawable.firstaid_ilustration002);
                add(R.drawable.firstaid_ilustration003);
                add(R.drawable.firstaid_ilustration004);

            }};
            return images;
        }

        return null;
    }


    @Override
    public void onClick(View view) {
        // Routing depends on both the state and which button was pressed; the relaunch with
        // "breathing" stacks a second instance of this activity on top of the first.
        if (state == DecisionState.DecisionStateConscious) {
            if (view == yesButton) {
                Intent intent = new Intent(this, InteractiveHelpOptionsActivity.class);
                startActivity(intent);

            } else if (view == noButton) {
                Intent intent = new Intent(this, InteractiveHelpDecisionActivity.class);
                intent.putExtra("breathing", true);
                startActivity(intent);

            }
        } else if (state == DecisionState.DecisionStateBreathing) {
            if (view == yesButton) {
                Intent intent = new Intent(this, InteractiveHelpSingleButtonActivity.class);
                startActivity(intent);
            } else if (view == noButton) {
                Intent intent = new Intent(this, InteractiveHelpOptionsActivity.class);
                // The options screen reads only whether "breathing" is present, which switches it
                // to the breathing outcomes.
                intent.putExtra("breathing", true);
                startActivity(intent);
            }
        }

    }
}
