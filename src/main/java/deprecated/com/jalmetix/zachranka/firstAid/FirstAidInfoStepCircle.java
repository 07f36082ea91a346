/*
 * Draws a stroked circle that fills the view's measured bounds, with the integer in `number`
 * optionally drawn at its centre. onMeasure turns the measured width and height into `radius`, and
 * onDraw places both the circle and the text at a 4-pixel inset plus that radius, so drawing
 * relies on a measure pass having run first.
 */
package deprecated.com.jalmetix.zachranka.firstAid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import hu.mentok.eletmento.R;

import app.theme.ThemeAttributes;

public class FirstAidInfoStepCircle
  extends View
{
  private final int padding;
  private final Rect textBounds;
  Paint paint;
  private float radius;
  public int number;
  public boolean showNumber;
  
  public FirstAidInfoStepCircle(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    padding = 4;
    textBounds = new Rect();
    showNumber = true;
    number = 0;
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setTextAlign(Paint.Align.CENTER);
  }
  
  protected void onDraw(Canvas canvas)
  {
    paint.setColor(ThemeAttributes.resolveThemeAttribute(getContext(), R.attr.colorText));
    paint.setStyle(Paint.Style.STROKE);
    paint.setAlpha(255);
    paint.setStrokeWidth(4.0F);
    // The centre sits at 4 + radius on both axes; for a 100×80 view, onMeasure gives radius =
    // min(46, 36) = 36, so the circle is centred at (40, 40) and touches the 4-pixel inset on the
    // shorter side.
    canvas.drawCircle(4.0F + radius, 4.0F + radius, radius, paint);
    if (showNumber)
    {
      paint.setStyle(Paint.Style.FILL);
      // Text size is half the view height, using integer division, so an 80-pixel-tall view draws
      // 40-pixel digits.
      paint.setTextSize(getHeight() / 2);
      String text = Integer.toString(number);
      paint.getTextBounds(text, 0, text.length(), this.textBounds);
      // The baseline is pushed down by half the measured text height, so the digits sit vertically
      // centred on the circle's centre rather than resting on it.
      canvas.drawText(text, 4.0F + radius, 4.0F + radius + textBounds.height() / 2, paint);
    }
  }
  
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int w = MeasureSpec.getSize(widthMeasureSpec);
    int h = MeasureSpec.getSize(heightMeasureSpec);
    // The smaller half-dimension sets the radius, so the circle always fits the narrower side; the
    // 4-pixel margin matches the offset used in onDraw.
    radius = Math.min(w / 2 - 4, h / 2 - 4);
    setMeasuredDimension(w, h);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
