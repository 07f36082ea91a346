/*
 * Cycles through a list of drawables with fades. setImages loads drawables from resource ids.
 * startTransitions starts a fade from the current image to the next and schedules a Timer; on
 * every display-plus-fade interval the Timer advances index on the hosting Activity's UI thread
 * and starts a new two-layer fade. A single drawable is shown without animation, and stop cancels
 * the timer. The constructor casts the context, so it must be an Activity.
 */
package deprecated.com.jalmetix.zachranka;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import animation.AnimationDurations;

public class ZachrankaImageView extends androidx.appcompat.widget.AppCompatImageView
{
    private List<Drawable> drawables;
    private Timer          timer;
    /**
     * This flag is applied to each new TransitionDrawable, so a change takes effect from the next
     * fade.
     */
    public Boolean crossFade = true;
    Boolean running = false;
    /**
     * Position of the image that is fading out; the incoming image is at index + 1, wrapping
     * around to 0.
     */
    int index = 0;
    Activity activity;
    TransitionDrawable transition;

    public ZachrankaImageView(Context context,
                              AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ZachrankaImageView(Context context,
                              AttributeSet attrs,
                              int defStyle)
    {
        super(context, attrs, defStyle);
        // The activity is kept so that timer ticks can post their view changes to the UI thread.
        activity = (Activity) context;
    }

    public void start()
    {
        startTransitions(AnimationDurations.displayDuration, AnimationDurations.fadeDuration);
    }

    public void startTransitions(final long displayDuration, final long fadeDuration)
    {
        // A null or empty list leaves the view unchanged.
        if ((drawables == null) || (drawables.size() <= 0))
            return;

        if (drawables.size() > 1)
        {
            index = 0;

            transition = new TransitionDrawable(buildDrawablePair(drawables));
            transition.setCrossFadeEnabled(crossFade);
            setImageDrawable(transition);
            // The first fade lasts AnimationDurations.fadeDuration; later fades use the
            // fadeDuration argument.
            transition.startTransition((int) AnimationDurations.fadeDuration);

            running = true;

            /* Set up the animation timer */
            if (this.timer != null) {
                // Cancelling the earlier timer keeps repeated starts from running two tick loops
                // at once.
                this.timer.cancel();
                this.timer = null;
            }

            this.timer = new Timer();
            // The first delay and the period are both displayDuration + fadeDuration. For example,
            // 3000 and 1000 ms change the image every 4000 ms.
            this.timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on a background thread, so the view changes are posted to the
                    // UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With 3 drawables, index moves 1, 2, 0, 1, and each tick fades from
                            // drawables[index] to the next one.
                            index = ++index % drawables.size();

                            TransitionDrawable fade = new TransitionDrawable(buildDrawablePair(drawables));
                            fade.setCrossFadeEnabled(crossFade);
                            setImageDrawable(fade);
                            fade.startTransition((int) fadeDuration);
                        }
                    });
                }

            }, displayDuration + fadeDuration, displayDuration + fadeDuration);

        }
        else
        {
            setImageDrawable(drawables.get(0));
        }

    }

    /**
     * Clears the running flag and cancels the timer; the drawable currently set stays on screen.
     */
    public void stop() {
        /* Cancel the timer */
        this.running = false;
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Layer 0 is the image at index and layer 1 is the next one, wrapping around. With 4 images
     * and index 3 the pair is (3, 0), and the TransitionDrawable fades from layer 0 to layer 1.
     */
    private Drawable[] buildDrawablePair(List<Drawable> drawables)
    {
        Drawable[] pair = new Drawable[2];
        pair[0] = drawables.get(index);
        pair[1] = drawables.get((index + 1) % drawables.size());

        return pair;
    }

    public void setImages(List<Integer> ids)
    {
        // A running cycle is stopped first, so no further ticks are scheduled while the list is
        // replaced.
        if (running)
            stop();

        // The index is not reset here; the next startTransitions call resets it before use.
        drawables = new ArrayList<Drawable>();
        // Drawables are loaded in the order of the ids, which sets the order of the cycle.
        for (int i = 0; i < ids.size(); i++)
            drawables.add(getResources().getDrawable(ids.get(i)));
    }

}
