/*
 * Binds the checkout layout to a CheckoutViewModel scoped to this fragment and to cart and
 * confirmation view models shared with the activity. Each pay button stores its purchase in
 * payment and asks the view model to validate the basket. When the validated basket arrives, it is
 * handed to the cart and the stored purchase runs. The cart's navigation event then passes the
 * order, the typed card and the payment lines to the confirmation. Observable fields are watched
 * through show, whose callbacks are kept in callbacks so that onDestroyView can remove them.
 */
package unnamed

import android.app.TimePickerDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.models.CreditCard
import com.jalroza.domain.models.GiftCard
import com.jalroza.domain.models.PaymentCard
import com.jalroza.domain.models.Vehicle
import com.jalroza.domain.utils.Status
import com.jalroza.ui.common.SummaryView
import com.jalroza.ui.views.redeemableview.RedeemableView
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The checkout form and its payment: ready time (or one picked), contact (or guest) fields, curbside vehicle, tip
 * and discounts of the basket, then a card, a gift card or (for a member) a saved card, or two saved cards splitting the
 * total. The basket is validated before paying; a paid order goes on to the confirmation.
 */
class CheckoutFragment : BaseViewModelFragment() {
    private val viewModel: CheckoutViewModel by viewModels()
    private val cartViewModel: CartViewModel by activityViewModels()
    private val confirmationViewModel: CheckoutConfirmationViewModel by activityViewModels()
    private val paymentMethods: PaymentMethodRepository by inject()
    /**
     * Every callback that show adds, so onDestroyView can detach them; the fields live in view
     * models that outlive this view.
     */
    private val callbacks = mutableListOf<Pair<Observable, Observable.OnPropertyChangedCallback>>()
    /**
     * The purchase picked by the last pay tap; it runs only when basketUpdateSignal delivers the
     * validated basket, never straight from the tap.
     */
    private var payment: (() -> Unit)? = null
    private val main = Handler(Looper.getMainLooper())
    /**
     * The typed card of a card payment, and null for gift or saved payments; the confirmation also
     * gets card != null as its flag.
     */
    private var card: CreditCard? = null
    /**
     * Confirmation lines: null for a typed card, filled in by the gift and saved purchases as they
     * run.
     */
    private var paymentItems: ArrayList<PaymentListViewModel.PaymentItem>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_checkout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBaseEvents(viewModel)
        connectBaseEvents(cartViewModel)
        cartViewModel.goToCheckout()
        viewModel.refreshValidateToggle()
        viewModel.bindBasketIdStream(pageViewModel.basketIdChanges())
        viewModel.bindRestaurantId(pageViewModel.restaurantId)

        val summary = view.findViewById<SummaryView>(R.id.checkout_summary)
        summary.setTipsetCallback(viewModel.tipDismissListener)
        summary.setIsTipOnScreen(true)
        view.findViewById<RedeemableView>(R.id.checkout_redeemable).apply {
            basketId = pageViewModel.getCurrentBasketId()
            lifecycleOwner = viewLifecycleOwner
            onBasketSelectedListener = viewModel.redeemableListener
        }
        show(viewModel.restaurantInfo) { view.findViewById<TextView>(R.id.checkout_restaurant).text = it }
        // Redraws the summary on every basket change; a null basket shows a tip and total of 0.0
        // and no discount.
        show(viewModel.basketState) { basket ->
            summary.setHasTip(viewModel.tipAdded)
            summary.setBasket(basket)
            summary.setTips(viewModel.tipListener, basket)
            summary.setTipAmmount(basket?.basket?.tip ?: 0.0)
            view.findViewById<RecyclerView>(R.id.checkout_discounts).setDiscounts(basket?.discounts)
            summary.setTotal(basket?.total ?: 0.0)
            summary.setHasDiscount(basket?.hasDiscount() == true)
            // The vehicle fields apply only to curbside orders.
            view.findViewById<View>(R.id.checkout_vehicle).visibility =
                if (basket?.deliveryMode == OrderType.CURBSIDE) View.VISIBLE else View.GONE
        }

