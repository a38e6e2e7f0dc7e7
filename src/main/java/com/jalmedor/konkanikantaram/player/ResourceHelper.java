/*
 * Resolves a color attribute from the theme declared for this app by building a context for its
 * own package and applying the manifest theme to it. A missing attribute returns the caller's
 * default, but a failed package lookup returns 0 rather than the default.
 */
package com.jalmedor.konkanikantaram.player;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;

public class ResourceHelper {
    public static int getThemeColor(Context context, int attrId, int defaultColor) {
        int themeColor = 0;
        String packageName = context.getPackageName();
        try {
            Context packageContext = context.createPackageContext(packageName, 0);
            ApplicationInfo applicationInfo =
                    context.getPackageManager().getApplicationInfo(packageName, 0);
            packageContext.setTheme(applicationInfo.theme);
            Theme theme = packageContext.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(
                    new int[]{attrId});
            themeColor = ta.getColor(0, defaultColor);
            // Recycling returns the TypedArray to the framework's pool, so it must not be read
            // after this.
            ta.recycle();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return themeColor;
    }
}
