/*
 * Feeds a list with first-aid instructions for one emergency type, given as a string key. Rows are
 * laid out by position: a header text at 0, an image at 1, a subheader text at 2, then one
 * numbered step row per instruction, so the row count is the type's step count plus three. Each
 * lookup method switches on the same type key to pick string or drawable resources, and getView
 * hides any fixed row whose resource is missing or empty. Step texts are found by resource name at
 * runtime rather than through generated constants.
 */
package firstaid;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import deprecated.com.jalmetix.zachranka.ZachrankaCustomTextView;
import deprecated.com.jalmetix.zachranka.ZachrankaImageView;
import deprecated.com.jalmetix.zachranka.firstAid.FirstAidInfoStepCircle;

import hu.mentok.eletmento.R;

import java.util.ArrayList;
import java.util.List;

import util.ResourceText;

public class FirstAidInfoAdapter extends BaseAdapter {
  /**
   * Static, so it is shared by every adapter instance and overwritten by each constructor call;
   * all adapters inflate with the inflater of the most recently constructed one.
   */
  private static LayoutInflater inflater = null;
  private final Activity activity;
  /**
   * Type key such as FIRSTAID_TYPE_KRVACENI; it must not be null, because each lookup switches on
   * it and a switch on a null String throws NullPointerException.
   */
  private final String firstAidType;

