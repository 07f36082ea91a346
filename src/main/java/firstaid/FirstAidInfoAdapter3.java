/*
 * Builds the fixed six-row list for one step of a first-aid guide. The rows are a numbered circle
 * with a title, a header text, an image pane, a subheader text, an extra image pane and a button
 * to the next step. Text rows use string resources whose names are built at runtime from the guide
 * type and the step number. Image rows use hard-coded drawable lists, and any row without content
 * is hidden. The button opens FirstAidInfoStepActivity for step + 1 through the launcher
 * registered in the constructor, and an OK result from it finishes the hosting activity with
 * RESULT_OK as well.
 */
package firstaid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;

import deprecated.com.jalmetix.zachranka.ZachrankaCustomTextView;
import deprecated.com.jalmetix.zachranka.ZachrankaImageView;
import deprecated.com.jalmetix.zachranka.firstAid.FirstAidInfoStepActivity;
import deprecated.com.jalmetix.zachranka.firstAid.FirstAidInfoStepCircle;

import hu.mentok.eletmento.R;

import java.util.ArrayList;
import java.util.List;

import base.ActivityLauncher;

import util.ResourceText;

/**
 * Adapter for a ListView that shows a single step. Every row's content comes from the three
 * constructor values, so the adapter holds no list of items.
 */
public class FirstAidInfoAdapter3 extends BaseAdapter {

    /**
     * Static, so all instances share it. Each constructor overwrites it with the inflater of the
     * activity it was given, and getView inflates through whichever inflater was set last.
     */
    private static LayoutInflater inflater = null;

    private final FragmentActivity fragment;
    private final String type;
    private final int step;
    private final int numOfSteps;

    /**
     * Registered against the activity when the adapter is built. The button rows launch the next
     * step through it and receive that step's result back.
     */
    private ActivityLauncher<Intent, ActivityResult> launcher;

