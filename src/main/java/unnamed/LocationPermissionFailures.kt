package unnamed

import com.jalroza.domain.utils.failures.Failure

/** The location permission is being asked for. */
class LocationPermissionRequired : Failure.FeatureFailure()

/** The user refused the location permission. */
class LocationPermissionDenied : Failure.FeatureFailure()
