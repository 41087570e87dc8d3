/*
 * Draws an activity's whole decor view into a new bitmap.
 */
package cn.draritro.tools.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ScreenCaputureUtils {
    /**
     * A picture of the activity's window as it is drawn now.
     */
    public static Bitmap doCaputure(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Before layout the view is 0 by 0, and createBitmap throws for a zero size, so the result
        // is at least a blank 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // Drawing runs on the calling thread and touches views, so this should be called on the UI
        // thread.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
