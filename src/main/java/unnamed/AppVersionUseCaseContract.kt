/*
 * Use case contract with an empty request and a response that holds an optional AppVersion.
 */
package unnamed

import com.jalroza.domain.models.AppVersion

interface AppVersionUseCaseContract : UseCase<AppVersionUseCaseContract.AppVersionRequest, AppVersionUseCaseContract.AppVersionResponse> {

    class AppVersionRequest() : UseCase.Request() {

    }

    class AppVersionResponse(val version : AppVersion?) : UseCase.Response() {
        /**
         * Two responses are equal when their versions are equal, and also when both versions are
         * null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppVersionResponse) return false

            if (version != other.version) return false

            return true
        }

        override fun hashCode(): Int {
            // A null version hashes to 0.
            return version?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Response(version=$version)"
        }
    }
}
