/*
 * Declares three shadow classes with no methods; once registered as Robolectric shadows, they
 * replace Robolectric's own, so every call on TabActivity, TabHost and TabSpec runs the
 * framework's code unchanged.
 */
package lbw.HandyAccess;

import android.app.TabActivity;
import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Empty shadows that take the place of Robolectric's own for TabActivity, TabHost and TabSpec, so
 * the framework's real tab classes run: Robolectric's getTabHost() hands back a detached TabHost.
 */
public class RealTabs
{
	@Implements(TabActivity.class)
	public static class Activity extends ShadowActivityGroup {}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {}
}
