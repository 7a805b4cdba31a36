/*
 * PaymentRepository declares no members, and PaymentRepositoryImpl implements it with none.
 */
package unnamed

interface PaymentRepository

class PaymentRepositoryImpl : PaymentRepository
