/*
 * Returns a MaterialDialog.Builder preset with the app's blue for the title and positive button,
 * its red for the negative button, black content and a white background. Callers add the text and
 * actions.
 */
package app.report;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import hu.mentok.eletmento.R;

public class DialogFactory {

    public static MaterialDialog.Builder createDialog(Context context)
    {
        return new MaterialDialog.Builder(context)
                .titleColorRes(R.color.zachranka_blue)
                .contentColorRes(android.R.color.black)
                .backgroundColorRes(android.R.color.white)
                .positiveColorRes(R.color.zachranka_blue)
                .negativeColorRes(R.color.zachranka_red);
    }
}
