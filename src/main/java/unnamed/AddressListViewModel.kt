/*
 * Keeps a bindable list of saved delivery addresses that the user can pick from or delete.
 * Construction starts a load that fills the list. If that first load returns nothing or fails, it
 * sends a back event instead. Picking an entry stores it in selectedAddress and calls
 * proceedWithSelectedAddress; getFormattedAddress and createBasketRequest both read that stored
 * entry. Deleting an entry reloads the list after both success and error, so the list is rebuilt
 * from a fresh load either way.
 */
package unnamed

import androidx.databinding.ObservableArrayList
import com.jalroza.domain.models.DeliveryAddress
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.toThrowable
import io.reactivex.functions.Consumer

class AddressListViewModel : BaseDeliveryAddressViewModel() {
    interface AddressActionListener {
        fun onSelect(id: Long)
        fun onDismiss(id: Long)
    }

    /**
     * Resolved from the Koin root scope on first access; the load in init makes that access during
     * construction.
     */
    private val addressesUseCase: GetDeliveryAddressesUseCase by lazy {
        getKoin().rootScope.get<GetDeliveryAddressesUseCase>(GetDeliveryAddressesUseCase::class, null, null)
    }
    /**
     * Resolved the same way, but only when the first delete runs, since onDismiss is its only
     * caller.
     */
    private val deleteUseCase: DeleteDeliveryAddressUseCase by lazy {
        getKoin().rootScope.get<DeleteDeliveryAddressUseCase>(DeleteDeliveryAddressUseCase::class, null, null)
    }

    /**
     * Stays null until onSelect finds a matching id. The two overrides below then fall back to
     * empty strings and a null addressId.
     */
    var selectedAddress: DeliveryAddressUi? = null
    /**
     * Each success or error result from a load clears this list before anything is added, so old
     * and new entries never mix.
     */
    val addresses = ObservableArrayList<DeliveryAddressUi>()
    val backEvent = EventChannel<Unit>()
    /**
     * Handles per-entry actions keyed by address id.
     */
    val listener = object : AddressActionListener {
        override fun onSelect(id: Long) {
            logger.d("AddressListViewModel", "Selected: $id")
            // An id with no matching entry sets selectedAddress to null, and
            // proceedWithSelectedAddress is still called.
            selectedAddress = addresses.firstOrNull { it.id == id }
            proceedWithSelectedAddress()
        }

        override fun onDismiss(id: Long) {
            logger.d("ActionInterface.onDismiss", "Dismiss for id: $id")
            addSubscription(deleteUseCase.execute(DeleteDeliveryAddressUseCase.Params(id.toInt()))
                .subscribe(Consumer {
                    when (it) {
                        is Status.OnLoading -> {
                        }

                        is Status.OnSuccess -> {
                            // Reloads without the close flag, so deleting the last address leaves
                            // an empty list on screen rather than sending a back event.
                            loadAddresses()
                        }

                        is Status.OnError -> {
                            // Reloads even when the delete fails, so the list is rebuilt from a
                            // fresh load; the error is then logged and passed to handleError.
                            loadAddresses()
                            logger.e("AddressListViewModel", "Error deleting address", it.error.toThrowable())
                            this@AddressListViewModel.handleError(it.error)
                        }
                    }
                }))
        }
    }

    init {
        // With the close flag set, a user with no saved addresses, or a failed first load,
        // triggers a back event.
        loadAddresses(true)
    }

    /**
     * Joins street, city and zip code with single spaces, and a missing part becomes empty. For
     * example, "1 Main St", null and "78701" give "1 Main St  78701" with a double space.
     */
    override fun getFormattedAddress(): String {
        return "${selectedAddress?.address1 ?: ""} ${selectedAddress?.city ?: ""} ${selectedAddress?.zipCode ?: ""}"
    }

    /**
     * nickname is sent as name and zipCode as postalCode. With no selection every text field is
     * empty and addressId is null.
     */
    override fun createBasketRequest(basketId: String): SetDeliveryAddressUseCase.Params =
            SetDeliveryAddressUseCase.Params(
                    basketId = basketId,
                    name = selectedAddress?.nickname ?: "",
                    phone = selectedAddress?.phoneNumber ?: "",
                    address1 = selectedAddress?.address1 ?: "",
                    address2 = selectedAddress?.address2 ?: "",
                    city = selectedAddress?.city ?: "",
                    postalCode = selectedAddress?.zipCode ?: "",
                    addressId = selectedAddress?.id)

    fun emitBackEvent() {
        EventSender.send(backEvent)
    }

    /**
     * Each success or error result replaces the list contents, and any other status is ignored.
     * shouldCloseIfEmpty only matters for an empty result or an error.
     */
    fun loadAddresses(shouldCloseIfEmpty: Boolean = false) {
        addSubscription(addressesUseCase.execute(GetDeliveryAddressesUseCase.Params())
                .subscribe(Consumer {
                    when (it) {
                        is Status.OnSuccess -> {
                            addresses.clear()
                            if (it.value.addresses.isEmpty()) {
                                if (shouldCloseIfEmpty) {
                                    emitBackEvent()
                                }
                            } else {
                                addresses.addAll(
                                    it.value.addresses
                                        .map { address -> DeliveryAddressUi(address) })
                            }
                        }

                        is Status.OnError -> {
                            // An error also empties the list, so entries from an earlier load are
                            // not left showing.
                            addresses.clear()
                            if (shouldCloseIfEmpty) {
                                emitBackEvent()
                            }
                            logger.e("AddressListViewModel", "Error getting delivery addresses", it.error.toThrowable())
                        }
                    }
                }))
    }

    /**
     * UI copy of a delivery address with every field nullable; equals, hashCode and toString all
     * cover the same seven fields.
     */
    class DeliveryAddressUi(
            val id: Long?,
            val nickname: String?,
            val address1: String?,
            val address2: String?,
            val city: String?,
            val zipCode: String?,
            val phoneNumber: String?
    ) {
        /**
         * specialInstructions becomes nickname, streetAddress becomes address1 and building
         * becomes address2. A null id becomes 0L, so onSelect(0) would match such an entry.
         */
        constructor(address: DeliveryAddress) : this(
                id = address.id ?: 0L,
                nickname = address.specialInstructions,
                address1 = address.streetAddress,
                address2 = address.building,
                city = address.city,
                zipCode = address.zipCode,
                phoneNumber = address.phoneNumber
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeliveryAddressUi) return false

            if (id != other.id) return false
            if (nickname != other.nickname) return false
            if (address1 != other.address1) return false
            if (address2 != other.address2) return false
            if (city != other.city) return false
            if (zipCode != other.zipCode) return false
            if (phoneNumber != other.phoneNumber) return false

            return true
        }

        /**
         * Folds the same fields as equals with a multiplier of 31, counting null as 0, so equal
         * entries hash equally.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (nickname?.hashCode() ?: 0)
            result = 31 * result + (address1?.hashCode() ?: 0)
            result = 31 * result + (address2?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            result = 31 * result + (zipCode?.hashCode() ?: 0)
            result = 31 * result + (phoneNumber?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DeliveryAddressUI(id=$id, nickname=$nickname, address1=$address1, address2=$address2, city=$city, zipCode=$zipCode, phoneNumber=$phoneNumber)"
        }
    }
}
