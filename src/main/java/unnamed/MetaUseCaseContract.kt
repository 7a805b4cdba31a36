/*
 * Use case contract with an empty request and a response that wraps a non-null Meta and is
 * compared, hashed and printed by that value.
 */
package unnamed

import com.jalroza.domain.models.Meta

interface MetaUseCaseContract : UseCase<MetaUseCaseContract.MetaRequest, MetaUseCaseContract.MetaResponse> {
    class MetaRequest() : UseCase.Request() {

    }

    class MetaResponse(val meta: Meta) : UseCase.Response() {
        /**
         * Responses are equal exactly when their Meta values are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MetaResponse) return false

            if (meta != other.meta) return false

            return true
        }

        override fun hashCode(): Int {
            return meta.hashCode()
        }

        override fun toString(): String {
            return "Response(meta=$meta)"
        }
    }
}
