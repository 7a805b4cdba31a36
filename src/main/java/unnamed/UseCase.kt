/*
 * Declares the execute contract and the empty open request and response bases that concrete use
 * cases extend; BaseUseCase repeats them.
 */
package unnamed

import com.jalroza.domain.utils.Status
import io.reactivex.Observable

/**
 * One operation of the domain layer: a request in, a stream of its Status out.
 */
interface UseCase<Q, R> {

    fun execute(request: Q): Observable<Status<R>>

    /**
     * Empty markers for subclassing; they hold no fields.
     */
    open class Request
    open class Response
    open class RequestValues
    open class ResponseValue
}

/**
 * The same contract under the name some use cases were written against.
 */
interface BaseUseCase<Q, R> : UseCase<Q, R> {
    open class Request : UseCase.Request()
    open class Response : UseCase.Response()
}
