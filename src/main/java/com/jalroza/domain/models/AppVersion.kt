package com.jalroza.domain.models

/**
 * The app version the backend announces (AppVersionUseCaseContract.AppVersionResponse).
 */
data class AppVersion(val version: String)
