// Stand-in for the obfuscated support-library helper that FrameSelectListener calls: it loads a
// drawable resource, handing on to Context.getDrawable.
package a.a.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