    /**
     * The type must not be null, because the string switches in the lookup methods throw
     * NullPointerException on null. The step number is used both in resource names and as the
     * circle's number, and the button row is shown only while step is below numOfSteps.
     */
    public FirstAidInfoAdapter3(FragmentActivity fragment, String type, int step, int numOfSteps) {
        this.fragment = fragment;
        this.type = type;
        this.step = step;
        this.numOfSteps = numOfSteps;
        launcher = ActivityLauncher.register(fragment);
        inflater = (LayoutInflater) fragment.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Maps the type to a resource-name stem and appends the step, so BEZVEDOMI at step 3 looks up
     * "firstaid_inthelp_info_bezvedomi_step3". The result is null only for a type outside the
     * switch. getIdentifier returns 0, not null, when a known type has no string of that name.
     */
    private Integer getStepTitleResId() {
        String name = null;
        switch (type) {
            case "FIRSTAID_TYPE_ZAVAZONEMOCNENI":
                name = "firstaid_inthelp_info_zavaznaonemocneni_step" + step;
                break;
            case "FIRSTAID_TYPE_CEVMOZKOVAPRIHODA":
                name = "firstaid_inthelp_info_cevmozkovaprihoda_step" + step;
                break;
            case "FIRSTAID_TYPE_BOLESTNAHRUDI":
                name = "firstaid_inthelp_info_bolestnahrudi_step" + step;
                break;
            case "FIRSTAID_TYPE_DUSNOST":
                name = "firstaid_inthelp_info_dusnost_step" + step;
                break;
            case "FIRSTAID_TYPE_BEZVEDOMI":
                name = "firstaid_inthelp_info_bezvedomi_step" + step;
                break;
            case "FIRSTAID_TYPE_KRVACENI":
                name = "firstaid_inthelp_info_krvaceni_step" + step;
                break;
            case "FIRSTAID_TYPE_POPALENINY":
                name = "firstaid_inthelp_info_popaleniny_step" + step;
                break;
            case "FIRSTAID_TYPE_OTRAVA":
                name = "firstaid_inthelp_info_otrava_step" + step;
                break;
            case "FIRSTAID_TYPE_ELPROUD":
                name = "firstaid_inthelp_info_elproud_step" + step;
                break;
            case "FIRSTAID_TYPE_DUSENI":
                name = "firstaid_inthelp_info_duseni_step" + step;
                break;
            case "FIRSTAID_TYPE_ALERGICKAREAKCE":
                name = "firstaid_inthelp_info_alergickareakce_step" + step;
                break;
            case "FIRSTAID_TYPE_PODCHLAZENI":
                name = "firstaid_inthelp_info_podchlazeni_step" + step;
                break;
            case "FIRSTAID_TYPE_HYPOGLYKEMIE":
                name = "firstaid_inthelp_info_hypoglykemie_step" + step;
                break;
            case "FIRSTAID_TYPE_KRECE":
                name = "firstaid_inthelp_info_krece_step" + step;
                break;
            case "FIRSTAID_TYPE_URAZ":
                name = "firstaid_inthelp_info_uraz_step" + step;
                break;
        }
        // A name exists only when a case matched; otherwise the method falls through to null.
        if (name != null) {
            // get resource identifier
            return fragment.getResources().getIdentifier(
                    name,
                    "string",
                    fragment.getPackageName()
            );
        }
        return null;
    }

    /**
     * Same name scheme as the title with "_header" appended, for example
     * "firstaid_inthelp_info_dusnost_step2_header". It feeds row 1, which is hidden when this
     * returns null or the text is empty.
     */
    private Integer getStepHeaderResId() {
        String name = null;
        switch (type) {
            case "FIRSTAID_TYPE_ZAVAZONEMOCNENI":
                name = "firstaid_inthelp_info_zavaznaonemocneni_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_CEVMOZKOVAPRIHODA":
                name = "firstaid_inthelp_info_cevmozkovaprihoda_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_BOLESTNAHRUDI":
                name = "firstaid_inthelp_info_bolestnahrudi_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_DUSNOST":
                name = "firstaid_inthelp_info_dusnost_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_BEZVEDOMI":
                name = "firstaid_inthelp_info_bezvedomi_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_KRVACENI":
                name = "firstaid_inthelp_info_krvaceni_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_POPALENINY":
                name = "firstaid_inthelp_info_popaleniny_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_OTRAVA":
                name = "firstaid_inthelp_info_otrava_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_ELPROUD":
                name = "firstaid_inthelp_info_elproud_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_DUSENI":
                name = "firstaid_inthelp_info_duseni_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_ALERGICKAREAKCE":
                name = "firstaid_inthelp_info_alergickareakce_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_PODCHLAZENI":
                name = "firstaid_inthelp_info_podchlazeni_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_HYPOGLYKEMIE":
                name = "firstaid_inthelp_info_hypoglykemie_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_KRECE":
                name = "firstaid_inthelp_info_krece_step" + step + "_header";
                break;
            case "FIRSTAID_TYPE_URAZ":
                name = "firstaid_inthelp_info_uraz_step" + step + "_header";
                break;
        }
        if (name != null) {
            // get resource identifier
            return fragment.getResources().getIdentifier(
                    name,
                    "string",
                    fragment.getPackageName()
            );
        }
        return null;
    }

    /**
     * Same scheme with "_subheader" appended. It feeds row 3, which is hidden under the same
     * conditions as the header row.
     */
    private Integer getStepSubheaderResId() {
        String name = null;
        switch (type) {
            case "FIRSTAID_TYPE_ZAVAZONEMOCNENI":
                name = "firstaid_inthelp_info_zavaznaonemocneni_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_CEVMOZKOVAPRIHODA":
                name = "firstaid_inthelp_info_cevmozkovaprihoda_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_BOLESTNAHRUDI":
                name = "firstaid_inthelp_info_bolestnahrudi_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_DUSNOST":
                name = "firstaid_inthelp_info_dusnost_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_BEZVEDOMI":
                name = "firstaid_inthelp_info_bezvedomi_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_KRVACENI":
                name = "firstaid_inthelp_info_krvaceni_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_POPALENINY":
                name = "firstaid_inthelp_info_popaleniny_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_OTRAVA":
                name = "firstaid_inthelp_info_otrava_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_ELPROUD":
                name = "firstaid_inthelp_info_elproud_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_DUSENI":
                name = "firstaid_inthelp_info_duseni_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_ALERGICKAREAKCE":
                name = "firstaid_inthelp_info_alergickareakce_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_PODCHLAZENI":
                name = "firstaid_inthelp_info_podchlazeni_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_HYPOGLYKEMIE":
                name = "firstaid_inthelp_info_hypoglykemie_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_KRECE":
                name = "firstaid_inthelp_info_krece_step" + step + "_subheader";
                break;
            case "FIRSTAID_TYPE_URAZ":
                name = "firstaid_inthelp_info_uraz_step" + step + "_subheader";
                break;
        }
        if (name != null) {
            // get resource identifier
            return fragment.getResources().getIdentifier(
                    name,
                    "string",
                    fragment.getPackageName()
            );
        }
        return null;
    }

    /**
     * Same scheme with "_button" appended. It supplies the label of the next-step button, which is
     * read only while a later step exists.
     */
    private Integer getStepButtonResId() {
        String name = null;
        switch (type) {
            case "FIRSTAID_TYPE_ZAVAZONEMOCNENI":
                name = "firstaid_inthelp_info_zavaznaonemocneni_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_CEVMOZKOVAPRIHODA":
                name = "firstaid_inthelp_info_cevmozkovaprihoda_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_BOLESTNAHRUDI":
                name = "firstaid_inthelp_info_bolestnahrudi_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_DUSNOST":
                name = "firstaid_inthelp_info_dusnost_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_BEZVEDOMI":
                name = "firstaid_inthelp_info_bezvedomi_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_KRVACENI":
                name = "firstaid_inthelp_info_krvaceni_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_POPALENINY":
                name = "firstaid_inthelp_info_popaleniny_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_OTRAVA":
                name = "firstaid_inthelp_info_otrava_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_ELPROUD":
                name = "firstaid_inthelp_info_elproud_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_DUSENI":
                name = "firstaid_inthelp_info_duseni_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_ALERGICKAREAKCE":
                name = "firstaid_inthelp_info_alergickareakce_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_PODCHLAZENI":
                name = "firstaid_inthelp_info_podchlazeni_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_HYPOGLYKEMIE":
                name = "firstaid_inthelp_info_hypoglykemie_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_KRECE":
                name = "firstaid_inthelp_info_krece_step" + step + "_button";
                break;
            case "FIRSTAID_TYPE_URAZ":
                name = "firstaid_inthelp_info_uraz_step" + step + "_button";
                break;
        }
        if (name != null) {
            // get resource identifier
            return fragment.getResources().getIdentifier(
                    name,
                    "string",
                    fragment.getPackageName()
            );
        }
        return null;
    }

    /**
     * Main images for row 2. Only BEZVEDOMI steps 1 to 7 and DUSENI steps 1 to 4 have images; for
     * example, BEZVEDOMI step 7 yields four drawables that the image view cycles through. Every
     * other type or step returns null, which hides the row. The lists use double-brace
     * initialisation, so each is an anonymous ArrayList subclass, but equals still compares
     * elements in order.
     */
    private List<Integer> getStepImageIds() {

        switch (type) {
            case "FIRSTAID_TYPE_BEZVEDOMI": {
                switch (step) {
                    case 1:
                        return new ArrayList<Integer>() {
                            {
                                add(R.drawable.firstaidinfo_bezvedomi_step1a);
                                add(R.drawable.firstaidinfo_bezvedomi_step1b);
                            }
                        };
                    case 2:
                        return new ArrayList<Integer>() {
                            {
                                add(R.drawable.firstaidinfo_bezvedomi_step2);
                            }
                        };
                    case 3:
                        return new ArrayList<Integer>() {
                            {
                                add(R.drawable.firstaidinfo_bezvedomi_step3a);
                                add(R.drawable.firstaidinfo_bezvedomi_step3b);
                            }
                        };
                    case 4:
                        return new ArrayList<Integer>() {
                            {
                                add(R.drawable.firstaidinfo_bezvedomi_step4a);
                            }
                        };
                    case 5:
                        return new ArrayList<Integer>() {
                            {
                                add(R.drawable.firstaidinfo_bezvedomi_step5a);
                                add(R.drawable.firstaidinfo_bezvedomi_step5b);
                            }
                        };
                    case 6:
                        return new ArrayList<Integer>() {
                            {
                                add(R.drawable.firstaidinfo_bezvedomi_step6a);
                                add(R.drawable.firstaidinfo_bezvedomi_step6b);
                            }
                        };
                    case 7:
                        return new ArrayList<Integer>() {
                            {
                                add(R.drawable.firstaidinfo_bezvedomi_step7a);
                                add(R.drawable.firstaidinfo_bezvedomi_step7b);
                                add(R.drawable.firstaidinfo_bezvedomi_step7c);
                                add(R.drawable.firstaidinfo_bezvedomi_step7d);
                            }
                        };
                }
                // Steps with no case, such as 8 and above, leave the inner switch and end up
                // returning null.
                break;
            }
            case "FIRSTAID_TYPE_DUSENI": {
                if (step == 1) {
                    return new ArrayList<Integer>() {
                        {
                            add(R.drawable.firstaidinfo_duseni_step1);
                        }
                    };
                } else if (step == 2) {
                    return new ArrayList<Integer>() {
                        {
                            add(R.drawable.firstaidinfo_duseni_step2a);
                        }
                    };
                } else if (step == 3) {
                    return new ArrayList<Integer>() {
                        {
                            add(R.drawable.firstaidinfo_duseni_step3a);
                        }
                    };
                } else if (step == 4) {
                    return new ArrayList<Integer>() {
                        {
                            add(R.drawable.firstaidinfo_duseni_step4a);
                            add(R.drawable.firstaidinfo_duseni_step4b);
                        }
                    };
                }
                break;
            }
        }
        return null;
    }

    /**
     * Images for row 4, below the subheader. They exist only for BEZVEDOMI steps 4 and 6 and
     * DUSENI step 2, each as a single drawable. For example, DUSENI step 2 shows step2a in row 2
     * and step2b here.
     */
    private List<Integer> getExtraStepImageIds() {

        switch (type) {
            case "FIRSTAID_TYPE_BEZVEDOMI": {
                if (step == 4) {
                    return new ArrayList<Integer>() {
                        {
                            add(R.drawable.firstaidinfo_bezvedomi_step4b);
                        }
                    };
                } else if (step == 6) {
                    return new ArrayList<Integer>() {
                        {
                            add(R.drawable.firstaidinfo_bezvedomi_step6c);
                        }
                    };
                }
                break;
            }
            case "FIRSTAID_TYPE_DUSENI": {
                if (step == 2) {
                    return new ArrayList<Integer>() {
                        {
                            add(R.drawable.firstaidinfo_duseni_step2b);
                        }
                    };
                }
                break;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // The row count is always six: 0 circle, 1 header, 2 images, 3 subheader, 4 extra images,
        // 5 button. Hidden rows still count; they are only set to GONE.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no data objects, so the position itself serves as the item and the id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must cover every value returned by getItemViewType (0 to 3). The list then hands
        // back a convertView only to a row of the same layout, which getView relies on because it
        // never re-inflates a recycled view.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows 1 and 3 share the text layout, and rows 2 and 4 share the image layout, so views
        // are recycled between those pairs.
        if (position == 0) {
            return 0; // Step circle
        } else if (position == 1 || position == 3) {
            return 1; // Header / subheader label
        } else if (position == 2 || position == 4) {
            return 2; // Image pane
        }

        // Position 5, the last row, and any position not matched above.
        return 3; // Button
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Set only for a freshly inflated row, so its image view is always set up even if it
        // carries a stale tag.
        boolean reload = false;

        // Picks the same layout per position as getItemViewType; the two must stay in step.
        if (convertView == null) {
            // Choose desired layout according to position
            if (position == 0) {
                v = inflater.inflate(R.layout.row_firstaidinfo_step, null);
            } else if (position == 1 || position == 3) {
                v = inflater.inflate(R.layout.row_firstaidinfo_text, null);
            } else if (position == 2 || position == 4) {
                v = inflater.inflate(R.layout.row_firstaidinfo_image, null);
            } else {
                v = inflater.inflate(R.layout.row_firstaidinfo_button, null);
            }
            reload = true;
        }


        if (position == 0) {
            // Circle with step icon position
            FirstAidInfoStepCircle circle = v.findViewById(R.id.circle);
            // Sets the field directly, with no setter call.
            circle.number = step;

            // Header label position
            ZachrankaCustomTextView hL = v.findViewById(R.id.label_header);
            // The lookup runs twice, once for the check and once for setText. The null check
            // guards only against an unknown type.
            if (getStepTitleResId() != null) {
                hL.setText(getStepTitleResId());
            }
            // Hide row arrow
            ImageView imageView = v.findViewById(R.id.icon_detail);
            // The detail arrow is hidden because no row is clickable; isEnabled returns false for
            // every position.
            imageView.setVisibility(View.GONE);

        } else if (position == 1 || position == 3) {
            // Header / subheader label
            ZachrankaCustomTextView tL = v.findViewById(R.id.label_text);
            // Row 1 reads the header string and row 3 the subheader string.
            Integer resId = position == 1 ? getStepHeaderResId() : getStepSubheaderResId();
            // getString is called only after the null check has passed. Whether a string counts as
            // empty is decided by ResourceText.isEmpty.
            if (resId != null && !ResourceText.isEmpty(fragment.getResources().getString(resId))) {
                tL.setText(resId);
                tL.setVisibility(View.VISIBLE);
                // Both visibility branches set the view explicitly, because a recycled row may
                // have been hidden by an earlier bind.
                v.setVisibility(View.VISIBLE);
            } else {
                tL.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
            }
        } else if (position == 2 || position == 4) {

            // Image pane, switching images
            ZachrankaImageView zIV = v.findViewById(R.id.image);

            // Row 2 takes the main images and row 4 the extra images; a null list hides the pane.
            List<Integer> drawablesIds = position == 2 ? getStepImageIds() : getExtraStepImageIds();

            if (drawablesIds != null) {
                RelativeLayout shownLayout = v.findViewById(R.id.image_layout);
                shownLayout.setVisibility(View.VISIBLE);
                zIV.setVisibility(View.VISIBLE);
                v.setVisibility(View.VISIBLE);
                // Images are set up on a freshly inflated row or when the row's images change
                if (reload || !drawablesIds.equals(zIV.getTag())) {
                    zIV.setTag(drawablesIds);
                    // Crossfade is enabled before setImages and start, so it applies to this image
                    // set.
                    zIV.crossFade = Boolean.TRUE;
                    zIV.setImages(drawablesIds);
                    zIV.start();
                }
            } else {
                // The layout, the image view and the row are all hidden, so an empty image row
                // takes no space.
                RelativeLayout rl = v.findViewById(R.id.image_layout);
                rl.setVisibility(View.GONE);
                zIV.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
            }
        } else {
            // Buttons
            AutoBackgroundButton button = v.findViewById(R.id.button);
            // A new listener is attached on every bind and replaces the previous one, so it always
            // captures this adapter's current type, step and numOfSteps.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(fragment, FirstAidInfoStepActivity.class);
                    intent.putExtra("type", type);
                    // Step 2 of 5, for example, opens step 3 with numOfSteps still 5, so the next
                    // activity knows when to stop showing its button.
                    intent.putExtra("step", step + 1); // Next step to show
                    intent.putExtra("numOfSteps", numOfSteps);
                    // The lambda passes the returned ActivityResult to b, which runs after the
                    // launched step finishes.
                    launcher.launch(intent, result -> b(result));
                }

                private void b(ActivityResult result) {
                    // Only RESULT_OK is passed on. Any other result, such as returning with back,
                    // leaves this step on screen. On OK, this activity reports OK to its own
                    // caller and finishes with its exit transition.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        fragment.setResult(Activity.RESULT_OK);
                        fragment.finishAfterTransition();
                    }
                }
            });
            // The last step, where step equals numOfSteps, hides both the button and its row,
            // because no next step exists. The listener is still attached, but the view is gone.
            if (step < numOfSteps) {
                button.setText(getStepButtonResId());
                button.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
                button.setVisibility(View.GONE);
            }
        }

        // Separator handling shared by all rows, so every layout is expected to contain this id.
        View lineView = v.findViewById(R.id.separator_line);
        if (position == 0) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            // Outside the circle row the line is never shown. It keeps its space (INVISIBLE) in a
            // visible row and is GONE in a hidden row.
            int vis = ((v.getVisibility() == View.GONE)) ? View.GONE : View.INVISIBLE;
            lineView.setVisibility(vis);
        }

        return v;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows are not selectable or clickable as list items. The button inside the last row still
        // receives clicks through its own listener.
        return false;
    }

}
