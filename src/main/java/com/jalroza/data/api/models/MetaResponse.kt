package com.jalroza.data.api.models

/**
 * meta.json: the app version the backend serves.
 */
data class MetaResponse(val version: String)
