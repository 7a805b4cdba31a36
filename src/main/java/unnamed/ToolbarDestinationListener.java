/*
 * Registered on a NavController, the listener updates the toolbar on each destination change. On
 * the first change after the toolbar has been collected, it unregisters itself.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;

import java.lang.ref.WeakReference;

/**
 * Keeps a toolbar's title and navigation icon in step with the current destination: the label as
 * title; no icon at a top-level destination without a drawer, the drawer icon at one with a drawer,
 * the up arrow elsewhere.
 */
public final class ToolbarDestinationListener implements NavController.OnDestinationChangedListener {
    /**
     * Weak, so the listener held by the NavController does not keep the toolbar and its context
     * alive.
     */
    public final WeakReference<Toolbar> toolbarReference;
    public final AppBarConfiguration configuration;

    public ToolbarDestinationListener(Toolbar toolbar, AppBarConfiguration configuration) {
        this.toolbarReference = new WeakReference<>(toolbar);
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        Toolbar toolbar = toolbarReference.get();
        // The toolbar is gone, so the listener detaches and gets no further changes.
        if (toolbar == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        // A destination without a label keeps the previous title.
        if (destination.getLabel() != null) {
            toolbar.setTitle(destination.getLabel());
        }
        // AppBarConfiguration supplies the top-level destinations and the optional drawer layout.
        boolean topLevel = NavigationUi.matchesTopLevel(destination, configuration.getTopLevelDestinations());
        if (topLevel && configuration.getDrawerLayout() == null) {
            toolbar.setNavigationIcon(null);
        } else {
            DrawerArrowDrawable icon = new DrawerArrowDrawable(toolbar.getContext());
            // Progress 0 draws the drawer icon and 1 the up arrow. A new drawable is made each
            // time, so the icon switches without animating.
            icon.setProgress(topLevel ? 0f : 1f);
            toolbar.setNavigationIcon(icon);
        }
    }
}
