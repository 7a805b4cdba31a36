package com.jalroza.domain.models

/**
 * The backend's meta.json, as MetaUseCaseContract.MetaResponse carries it.
 */
data class Meta(val version: String)
