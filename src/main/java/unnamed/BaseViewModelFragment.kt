/*
 * Connects a view model's event channels to the screen. Toast events show toasts, dialog events
 * show alert dialogs, yes/no events go to the dialog config, and loading events fade an overlay in
 * or out. All of this is wired through connectBaseEvents, which must be called after the view
 * exists, because every observer is bound to viewLifecycleOwner and stops with the view. Rx
 * subscriptions registered through addDisposable live until onDestroyView. The class also offers
 * helpers for navigation, keyboard, back handling and app settings.
 */
package unnamed

import android.content.Context.INPUT_METHOD_SERVICE
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.jalroza.domain.utils.logger.LoggerInterface
import com.jalroza.ui.common.LoadingView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

open class BaseViewModelFragment : Fragment() {

  val logger: LoggerInterface by inject()
  /**
   * Activity-scoped, so every fragment of the same activity gets the same instances.
   */
  val pageViewModel: ActiveOrderViewModel by activityViewModels()
  val mainViewModel: MainViewModel by activityViewModels()

  /**
   * clear() in onDestroyView disposes the current subscriptions but leaves the container usable,
   * so a recreated view can add new ones.
   */
  private val disposables = CompositeDisposable()

  // Overlay added to the activity window, kept invisible until a loading event shows it
  protected val loadingView: LoadingView by lazy {
    LoadingView(requireContext()).apply {
      alpha = 0f
      // Because of the lazy delegate, the overlay is attached to the window at most once per
      // fragment instance, on the first loading event.
      activity?.window?.addContentView(this, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }
  }

  /**
   * A single observer instance is created lazily and reused for the loading channel each time
   * events are bound.
   */
  private val visibilityObserver: Observer<Boolean> by lazy {
    Observer<Boolean> { animateLoadingView(it) }
  }

  /**
   * A null disposable is silently ignored.
   */
  protected fun addDisposable(disposable: Disposable?) {
    disposable?.let { disposables.add(it) }
  }

  protected fun bindEvents(
    toastEvent: EventChannel<UiMessage>,
    shouldHideKeyboard: Boolean,
    dialogEvent: EventChannel<UiMessage>,
    yesNoEvent: EventChannel<ErrorDialogConfig>,
    loadingEvent: EventChannel<Boolean>
  ){
    observeToastEvent(toastEvent, shouldHideKeyboard)
    observeDialogEvent(dialogEvent)
    observeYesNoEvent(yesNoEvent)
    // Loading events only change the overlay's alpha, so it stays in the window after it is
    // hidden.
    loadingEvent.observe(viewLifecycleOwner, visibilityObserver)
  }

  /**
   * The view model's snackbarMessage channel is shown as an AlertDialog, not a snackbar.
   */
  fun connectBaseEvents(viewModel: BaseViewModel, shouldHideKeyboard: Boolean = false){
    bindEvents(
      toastEvent = viewModel.toastMessage,
      shouldHideKeyboard = shouldHideKeyboard,
      dialogEvent = viewModel.snackbarMessage,
      yesNoEvent = viewModel.dialogState,
      loadingEvent = viewModel.loadingState
    )
  }

  private fun observeDialogEvent(dialogEvent: EventChannel<UiMessage>){
    dialogEvent.observe(viewLifecycleOwner){
      // The message is resolved before the activity check, so requireContext is reached even when
      // no dialog ends up shown.
      val message = it.resolve(requireContext())
      activity?.let{
        // If the activity is gone, the chain yields null and no dialog is created.
        AlertDialog.Builder(it)
          .setMessage(message)
      }?.create()?.show()
    }
  }

  private fun observeToastEvent(toastEvent: EventChannel<UiMessage>, shouldHideKeyboard: Boolean) {
    toastEvent.observe(viewLifecycleOwner) {
      // The keyboard is hidden before the toast only when the caller asked for it in
      // connectBaseEvents.
      if (shouldHideKeyboard) hideKeyboard()
      val message = it.resolve(requireContext())
      Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
  }

  private fun observeYesNoEvent(yesNoEvent: EventChannel<ErrorDialogConfig>) {
    yesNoEvent.observe(viewLifecycleOwner) {
      it.showYesOrNo(activity)
    }
  }

  protected fun hideKeyboard() {
    val view = activity?.currentFocus
    val inputMethodManager =
      (activity?.getSystemService(INPUT_METHOD_SERVICE)) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Disposes all subscriptions tied to the view being destroyed.
    disposables.clear()
  }

  fun areNotificationsEnabled (): Boolean {
    return NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
  }

  fun openAppSettings () {
    Intent().also { intent ->
      val packageUri = Uri.fromParts("package", activity!!.packageName, null)
      intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
      intent.data = packageUri
      context!!.startActivity(intent)
    }
  }

  fun navigateToId(id: Int){
    // Navigates by destination or action id, using the NavController found from this fragment.
    findNavController().navigate(id)
  }
  fun navigateToDeepLink(deepLinkUri: Uri, view: View){
    // Looks up the NavController from the given view rather than from the fragment.
    Navigation.findNavController(view).navigate(deepLinkUri)
  }

  fun navigateToDirections(navDirection: NavDirections) {
    NavHostFragment.findNavController(this).navigate(navDirection)
  }

  protected fun hideKeyboardAndNavigateBack() {
    hideKeyboard()
    NavHostFragment.findNavController(this).navigateUp()
  }

  protected fun addBackPressedCallback(action: () -> Unit){
    // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed, and
    // it overrides default back handling while registered.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner){
      action()
    }
  }

  protected fun popBackStackTo(destinationId: Int, isInclusive: Boolean): Boolean {
    // Returns false when destinationId is not on the back stack, in which case nothing is popped.
    return NavHostFragment.findNavController(this).popBackStack(destinationId,isInclusive)
  }

  private fun animateLoadingView(shouldShow: Boolean) {
    if (shouldShow) {
      // Fades in over 100 ms and out over 50 ms, animating alpha only.
      loadingView.animate().alpha(1f).setDuration(100).start()
    } else {
      loadingView.animate().alpha(0f).setDuration(50).start()
    }
  }

  protected fun handleOrderEvent() {
    mainViewModel.orderEvent().send()
  }

  protected fun handleTotalEvent() {
    mainViewModel.totalEvent().send()
  }


}
