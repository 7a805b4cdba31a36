/*
 * Wires Navigation component controllers to a toolbar and a bottom navigation bar. Menu selections
 * become navigate calls with single-top launch, default animations and, for non-secondary items, a
 * pop back to the graph's innermost start destination. Destination-change listeners update the
 * toolbar or the checked bottom item. Top-level and checked-item checks walk a destination's
 * parent chain, so a destination nested in a graph matches its ancestors' ids.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class NavigationUi {

  /**
   * Follows start destinations through nested graphs until it reaches a non-graph node. For
   * example, a root graph starting at graph B, which starts at fragment C, yields C. It yields
   * null if a start id is not found.
   */
  public static NavDestination findStartDestination(NavGraph graph) {
    NavDestination startDestination = graph;
    while (startDestination instanceof NavGraph) {
      NavGraph parent = (NavGraph) startDestination;
      startDestination = parent.findNode(parent.getStartDestination());
    }
    return startDestination;
  }

  public static boolean matchesTopLevel(NavDestination destination, Set<Integer> topLevelDestinations) {
    // Walks up the parent chain looking for a top-level destination.
    NavDestination currentDestination = destination;
    do {
      if (topLevelDestinations.contains(currentDestination.getId())) {
        return true;
      }
      currentDestination = currentDestination.getParent();
    } while (currentDestination != null);
    return false;
  }

  public static boolean hasDestination(NavDestination destination, int destId) {
    // Walks up the parent chain, so a nested destination also matches its ancestors' ids.
    NavDestination currentDestination = destination;
    do {
      if (currentDestination.getId() == destId) {
        return true;
      }
      currentDestination = currentDestination.getParent();
    } while (currentDestination != null);
    return false;
  }

  /**
   * Runs when the toolbar's navigation button is pressed. At a top-level destination with a drawer
   * configured, it opens the drawer and does not navigate.
   */
  public static boolean handleDrawerNavigation(NavController navController,
      AppBarConfiguration configuration) {
    DrawerLayout drawer = configuration.getDrawerLayout();
    NavDestination currentDestination = navController.getCurrentDestination();
    Set<Integer> topLevelDestinations = configuration.getTopLevelDestinations();
    if (drawer != null && currentDestination != null
        && matchesTopLevel(currentDestination, topLevelDestinations)) {
      drawer.openDrawer(GravityCompat.START);
      return true;
    } else {
      // Not at top level, or no drawer: it tries to go up the back stack first, and the fallback
      // listener is consulted only when navigateUp returns false.
      if (navController.navigateUp()) {
        return true;
      }
      if (configuration.getFallbackOnNavigateUpListener() != null) {
        return configuration.getFallbackOnNavigateUpListener().onNavigateUp();
      }
    }
    return false;
  }

  /**
   * Returns false instead of throwing when the item id is not a destination or action known to the
   * controller, because navigate signals that with IllegalArgumentException.
   */
  public static boolean onMenuItemSelected(@NonNull MenuItem item,
      @NonNull NavController navController) {
    NavOptions.Builder builder = new NavOptions.Builder();
    builder.setLaunchSingleTop(true);
    builder.setEnterAnim(R.anim.nav_default_enter_anim);
    builder.setExitAnim(R.anim.nav_default_exit_anim);
    builder.setPopEnterAnim(R.anim.nav_default_pop_enter_anim);
    builder.setPopExitAnim(R.anim.nav_default_pop_exit_anim);

    int order = item.getOrder();
    // Tests the secondary-category bit of the item's order value. Without that bit, the back stack
    // is popped back to the start destination, which is kept, before navigating.
    if ((order & Menu.CATEGORY_SECONDARY) == 0) {
      // Items that are not secondary pop back up to the start destination.
      builder.setPopUpTo(findStartDestination(navController.getGraph()).getId(), false);
    }
    NavOptions options = builder.build();
    try {
      navController.navigate(item.getItemId(), null, options);
      return true;
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  /**
   * Keeps the toolbar updated through a destination listener and routes its navigation button
   * through handleDrawerNavigation.
   */
  public static void setupWithToolbar(@NonNull final Toolbar toolbar, @NonNull final NavController navController, @NonNull final AppBarConfiguration configuration) {

    navController.addOnDestinationChangedListener(new ToolbarDestinationListener(toolbar, configuration));
    toolbar.setNavigationOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            handleDrawerNavigation(navController, configuration);
          }
        });
  }

  public static void setupWithBottomNav(@NonNull final BottomNavigationView bottomNavigationView, @NonNull final NavController navController) {
    bottomNavigationView.setOnNavigationItemSelectedListener(
        new BottomNavigationView.OnNavigationItemSelectedListener() {
          @Override
          public boolean onNavigationItemSelected(MenuItem item) {
            return onMenuItemSelected(item, navController);
          }
        });

    // Only a weak reference is captured, so the controller's listener does not keep the view
    // alive.
    final WeakReference<BottomNavigationView> weakReference =
        new WeakReference<>(bottomNavigationView);
    navController.addOnDestinationChangedListener(
        new NavController.OnDestinationChangedListener() {
          @Override
          public void onDestinationChanged(@NonNull NavController controller,
              @NonNull NavDestination destination, Bundle arguments) {
            BottomNavigationView view = weakReference.get();
            // Once the view has been collected, the listener removes itself instead of running
            // again.
            if (view == null) {
              navController.removeOnDestinationChangedListener(this);
              return;
            }
            Menu menu = view.getMenu();
            for (int h = 0, size = menu.size(); h < size; h++) {
              MenuItem item = menu.getItem(h);
              // Checks every menu item whose id matches the new destination or any of its parent
              // graphs.
              if (hasDestination(destination, item.getItemId())) {
                item.setChecked(true);
              }
            }
          }
        });
  }
}
