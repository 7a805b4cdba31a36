package unnamed

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.logger.LoggerInterface
import com.jalroza.domain.utils.toErrorStatus
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Turns fused location updates into an observable stream of Status<Location>. Each subscription
 * creates its own callback. On subscribe, updates start if the permission is granted; otherwise
 * the permission is requested, an error status is emitted and the callback waits in
 * waitingCallbacks. Disposing removes the updates and the waiting entry. All subscribers share one
 * BehaviorRelay, so a new subscriber first receives the latest status, which may be an error. The
 * Activity's permission result must be passed to onPermissionResult, and permissionActivity must
 * be assigned before any permission request.
 */
object LocationProvider : KoinComponent {
    /**
     * Sent with the permission request and matched in onPermissionResult; results with any other
     * code are ignored there.
     */
    private const val REQUEST_LOCATION_PERMISSION_RESULT_CODE = 5378

    /**
     * Resolved through Koin only when AppContext is first read.
     */
    private val contextLazy: Lazy<Context> = inject()
    private val logger: LoggerInterface by inject()
    /**
     * Used to request the permission and to show the rationale dialog.
     */
    var permissionActivity: Activity by ActivityDelegate()

    private val locationPermissions =
        arrayOf(ACCESS_FINE_LOCATION)

    private val fusedClientLazy: Lazy<FusedLocationProviderClient> =
        lazy(FusedClientProvider)

    val AppContext: Context get() = contextLazy.value

    /**
     * Errors are emitted as Status values, not Rx errors, so the stream never ends when permission
     * is refused.
     */
    internal val locationRelay: BehaviorRelay<Status<Location>> = BehaviorRelay.create()

    private val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    fun getFusedLocationClient(): FusedLocationProviderClient = fusedClientLazy.value

    fun observeLocation(): Observable<Status<Location>> {
        // Deferring gives every subscriber a fresh callback, so disposing one subscription does
        // not stop updates for the others.
        return Observable.defer {
            val callback = LocationCallbackImpl()

            locationRelay
                .doOnSubscribe(OnSubscribeConsumer(callback))
                .doOnDispose(OnDisposeAction(callback))
        }
    }

    /**
     * The callbacks of subscriptions made before the permission was granted; a grant starts them.
     */
    internal val waitingCallbacks = mutableSetOf<LocationCallback>()

    internal fun requestLocationUpdatesIfPermitted(callback: LocationCallback) {
        if (ensureLocationPermission()) {
            waitingCallbacks.remove(callback)
            // Updates are delivered on the main thread through the main looper.
            getFusedLocationClient().requestLocationUpdates(
                locationRequest,
                callback,
                Looper.getMainLooper()
            )
        } else {
            // A set, so a callback that is refused repeatedly is stored only once.
            waitingCallbacks.add(callback)
        }
    }

    /**
     * This is not only a check: each call without the permission opens the system request and
     * pushes LocationPermissionRequired into the relay.
     */
    fun ensureLocationPermission(): Boolean {
        val locationPermissionGranted =
            ContextCompat.checkSelfPermission(
                AppContext,
                ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        if (!locationPermissionGranted) {
            ActivityCompat.requestPermissions(
                permissionActivity, locationPermissions,
                REQUEST_LOCATION_PERMISSION_RESULT_CODE
            )

            locationRelay.accept(toErrorStatus(LocationPermissionRequired()))
        }

        return locationPermissionGranted
    }

    fun onPermissionResult(
        requestCode: Int, permissions: Array<String>,
        onOk: () -> Unit
    ) {
        when (requestCode) {
            REQUEST_LOCATION_PERMISSION_RESULT_CODE -> {
                // The real permission state is re-checked here instead of reading the grant
                // results array.
                if ((ContextCompat.checkSelfPermission(AppContext, ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED)
                ) {
                    onOk()
                    return
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A request made while another is pending is answered at once with no
                    // permissions: nothing was decided, so nothing is reported.
                    if (permissions.isEmpty()) return
                    // If Android says a rationale should be shown, OK runs onOk and Cancel reports
                    // a denial. Otherwise the denial is reported straight away.
                    if (permissionActivity.shouldShowRequestPermissionRationale(permissions[0])) {
                        AlertDialog.Builder(permissionActivity).apply {
                            setMessage(AppContext.getString(R.string.location_rationale))
                            setPositiveButton(
                                android.R.string.ok,
                                PermissionOkListener(onOk)
                            )
                            setNegativeButton(android.R.string.cancel, PermissionCancelListener)
                        }.create().show()
                    } else {
                        locationRelay.accept(toErrorStatus(LocationPermissionDenied()))
                    }
                } else {
                    // Below Android M permissions are not requested at runtime, so a missing
                    // permission is reported as denied.
                    locationRelay.accept(toErrorStatus(LocationPermissionDenied()))
                }
            }
        }
    }
}
