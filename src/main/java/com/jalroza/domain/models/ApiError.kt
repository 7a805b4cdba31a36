package com.jalroza.domain.models

/**
 * An error the backend reports next to a basket it still returns (SubmitBasketUseCase.Response).
 */
class ApiError
