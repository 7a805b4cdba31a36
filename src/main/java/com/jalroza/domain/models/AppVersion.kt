package com.jalroza.domain.models

/**
 * The app version the backend announces (AppVersionUseCaseContract.AppVersionResponse).
 */
class AppVersion
