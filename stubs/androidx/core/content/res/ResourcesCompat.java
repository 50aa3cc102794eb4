// Stand-in for androidx.core's ResourcesCompat, which the registries reached here do not serve.
// Only the member that the app calls, handed on to the platform.
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
	public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
		return res.getDrawable(id, theme);
	}
}
