package app.report;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import hu.mentok.eletmento.R;

public class DialogFactory {

    /**
     * Returns a dialog builder preset with the app's colours; callers add content and show it.
     */
    public static MaterialDialog.d_2 createDialog(Context context)
    {
        return new MaterialDialog.d_2(context)
                .B(R.color.zachranka_blue)
                .l(android.R.color.black)
                .c(android.R.color.white)
                .u(R.color.zachranka_blue)
                .o(R.color.zachranka_red);
    }
}