        // Radio button id mapped to its option and to the field holding that button's label.
        val times = mapOf(
            R.id.checkout_time_quickest to (Option.QUICKEST to viewModel.quickestDisplay),
            R.id.checkout_time_30 to (Option.NEXT30 to viewModel.next30Display),
            R.id.checkout_time_60 to (Option.NEXT60 to viewModel.next60Display),
            R.id.checkout_time_90 to (Option.NEXT90 to viewModel.next90Display)
        )
        times.forEach { (id, time) -> show(time.second) { view.findViewById<TextView>(id).text = it } }
        // An id not in the map, such as a custom choice or a cleared group, selects nothing here.
        view.findViewById<RadioGroup>(R.id.checkout_times).setOnCheckedChangeListener { _, id ->
            times[id]?.let { viewModel.selectDeliveryOption(it.first) }
        }
        // A picked time of day comes next: today's, or tomorrow's once today's has passed.
        val custom = view.findViewById<TextView>(R.id.checkout_time_custom)
        show(viewModel.customTimeDisplay) { custom.text = it ?: getString(R.string.checkout_time_custom) }
        custom.setOnClickListener { viewModel.onCustomizeTimeSelected() }
        viewModel.customizeTimeSignal.observe(viewLifecycleOwner, Observer {
            val now = LocalDateTime.now()
            // The picker opens at the current time in 12-hour mode (the false argument).
            TimePickerDialog(requireContext(), { _, hour, minute ->
                val time = LocalDate.now().atTime(hour, minute).let { if (it < LocalDateTime.now()) it.plusDays(1) else it }
                // The label uses timeFormatter, as in "1:05 PM".
                viewModel.selectCustomTime(time, time.format(timeFormatter()))
            }, now.hour, now.minute, false).show()
        })

        // Each contact field is two-way: text flows into its relay, the relay flows back, and an
        // error shows its string.
        field(view, R.id.checkout_first_name, viewModel.firstNameRelay, viewModel.firstNameError, R.string.checkout_first_name_error)
        field(view, R.id.checkout_last_name, viewModel.lastNameRelay, viewModel.lastNameError, R.string.checkout_last_name_error)
        field(view, R.id.checkout_email, viewModel.emailRelay, viewModel.emailError, R.string.checkout_email_error)
        field(view, R.id.checkout_phone, viewModel.phoneRelay, viewModel.phoneError, R.string.checkout_phone_error)
        val vehicleFields = listOf(R.id.checkout_vehicle_make, R.id.checkout_vehicle_model, R.id.checkout_vehicle_color)
            .map { view.findViewById<EditText>(it) }
        // A field is only set when it differs, so its own after-change listener does not set the
        // relay again or reset the cursor.
        show(viewModel.vehicleRelay) { vehicle ->
            listOf(vehicle?.make, vehicle?.model, vehicle?.color).zip(vehicleFields).forEach { (value, field) ->
                if (field.text.toString() != (value ?: "")) field.setText(value)
            }
        }
        vehicleFields.forEach { field ->
            field.doAfterTextChanged {
                // Empty fields give empty strings, not null; the show above treats a null part as
                // "" so that no text is reset.
                val (make, model, color) = vehicleFields.map { it.text.toString() }
                if (viewModel.vehicleRelay.get() != Vehicle(make, model, color)) viewModel.vehicleRelay.set(Vehicle(make, model, color))
            }
        }

        fun text(id: Int) = view.findViewById<EditText>(id).text.toString()
        view.findViewById<View>(R.id.checkout_pay_card).setOnClickListener {
            // The month is null when it is not a number. The number field is the same one the gift
            // card reads.
            card = CreditCard(text(R.id.checkout_card_number), text(R.id.checkout_card_cvv),
                text(R.id.checkout_card_month).toIntOrNull(), text(R.id.checkout_card_year), text(R.id.checkout_card_zip))
            paymentItems = null
            // card!! reads the card set just above; any other pay tap replaces payment and card
            // together.
            payment = {
                cartViewModel.setCreditCard(card!!)
                cartViewModel.submitPurchase()
            }
            // Only starts validation; the purchase runs when basketUpdateSignal fires.
            viewModel.submitPhoneAndCheckout()
        }
        view.findViewById<View>(R.id.checkout_pay_gift_card).setOnClickListener {
            card = null
            val giftCard = GiftCard(text(R.id.checkout_card_number), text(R.id.checkout_gift_card_pin))
            // The total is read when the purchase runs, from the basket just set from validation;
            // no basket charges 0.0.
            payment = {
                val total = cartViewModel.getBasketRelay().value?.total ?: 0.0
                paymentItems = arrayListOf(PaymentListViewModel.PaymentItem(true, total, giftCard.cardNumber?.takeLast(4), PaymentCard.PaymentType.GIFT_CARD))
                cartViewModel.submitGiftCardPurchase(
                    PaymentMethod.Payment(null, PaymentCard.PaymentType.GIFT_CARD, "storedvalue", giftCard.cardNumber, giftCard, null, total))
            }
            viewModel.submitPhoneAndCheckout()
        }

