/*
 * Stand-in for the device's widget host, in the one call that Robolectric's own does not carry
 * out: AppWidgetManager.updateAppWidget(ComponentName, RemoteViews), which UpdateService makes.
 * Like the host, it applies the views to every widget of that provider. A Robolectric shadow,
 * compiled with the tests and named in src/test/resources/robolectric.properties.
 */
package host;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@Implements(AppWidgetManager.class)
public class WidgetHost extends ShadowAppWidgetManager
{
	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views)
	{
		updateAppWidget(getAppWidgetIds(provider), views);
	}
}
