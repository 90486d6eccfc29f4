// Stand-in for skin-support (not served by the registry): no skin is ever loaded, so colours come from the app's resources.
package skin.support.content.res;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class SkinCompatResources {

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