  public FirstAidInfoAdapter(Activity aActivity, String aFirstAidType) {
    activity = aActivity;
    firstAidType = aFirstAidType;
    inflater = ((LayoutInflater) activity.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE));
  }

  /**
   * Returns null for any key without a header entry, for example FIRSTAID_TYPE_ZAVAZONEMOCNENI,
   * which getStepCount still knows; getView then hides the header row.
   */
  private Integer getHeaderResId() {
    switch (firstAidType) {
      case "FIRSTAID_TYPE_KRVACENI":
        return R.string.firstaid_inthelp_info_krvaceni_header;
      case "FIRSTAID_TYPE_DUSNOST":
        return R.string.firstaid_inthelp_info_dusnost_header;
      case "FIRSTAID_TYPE_BEZVEDOMI":
        return R.string.firstaid_inthelp_info_bezvedomi_header;
      case "FIRSTAID_TYPE_CEVMOZKOVAPRIHODA":
        return R.string.firstaid_inthelp_info_cevmozkovaprihoda_header;
      case "FIRSTAID_TYPE_POPALENINY":
        return R.string.firstaid_inthelp_info_popaleniny_header;
      case "FIRSTAID_TYPE_URAZ":
        return R.string.firstaid_inthelp_info_uraz_header;
      case "FIRSTAID_TYPE_BOLESTNAHRUDI":
        return R.string.firstaid_inthelp_info_bolestnahrudi_header;
      case "FIRSTAID_TYPE_DUSENI":
        return R.string.firstaid_inthelp_info_duseni_header;
      case "FIRSTAID_TYPE_OTRAVA":
        return R.string.firstaid_inthelp_info_otrava_header;
      case "FIRSTAID_TYPE_KRECE":
        return R.string.firstaid_inthelp_info_krece_header;
      case "FIRSTAID_TYPE_ALERGICKAREAKCE":
        return R.string.firstaid_inthelp_info_alergickareakce_header;
      case "FIRSTAID_TYPE_HYPOGLYKEMIE":
        return R.string.firstaid_inthelp_info_hypoglykemie_header;
      case "FIRSTAID_TYPE_PODCHLAZENI":
        return R.string.firstaid_inthelp_info_podchlazeni_header;
      case "FIRSTAID_TYPE_ELPROUD":
        return R.string.firstaid_inthelp_info_elproud_header;
      default:
        return null;
    }
  }

  /**
   * Only FIRSTAID_TYPE_BEZVEDOMI has images, a one-element list built with an instance
   * initializer; every other type yields null, which hides the image row.
   */
  private List<Integer> getImageList() {
    switch (firstAidType) {
      case "FIRSTAID_TYPE_BEZVEDOMI":
        return new ArrayList<Integer>() {
          {
            add(R.drawable.firstaidinfo_bezvedomi_main);
          }
        };
      default:
        return null;
    }
  }

  /**
   * Takes the adapter position, not the step number, and subtracts two to build the resource name,
   * so position 3 under FIRSTAID_TYPE_KRVACENI looks up firstaid_inthelp_info_krvaceni_step1.
   * getIdentifier returns 0 when no resource has that name, so a listed type yields 0 rather than
   * null for a missing step; null comes only from unlisted keys.
   */
  private Integer getStepResName(int instructionNumber) {
    int resId;
    switch (firstAidType) {
      case "FIRSTAID_TYPE_CEVMOZKOVAPRIHODA":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_cevmozkovaprihoda_step" +
                (instructionNumber - 2), "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_KRVACENI":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_krvaceni_step" + (instructionNumber - 2),
            "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_BOLESTNAHRUDI":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_bolestnahrudi_step" + (instructionNumber - 2),
            "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_BEZVEDOMI":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_bezvedomi_step" + (instructionNumber - 2),
            "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_DUSENI":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_duseni_step" + (instructionNumber - 2),
            "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_DUSNOST":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_dusnost_step" + (instructionNumber - 2),
            "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_ELPROUD":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_elproud_step" + (instructionNumber - 2),
            "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_HYPOGLYKEMIE":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_hypoglykemie_step" + (instructionNumber - 2),
            "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_KRECE":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_krece_step" + (instructionNumber - 2),
            "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_OTRAVA":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_otrava_step" + (instructionNumber - 2),
            "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_PODCHLAZENI":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_podchlazeni_step" + (instructionNumber - 2),
            "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_POPALENINY":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_popaleniny_step" + (instructionNumber - 2),
            "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_URAZ":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_uraz_step" + (instructionNumber - 2),
            "string", activity.getPackageName());
        return resId;
      case "FIRSTAID_TYPE_ALERGICKAREAKCE":
        resId = activity.getResources().getIdentifier(
            "firstaid_inthelp_info_alergickareakce_step" +
                (instructionNumber - 2), "string", activity.getPackageName());
        return resId;
      default:
        return null;
    }
  }

  /**
   * Uses the same key set as the header lookup; a null result or an empty string hides the
   * subheader row at position 2.
   */
  private Integer getSubheaderResId() {
    switch (firstAidType) {
      case "FIRSTAID_TYPE_CEVMOZKOVAPRIHODA":
        return R.string.firstaid_inthelp_info_cevmozkovaprihoda_subheader;
      case "FIRSTAID_TYPE_KRVACENI":
        return R.string.firstaid_inthelp_info_krvaceni_subheader;
      case "FIRSTAID_TYPE_BOLESTNAHRUDI":
        return R.string.firstaid_inthelp_info_bolestnahrudi_subheader;
      case "FIRSTAID_TYPE_DUSNOST":
        return R.string.firstaid_inthelp_info_dusnost_subheader;
      case "FIRSTAID_TYPE_BEZVEDOMI":
        return R.string.firstaid_inthelp_info_bezvedomi_subheader;
      case "FIRSTAID_TYPE_DUSENI":
        return R.string.firstaid_inthelp_info_duseni_subheader;
      case "FIRSTAID_TYPE_HYPOGLYKEMIE":
        return R.string.firstaid_inthelp_info_hypoglykemie_subheader;
      case "FIRSTAID_TYPE_URAZ":
        return R.string.firstaid_inthelp_info_uraz_subheader;
      case "FIRSTAID_TYPE_POPALENINY":
        return R.string.firstaid_inthelp_info_popaleniny_subheader;
      case "FIRSTAID_TYPE_OTRAVA":
        return R.string.firstaid_inthelp_info_otrava_subheader;
      case "FIRSTAID_TYPE_PODCHLAZENI":
        return R.string.firstaid_inthelp_info_podchlazeni_subheader;
      case "FIRSTAID_TYPE_KRECE":
        return R.string.firstaid_inthelp_info_krece_subheader;
      case "FIRSTAID_TYPE_ALERGICKAREAKCE":
        return R.string.firstaid_inthelp_info_alergickareakce_subheader;
      case "FIRSTAID_TYPE_ELPROUD":
        return R.string.firstaid_inthelp_info_elproud_subheader;
      default:
        return null;
    }
  }

  /**
   * Number of step rows for each type; getCount derives the row count from it, so strings named
   * with _step1 up to this count are expected for each listed type. Unknown keys give 0, leaving
   * just the three fixed rows. FIRSTAID_TYPE_ELPROUD falls through to share the value 6 with
   * FIRSTAID_TYPE_URAZ.
   */
  public int getStepCount() {
    switch (firstAidType) {
      case "FIRSTAID_TYPE_CEVMOZKOVAPRIHODA":
        return 5;
      case "FIRSTAID_TYPE_KRVACENI":
        return 9;
      case "FIRSTAID_TYPE_KRECE":
        return 8;
      case "FIRSTAID_TYPE_DUSNOST":
        return 6;
      case "FIRSTAID_TYPE_DUSENI":
        return 5;
      case "FIRSTAID_TYPE_BEZVEDOMI":
        return 8;
      case "FIRSTAID_TYPE_BOLESTNAHRUDI":
        return 7;
      case "FIRSTAID_TYPE_POPALENINY":
        return 4;
      case "FIRSTAID_TYPE_OTRAVA":
        return 9;
      case "FIRSTAID_TYPE_PODCHLAZENI":
        return 7;
      case "FIRSTAID_TYPE_ZAVAZONEMOCNENI":
        return 8;
      case "FIRSTAID_TYPE_HYPOGLYKEMIE":
        return 7;
      case "FIRSTAID_TYPE_ALERGICKAREAKCE":
        return 6;
      case "FIRSTAID_TYPE_ELPROUD":
      case "FIRSTAID_TYPE_URAZ":
        return 6;
      default:
        return 0;
    }
  }

  @Override
  public int getCount() {
    // Adds the three fixed rows; for FIRSTAID_TYPE_KRVACENI that is 9 + 3 = 12 rows, with steps 1
    // to 9 at positions 3 to 11.
    return getStepCount() + 3;
  }

  @Override
  public Object getItem(int position) {
    // Rows carry no data object; the position itself, autoboxed, serves as the item.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    // Must match the distinct values returned by getItemViewType, since the list recycles views
    // per type and getView assumes a recycled view already has the right layout.
    return 3;
  }

  @Override
  public int getItemViewType(int position) {
    // Positions 0 and 2 share the text layout, 1 uses the image layout, and every later position
    // uses the step layout.
    if (position == 0 || position == 2) {
      return 0;
    } else if (position == 1) {
      return 1;
    } else {
      return 2;
    }
  }

  @Override
  public boolean isEnabled(int position) {
    // Only step rows are enabled; the header, image and subheader rows cannot be selected or
    // clicked.
    if (position > 2) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View vi = convertView;
    // Set only when a layout was inflated here, so the image animation below starts once per new
    // view rather than on every rebind.
    Boolean isNewInstance = false;
    if (convertView == null) {
      isNewInstance = true;
      if (getItemViewType(position) == 0) {
        vi = inflater.inflate(R.layout.row_firstaidinfo_text, null);
      } else if (getItemViewType(position) == 1) {
        vi = inflater.inflate(R.layout.row_firstaidinfo_image, null);
      } else if (getItemViewType(position) == 2) {
        vi = inflater.inflate(R.layout.row_firstaidinfo_step, null);
      }
    }

    if (position == 0) { // header
      ZachrankaCustomTextView labelText = (ZachrankaCustomTextView)
          vi.findViewById(R.id.label_text);
      // The header is hidden both when the type has no header resource and when that resource
      // resolves to empty text; the whole row is hidden, not just its label.
      if (getHeaderResId() == null ||
          (ResourceText.isEmpty(
              activity.getResources().getString(getHeaderResId())))) {
        labelText.setVisibility(View.GONE);
        vi.setVisibility(View.GONE);
      } else {
        labelText.setText(getHeaderResId());
      }
    } else if (position == 1) { // image
      ZachrankaImageView image = (ZachrankaImageView)
          vi.findViewById(R.id.image);
      if (getImageList() == null) {
        RelativeLayout image_layout = (RelativeLayout)
            vi.findViewById(R.id.image_layout);
        image_layout.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        vi.setVisibility(View.GONE);
      } else {
        // A recycled image view keeps its images and running animation, so they are set and
        // started only on a freshly inflated row.
        if (isNewInstance) {
          image.setImages(getImageList());
          image.start();
        }
      }
    } else if (position == 2) { // headline text
      ZachrankaCustomTextView labelText = (ZachrankaCustomTextView)
          vi.findViewById(R.id.label_text);
      if (getSubheaderResId() == null ||
          (ResourceText.isEmpty(
              activity.getResources().getString(getSubheaderResId())))) {
        labelText.setVisibility(View.GONE);
        vi.setVisibility(View.GONE);
      } else {
        labelText.setText(getSubheaderResId());
      }
    } else {
      FirstAidInfoStepCircle circle = (FirstAidInfoStepCircle)
          vi.findViewById(R.id.circle);
      // Position minus two gives the step number shown in the circle, matching the offset used by
      // getStepResName: position 3 shows 1.
      circle.number = position - 2;

      ZachrankaCustomTextView desc =
          (ZachrankaCustomTextView) vi.findViewById(R.id.label_header);
      Integer stepResId = getStepResName(position);
      if (stepResId != null) {
        desc.setText(stepResId);
      } else {
        desc.setText(null);
      }
    }
    View seperatorLine = vi.findViewById(R.id.separator_line);
    // The separator is hidden on the three fixed rows and on the last row. INVISIBLE keeps its
    // layout space, so row heights do not depend on it. With 12 rows, positions 0 to 2 and 11 hide
    // it.
    if (position == getCount() - 1 || position <= 2) {
      seperatorLine.setVisibility(View.INVISIBLE);
    } else {
      seperatorLine.setVisibility(View.VISIBLE);
    }
    return vi;
  }
}