        // A member may pay with a saved card, chosen in the list, or split the total between two.
        val savedList = view.findViewById<RecyclerView>(R.id.checkout_payment_methods)
        val paySaved = view.findViewById<View>(R.id.checkout_pay_saved)
        // The login state is refreshed before it is read; a null state counts as logged out.
        cartViewModel.checkLoginState()
        if (cartViewModel.getLoggedIn() == true) {
            show(viewModel.basketState) { basket ->
                if (basket == null || savedList.adapter != null) return@show
                // An empty adapter goes in before the load returns, so a basket change while
                // loading does not subscribe twice.
                savedList.adapter = PaymentMethodAdapter(emptyList(), object : PaymentMethod.Listener {})
                addDisposable(paymentMethods.savedPaymentMethods(basket.id).observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                    if (result !is Status.OnSuccess) return@subscribe
                    (savedList.adapter as PaymentMethodAdapter).apply {
                        paymentMethods = result.value
                        // A fresh tracker, so nothing is selected after a load.
                        selectionTracker = SelectionTracker()
                        notifyDataSetChanged()
                    }
                    // Saved payment shows with at least one method, and splitting with at least
                    // two.
                    paySaved.visibility = if (result.value.isEmpty()) View.GONE else View.VISIBLE
                    view.findViewById<View>(R.id.checkout_split_amount).visibility = if (result.value.size > 1) View.VISIBLE else View.GONE
                })
            }
        }
        savedList.layoutManager = LinearLayoutManager(requireContext())
        savedList.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            // Each attached row toggles its own stable id in the tracker and redraws the list.
            override fun onChildViewAttachedToWindow(row: View) = row.setOnClickListener {
                val adapter = savedList.adapter as PaymentMethodAdapter
                val id = adapter.getItemId(savedList.getChildAdapterPosition(row))
                adapter.selectionTracker?.run { if (isSelected(id)) deselect(id) else select(id) }
                adapter.notifyDataSetChanged()
            }

            override fun onChildViewDetachedFromWindow(row: View) {}
        })
        paySaved.setOnClickListener {
            val adapter = savedList.adapter as? PaymentMethodAdapter
            // At most the first two selected methods, in list order, are used; any further
            // selections are ignored.
            val items = adapter?.paymentMethods?.filter { adapter.selectionTracker?.isSelected(it.id) == true }?.take(2)
            if (items.isNullOrEmpty()) return@setOnClickListener
            card = null
            payment = {
                val total = cartViewModel.getBasketRelay().value?.total ?: 0.0
                val first = if (items.size > 1) text(R.id.checkout_split_amount).toDoubleOrNull() ?: 0.0 else total
                val payments = items.zip(listOf(first, total - first)) { item, amount ->
                    PaymentMethod.Payment(item.id, item.paymentType, "billingaccount", item.description, null, null, amount)
                }
                paymentItems = payments.mapTo(ArrayList()) { PaymentListViewModel.PaymentItem(true, it.balanceToBeCharged, it.cardNumber?.takeLast(4), it.type) }
                if (payments.size > 1) cartViewModel.submitSplitPayments(payments) else cartViewModel.submitPaymentMethod(payments[0])
            }
            viewModel.submitPhoneAndCheckout()
        }

        // The basket as validated by the server is the one paid for.
        viewModel.basketUpdateSignal.observe(viewLifecycleOwner, Observer { basket ->
            cartViewModel.setBasket(basket)
            cartViewModel.setGuestInfo(viewModel.guestInfo)
            cartViewModel.checkLoginState()
            payment?.invoke()
        })
        cartViewModel.getNavigationEvents().observe(viewLifecycleOwner, Observer { order ->
            order ?: return@Observer
            confirmationViewModel.resetCheckoutState()
            confirmationViewModel.updateOrderDetails(order)
            confirmationViewModel.addPaymentInfos(card, card != null, paymentItems)
            navigateToId(R.id.checkoutConfirmationFragment)
        })
    }

    /**
     * Shows a field now and on each change; the view model sets fields from the server's threads, so
     * a change is shown on the main thread (as a binding would).
     */
    private fun <T> show(field: ObservableField<T>, show: (T?) -> Unit) {
        // Posts to the main thread, because fields may change on other threads; a post that
        // arrives after the view is gone is skipped.
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                main.post { if (view != null) show(field.get()) }
            }
        }
        field.addOnPropertyChangedCallback(callback)
        callbacks.add(field to callback)
        // The first call is immediate and on the calling thread.
        show(field.get())
    }

    /**
     * Binds an EditText both ways to a text field and shows errorText while the error is neither
     * null nor NONE.
     */
    private fun field(view: View, id: Int, value: ObservableField<String>, error: ObservableField<ErrorType>, errorText: Int) {
        val edit = view.findViewById<EditText>(id)
        // The equality checks on both sides stop setText and the after-change listener from
        // feeding each other.
        show(value) { if (edit.text.toString() != (it ?: "")) edit.setText(it) }
        edit.doAfterTextChanged { if (value.get() != it.toString()) value.set(it.toString()) }
        show(error) { edit.error = if (it == null || it == ErrorType.NONE) null else getString(errorText) }
    }

    override fun onDestroyView() {
        // Removes the callbacks so that posts from view models that outlive this view stop.
        callbacks.forEach { (field, callback) -> field.removeOnPropertyChangedCallback(callback) }
        callbacks.clear()
        super.onDestroyView()
    }
}
